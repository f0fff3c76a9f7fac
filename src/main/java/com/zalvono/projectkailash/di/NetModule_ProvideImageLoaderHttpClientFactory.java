/*
 * Builds the MyHttpClient used for image loading by passing a Context, a
 * CipherPersistentCookieStore and a LoginInfoManager to NetModule.provideImageLoaderHttpClient.
 * Each of the three inputs comes from its own provider, so this factory never holds the objects
 * themselves. A null from the module is turned into a NullPointerException rather than a null
 * binding.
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
public final class NetModule_ProvideImageLoaderHttpClientFactory implements Factory<MyHttpClient> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  // Supplies the cookie store that the module hands to the client; where that store comes from,
  // and whether it is shared, is decided by whoever builds this factory.
  private final Provider<CipherPersistentCookieStore> cookieStoreProvider;

  private final Provider<LoginInfoManager> loginInfoManagerProvider;

  private NetModule_ProvideImageLoaderHttpClientFactory(NetModule module,
      Provider<Context> contextProvider, Provider<CipherPersistentCookieStore> cookieStoreProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.loginInfoManagerProvider = loginInfoManagerProvider;
  }

  @Override
  public MyHttpClient get() {
    // Resolves the context, cookie store and login info manager in that order on every call, then
    // builds a fresh client through the module; there is no caching at this level.
    return provideImageLoaderHttpClient(module, contextProvider.get(), cookieStoreProvider.get(), loginInfoManagerProvider.get());
  }

  public static NetModule_ProvideImageLoaderHttpClientFactory create(NetModule module,
      Provider<Context> contextProvider, Provider<CipherPersistentCookieStore> cookieStoreProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider) {
    return new NetModule_ProvideImageLoaderHttpClientFactory(module, contextProvider, cookieStoreProvider, loginInfoManagerProvider);
  }

  public static MyHttpClient provideImageLoaderHttpClient(NetModule instance, Context context,
      CipherPersistentCookieStore cookieStore, LoginInfoManager loginInfoManager) {
    // Static entry point that performs the same null check, for callers that already hold the
    // three dependencies.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoaderHttpClient(context, cookieStore, loginInfoManager));
  }
}
