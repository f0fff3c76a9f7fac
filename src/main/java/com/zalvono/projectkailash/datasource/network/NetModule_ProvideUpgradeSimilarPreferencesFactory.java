/*
 * Supplies SharedPreferences from NetModule.provideUpgradeSimilarPreferences; the factory keeps
 * only the module and a Context provider, and resolves the Context per get() call.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideUpgradeSimilarPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideUpgradeSimilarPreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // No result is cached, so the module method runs on every call.
    return provideUpgradeSimilarPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideUpgradeSimilarPreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideUpgradeSimilarPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideUpgradeSimilarPreferences(NetModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, for both
    // get() and direct callers.
    return Preconditions.checkNotNullFromProvides(instance.provideUpgradeSimilarPreferences(context));
  }
}
