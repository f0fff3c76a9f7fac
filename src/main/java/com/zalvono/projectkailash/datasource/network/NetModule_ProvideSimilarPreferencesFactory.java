/*
 * Provides the SharedPreferences that NetModule.provideSimilarPreferences returns for a Context
 * taken from contextProvider each time get() is called.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideSimilarPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideSimilarPreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Holds no instance itself; each call reaches the module again with the Context the provider
    // returns.
    return provideSimilarPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideSimilarPreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideSimilarPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSimilarPreferences(NetModule instance, Context context) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSimilarPreferences(context));
  }
}
