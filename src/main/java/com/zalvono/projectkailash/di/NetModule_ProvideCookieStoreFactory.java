/*
 * Supplies the CipherPersistentCookieStore binding by asking NetModule.provideCookieStore for it,
 * using a Context taken from a provider; a null result fails with NullPointerException instead of
 * being injected.
 */
package com.zalvono.projectkailash.di;

import android.content.Context;

import com.zalvono.sylib.syhttp3.cookieStore.CipherPersistentCookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideCookieStoreFactory implements Factory<CipherPersistentCookieStore> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private NetModule_ProvideCookieStoreFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CipherPersistentCookieStore get() {
    // Fetches a context and calls the module again on every call, so any sharing of one store must
    // come from scoping wrapped around this factory.
    return provideCookieStore(module, contextProvider.get());
  }

  public static NetModule_ProvideCookieStoreFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideCookieStoreFactory(module, contextProvider);
  }

  // Static so a component can reach the module directly without a factory instance; it applies the
  // same null check.
  public static CipherPersistentCookieStore provideCookieStore(NetModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieStore(context));
  }
}
