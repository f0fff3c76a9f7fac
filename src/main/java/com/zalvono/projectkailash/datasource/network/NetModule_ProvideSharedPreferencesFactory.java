/*
 * get reads a Context from contextProvider and passes it, with the module, to the static
 * provideSharedPreferences. That method calls NetModule.provideSharedPreferences and rejects a
 * null result. create and the constructor only store the two inputs for later calls.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the default SharedPreferences from NetModule.provideSharedPreferences. No instance is
 * kept here, so every get() resolves the context and calls the module again.
 */
public final class NetModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<? extends Context> contextProvider;

  public NetModule_ProvideSharedPreferencesFactory(NetModule module,
      Provider<? extends Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context comes from the provider on every call, so each call uses whatever context that
    // provider yields at that time.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideSharedPreferencesFactory create(NetModule module,
      Provider<? extends Context> contextProvider) {
    return new NetModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(NetModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null SharedPreferences.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
