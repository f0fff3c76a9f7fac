/*
 * Supplies a CastContext to the Dagger graph by taking a Context from its provider on each get()
 * call and passing it to CastModule.provideCastContext; the static provideCastContext helper lets
 * callers reach the same module method without a factory instance.
 */
package com.zalvono.projectkailash.chromecast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CastModule_ProvideCastContextFactory implements Factory<CastContext> {
  private final CastModule module;

  private final Provider<Context> contextProvider;

  public CastModule_ProvideCastContextFactory(CastModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CastContext get() {
    // Nothing is cached here: each call asks the provider for a Context and calls the module
    // again, and the module's result is returned unchecked.
    return provideCastContext(module, contextProvider.get());
  }

  public static CastModule_ProvideCastContextFactory create(CastModule module,
      Provider<Context> contextProvider) {
    return new CastModule_ProvideCastContextFactory(module, contextProvider);
  }

  public static CastContext provideCastContext(CastModule instance, Context context) {
    return instance.provideCastContext(context);
  }
}
