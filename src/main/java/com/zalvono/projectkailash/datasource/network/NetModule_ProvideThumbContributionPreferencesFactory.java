/*
 * Produces SharedPreferences through NetModule.provideThumbContributionPreferences, with the
 * Context fetched lazily from contextProvider, so no Context is requested until get() runs.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideThumbContributionPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideThumbContributionPreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Repeats the Context lookup and module call on every invocation; this class keeps no result.
    return provideThumbContributionPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideThumbContributionPreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideThumbContributionPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideThumbContributionPreferences(NetModule instance,
      Context context) {
    // A null module result fails fast here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideThumbContributionPreferences(context));
  }
}
