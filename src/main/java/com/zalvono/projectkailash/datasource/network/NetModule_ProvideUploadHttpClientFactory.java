/*
 * Assembles a SyHttpClient by calling NetModule.provideUploadHttpClient with four dependencies: a
 * Context, a CipherPersistentCookieStore, an UploadCountParam and a LoginInfoManager. Each arrives
 * through its own Provider and is fetched only when get() runs, in that argument order. The values
 * then go to the static helper, which calls the module and null-checks the result.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;

import com.zalvono.projectkailash.upload.UploadCountParam;
import com.zalvono.sylibx.syhttp3.SyHttpClient;
import com.zalvono.sylibx.syhttp3.cookieStore.CipherPersistentCookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideUploadHttpClientFactory implements Factory<SyHttpClient> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CipherPersistentCookieStore> cookieStoreProvider;

  /**
   * The one input this client takes beyond those of the regular and image-loader clients in this
   * package.
   */
  private final Provider<UploadCountParam> uploadCountParamProvider;

  private final Provider<LoginInfoManager> loginInfoManagerProvider;

  public NetModule_ProvideUploadHttpClientFactory(NetModule module,
      Provider<Context> contextProvider, Provider<CipherPersistentCookieStore> cookieStoreProvider,
      Provider<UploadCountParam> uploadCountParamProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.uploadCountParamProvider = uploadCountParamProvider;
    this.loginInfoManagerProvider = loginInfoManagerProvider;
  }

  @Override
  public SyHttpClient get() {
    // All four providers and the module are consulted on each call; reuse of a client has to come
    // from the module or an outer wrapper.
    return provideUploadHttpClient(module, contextProvider.get(), cookieStoreProvider.get(), uploadCountParamProvider.get(), loginInfoManagerProvider.get());
  }

  public static NetModule_ProvideUploadHttpClientFactory create(NetModule module,
      Provider<Context> contextProvider, Provider<CipherPersistentCookieStore> cookieStoreProvider,
      Provider<UploadCountParam> uploadCountParamProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider) {
    return new NetModule_ProvideUploadHttpClientFactory(module, contextProvider, cookieStoreProvider, uploadCountParamProvider, loginInfoManagerProvider);
  }

  public static SyHttpClient provideUploadHttpClient(NetModule instance, Context context,
      CipherPersistentCookieStore cookieStore, UploadCountParam uploadCountParam,
      LoginInfoManager loginInfoManager) {
    // A null client from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadHttpClient(context, cookieStore, uploadCountParam, loginInfoManager));
  }
}
