/*
 * Supplies the SharedPreferences binding for login data through
 * NetModule.provideLoginSharedPreferences, with a Context from a provider, and refuses a null
 * result by throwing NullPointerException.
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
public final class NetModule_ProvideLoginSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private NetModule_ProvideLoginSharedPreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Resolves the context and calls the module on each call; the factory keeps no instance of its
    // own.
    return provideLoginSharedPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideLoginSharedPreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideLoginSharedPreferencesFactory(module, contextProvider);
  }

  // Static form of the same call and null check, usable without a factory instance.
  public static SharedPreferences provideLoginSharedPreferences(NetModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginSharedPreferences(context));
  }
}
