/*
 * Supplies the SharedPreferences that NetModule.provideMobileCompatibilityManagerPreferences
 * creates from a Context, which is requested from contextProvider at get() time rather than when
 * the factory is built.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideMobileCompatibilityManagerPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideMobileCompatibilityManagerPreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideMobileCompatibilityManagerPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideMobileCompatibilityManagerPreferencesFactory create(
      NetModule module, Provider<Context> contextProvider) {
    // Only stores the module and provider; no Context is fetched until get() is first called.
    return new NetModule_ProvideMobileCompatibilityManagerPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideMobileCompatibilityManagerPreferences(NetModule instance,
      Context context) {
    // Throws NullPointerException when the module method returns null, keeping null out of the
    // object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileCompatibilityManagerPreferences(context));
  }
}
