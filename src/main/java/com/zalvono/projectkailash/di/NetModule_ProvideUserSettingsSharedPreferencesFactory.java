/*
 * Supplies the SharedPreferences binding for user settings through
 * NetModule.provideUserSettingsSharedPreferences, with a Context resolved from a provider; a null
 * result is rejected with NullPointerException.
 */
package com.zalvono.projectkailash.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideUserSettingsSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private NetModule_ProvideUserSettingsSharedPreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Resolves the context on every call and asks the module each time, so one shared instance
    // exists only if scoping around this factory provides it.
    return provideUserSettingsSharedPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideUserSettingsSharedPreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideUserSettingsSharedPreferencesFactory(module, contextProvider);
  }

  // Static form that lets callers skip creating a factory while keeping the same null check.
  public static SharedPreferences provideUserSettingsSharedPreferences(NetModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserSettingsSharedPreferences(context));
  }
}
