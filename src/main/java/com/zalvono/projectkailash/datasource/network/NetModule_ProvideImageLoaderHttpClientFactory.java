/*
 * Builds a SyHttpClient through NetModule.provideImageLoaderHttpClient from three dependencies: a
 * Context, a CipherPersistentCookieStore and a LoginInfoManager. get() resolves the three
 * providers in that argument order on every call and hands the values to the static helper, which
 * makes the module call and rejects a null client.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;

import com.zalvono.sylibx.syhttp3.SyHttpClient;
import com.zalvono.sylibx.syhttp3.cookieStore.CipherPersistentCookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideImageLoaderHttpClientFactory implements Factory<SyHttpClient> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CipherPersistentCookieStore> cookieStoreProvider;

  private final Provider<LoginInfoManager> loginInfoManagerProvider;

  public NetModule_ProvideImageLoaderHttpClientFactory(NetModule module,
      Provider<Context> contextProvider, Provider<CipherPersistentCookieStore> cookieStoreProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.loginInfoManagerProvider = loginInfoManagerProvider;
  }

  @Override
  public SyHttpClient get() {
    // Nothing is cached here, so each get() asks all three providers and the module again; any
    // reuse of one client has to come from the module or from a wrapper around this factory.
    return provideImageLoaderHttpClient(module, contextProvider.get(), cookieStoreProvider.get(), loginInfoManagerProvider.get());
  }

  public static NetModule_ProvideImageLoaderHttpClientFactory create(NetModule module,
      Provider<Context> contextProvider, Provider<CipherPersistentCookieStore> cookieStoreProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider) {
    return new NetModule_ProvideImageLoaderHttpClientFactory(module, contextProvider, cookieStoreProvider, loginInfoManagerProvider);
  }

  public static SyHttpClient provideImageLoaderHttpClient(NetModule instance, Context context,
      CipherPersistentCookieStore cookieStore, LoginInfoManager loginInfoManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoaderHttpClient(context, cookieStore, loginInfoManager));
  }
}
