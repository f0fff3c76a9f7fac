/*
 * Supplies a SharedPreferences instance by handing a Context from its provider to
 * NetModule.provideDiffVersionSharedPreferences each time get() runs.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideDiffVersionSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideDiffVersionSharedPreferencesFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved on every call, and this class keeps no copy of the result.
    return provideDiffVersionSharedPreferences(module, contextProvider.get());
  }

  public static NetModule_ProvideDiffVersionSharedPreferencesFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideDiffVersionSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideDiffVersionSharedPreferences(NetModule instance,
      Context context) {
    // The module method is treated as non-nullable: if it returns null, Preconditions.checkNotNull
    // throws a NullPointerException with this message, so null never reaches injected code.
    return Preconditions.checkNotNull(instance.provideDiffVersionSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
