/*
 * Supplies SharedPreferences by passing a Context, fetched from the injected provider when get()
 * runs, to NetModule.provideFreeUpSpacePreferences. The static helper holds that call, so get()
 * and direct callers share it.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideFreeUpSpacePreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideFreeUpSpacePreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideFreeUpSpacePreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideFreeUpSpacePreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideFreeUpSpacePreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideFreeUpSpacePreferences(NetModule instance,
      Context context) {
    // A null result from the module method throws NullPointerException here rather than reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideFreeUpSpacePreferences(context));
  }
}
