/*
 * Returns the SharedPreferences built by NetModule.provideUpgradeGen2Preferences from a Context
 * that contextProvider supplies when get() is called.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideUpgradeGen2PreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideUpgradeGen2PreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each invocation asks the provider and the module again, since nothing is stored beyond the
    // two constructor references.
    return provideUpgradeGen2Preferences(module, contextProvider.get());
  }

  public static NetModule_ProvideUpgradeGen2PreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideUpgradeGen2PreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideUpgradeGen2Preferences(NetModule instance,
      Context context) {
    // Null from the module becomes a NullPointerException instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpgradeGen2Preferences(context));
  }
}
