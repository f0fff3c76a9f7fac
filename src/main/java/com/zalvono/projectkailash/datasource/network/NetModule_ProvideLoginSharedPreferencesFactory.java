/*
 * Yields the SharedPreferences from NetModule.provideLoginSharedPreferences, passing a Context
 * obtained lazily from contextProvider.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideLoginSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideLoginSharedPreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // No caching happens at this level, so repeated calls reach the module each time with whatever
    // Context the provider returns.
    return provideLoginSharedPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideLoginSharedPreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideLoginSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideLoginSharedPreferences(NetModule instance,
      Context context) {
    // The module result is null-checked here; a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginSharedPreferences(context));
  }
}
