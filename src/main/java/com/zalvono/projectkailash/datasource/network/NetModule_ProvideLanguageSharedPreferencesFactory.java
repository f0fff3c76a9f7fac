/*
 * Produces the SharedPreferences returned by NetModule.provideLanguageSharedPreferences, resolving
 * the Context from contextProvider only when get() is invoked rather than at construction.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideLanguageSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideLanguageSharedPreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call fetches a Context from the provider and calls the module again; this class keeps
    // no instance of its own.
    return provideLanguageSharedPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideLanguageSharedPreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideLanguageSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideLanguageSharedPreferences(NetModule instance,
      Context context) {
    // A null from the module surfaces as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageSharedPreferences(context));
  }
}
