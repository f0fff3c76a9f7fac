/*
 * Supplies a SharedPreferences binding by calling NetModule.provideHistoryPreferences with a
 * Context from a provider, and rejects a null result with NullPointerException.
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
public final class NetModule_ProvideHistoryPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private NetModule_ProvideHistoryPreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here: each call resolves the context again and asks the module for the
    // preferences again.
    return provideHistoryPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideHistoryPreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideHistoryPreferencesFactory(module, contextProvider);
  }

  // Usable without building a factory; it shares the same null check with get().
  public static SharedPreferences provideHistoryPreferences(NetModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryPreferences(context));
  }
}
