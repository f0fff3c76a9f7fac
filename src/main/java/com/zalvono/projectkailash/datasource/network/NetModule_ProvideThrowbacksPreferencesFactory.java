/*
 * Delivers the SharedPreferences created by NetModule.provideThrowbacksPreferences, passing the
 * Context that contextProvider returns at the time of each get() call.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideThrowbacksPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideThrowbacksPreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Routing through the static helper means this path and direct static callers get the same
    // null check.
    return provideThrowbacksPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideThrowbacksPreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideThrowbacksPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideThrowbacksPreferences(NetModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideThrowbacksPreferences(context));
  }
}
