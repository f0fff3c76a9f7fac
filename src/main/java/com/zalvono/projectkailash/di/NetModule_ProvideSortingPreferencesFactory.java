/*
 * Supplies the SharedPreferences binding for sorting by calling
 * NetModule.provideSortingPreferences with a Context from a provider, and throws
 * NullPointerException if the module returns null.
 */
package com.zalvono.projectkailash.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_ProvideSortingPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private NetModule_ProvideSortingPreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // No caching: each call resolves the context again and calls the module again.
    return provideSortingPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideSortingPreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideSortingPreferencesFactory(module, contextProvider);
  }

  /**
   * Static variant of the same call and check, for use without a factory instance.
   */
  public static SharedPreferences provideSortingPreferences(NetModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSortingPreferences(context));
  }
}
