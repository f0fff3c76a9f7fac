/*
 * Hands out the SharedPreferences built by NetModule.provideListingOffsetMigratePreferences, with
 * the Context drawn from the injected provider each time get() runs. create() and the constructor
 * only store the two references.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideListingOffsetMigratePreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideListingOffsetMigratePreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideListingOffsetMigratePreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideListingOffsetMigratePreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideListingOffsetMigratePreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideListingOffsetMigratePreferences(NetModule instance,
      Context context) {
    // Routes the module result through checkNotNullFromProvides, which throws NullPointerException
    // on null, so callers of either get() or this static method never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideListingOffsetMigratePreferences(context));
  }
}
