/*
 * Builds the MyHttpClient returned by NetModule.provideRegularHttpClient from a Context, a
 * CipherPersistentCookieStore and a LoginInfoManager. It is wired like the image-loader client
 * factory but calls a different module method, so the two clients are produced by separate module
 * code. Each input is read from a provider at call time, and a null client fails with
 * NullPointerException.
 */
package com.zalvono.projectkailash.di;

import android.content.Context;

import com.zalvono.projectkailash.datasource.LoginInfoManager;
import com.zalvono.projectkailash.datasource.MyHttpClient;
import com.zalvono.sylib.syhttp3.cookieStore.CipherPersistentCookieStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideRegularHttpClientFactory implements Factory<MyHttpClient> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CipherPersistentCookieStore> cookieStoreProvider;

  private final Provider<LoginInfoManager> loginInfoManagerProvider;

  private NetModule_ProvideRegularHttpClientFactory(NetModule module,
      Provider<Context> contextProvider, Provider<CipherPersistentCookieStore> cookieStoreProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.loginInfoManagerProvider = loginInfoManagerProvider;
  }

  @Override
  public MyHttpClient get() {
    // Every call pulls all three dependencies, in the order context, cookie store, login info
    // manager, and asks the module for a new client; reuse depends on scoping outside this class.
    return provideRegularHttpClient(module, contextProvider.get(), cookieStoreProvider.get(), loginInfoManagerProvider.get());
  }

  public static NetModule_ProvideRegularHttpClientFactory create(NetModule module,
      Provider<Context> contextProvider, Provider<CipherPersistentCookieStore> cookieStoreProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider) {
    return new NetModule_ProvideRegularHttpClientFactory(module, contextProvider, cookieStoreProvider, loginInfoManagerProvider);
  }

  public static MyHttpClient provideRegularHttpClient(NetModule instance, Context context,
      CipherPersistentCookieStore cookieStore, LoginInfoManager loginInfoManager) {
    // Static so the module can be invoked directly with already-resolved dependencies; it keeps
    // the same null check.
    return Preconditions.checkNotNullFromProvides(instance.provideRegularHttpClient(context, cookieStore, loginInfoManager));
  }
}
