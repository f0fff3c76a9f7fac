/*
 * Provides the SharedPreferences made by NetModule.provideUserSettingsSharedPreferences, taking
 * its Context from contextProvider at each get() rather than at construction.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideUserSettingsSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideUserSettingsSharedPreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The static helper keeps the module call and null check in one place, shared with code that
    // already has a Context and calls it directly.
    return provideUserSettingsSharedPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideUserSettingsSharedPreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideUserSettingsSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideUserSettingsSharedPreferences(NetModule instance,
      Context context) {
    // A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserSettingsSharedPreferences(context));
  }
}
