/*
 * Returns the SharedPreferences built by NetModule.providePeriodUserDataHelperPreferences; the
 * Context argument comes from contextProvider and is looked up anew for each get().
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidePeriodUserDataHelperPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvidePeriodUserDataHelperPreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Delegates to the static helper, so the module call and its null check live in one place
    // shared with callers that already hold a Context.
    return providePeriodUserDataHelperPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvidePeriodUserDataHelperPreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvidePeriodUserDataHelperPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providePeriodUserDataHelperPreferences(NetModule instance,
      Context context) {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePeriodUserDataHelperPreferences(context));
  }
}
