/*
 * Obtains SharedPreferences from NetModule.provideSortingPreferences, supplying a Context that
 * contextProvider resolves only when get() executes; construction through create() stores
 * references and does no other work.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideSortingPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideSortingPreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSortingPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideSortingPreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideSortingPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSortingPreferences(NetModule instance, Context context) {
    // The null check makes a null return from the module throw NullPointerException, whether
    // reached from get() or called directly.
    return Preconditions.checkNotNullFromProvides(instance.provideSortingPreferences(context));
  }
}
