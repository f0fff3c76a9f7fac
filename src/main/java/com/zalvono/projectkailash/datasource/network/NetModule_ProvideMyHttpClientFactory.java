/*
 * Supplies a MyHttpClient to Dagger by pulling a Context, a CipherPersistentCookieStore and a
 * LoginInfoManager from their providers and passing them to NetModule's provideMyHttpClient. The
 * instance get() and the static provideMyHttpClient follow one path, so both apply the same
 * non-null rule to the module's result.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;

import com.zalvono.sylib.syhttp3.cookieStore.CipherPersistentCookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideMyHttpClientFactory implements Factory<MyHttpClient> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CipherPersistentCookieStore> cookieStoreProvider;

  private final Provider<LoginInfoManager> loginInfoManagerProvider;

  public NetModule_ProvideMyHttpClientFactory(NetModule module,
      Provider<Context> contextProvider,
      Provider<CipherPersistentCookieStore> cookieStoreProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.loginInfoManagerProvider = loginInfoManagerProvider;
  }

  @Override
  public MyHttpClient get() {
    // Each call fetches all three dependencies again, in argument order, and asks the module
    // again, because nothing is cached in this class.
    return provideMyHttpClient(module, contextProvider.get(), cookieStoreProvider.get(), loginInfoManagerProvider.get());
  }

  public static NetModule_ProvideMyHttpClientFactory create(NetModule module,
      Provider<Context> contextProvider,
      Provider<CipherPersistentCookieStore> cookieStoreProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider) {
    return new NetModule_ProvideMyHttpClientFactory(module, contextProvider, cookieStoreProvider, loginInfoManagerProvider);
  }

  public static MyHttpClient provideMyHttpClient(NetModule instance, Context context,
      CipherPersistentCookieStore cookieStore, LoginInfoManager loginInfoManager) {
    // A null from the module is rejected here with the given message instead of being passed on to
    // callers.
    return Preconditions.checkNotNull(instance.provideMyHttpClient(context, cookieStore, loginInfoManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
