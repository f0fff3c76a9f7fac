/*
 * get and the static provideGson both end in NetModule.provideGson. checkNotNullFromProvides turns
 * a null from the module into an exception instead of handing the null on.
 */
package com.zalvono.projectkailash.datasource.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Gson from NetModule.provideGson. No instance is kept here, so every get() calls the
 * module again.
 */
public final class NetModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetModule module;

  public NetModule_ProvideGsonFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static NetModule_ProvideGsonFactory create(NetModule module) {
    return new NetModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(NetModule instance) {
    // A null return from the module throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
