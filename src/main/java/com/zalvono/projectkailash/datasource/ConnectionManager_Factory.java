/*
 * Builds ConnectionManager objects for Dagger's dependency graph by pairing one Provider with each
 * constructor argument. The static create method wraps eight providers into a factory. Each get
 * call then asks all eight providers for a value and passes them, in constructor order, through
 * newInstance to the ConnectionManager constructor. newInstance can also be called directly with
 * ready objects, which skips the providers entirely.
 */
package com.zalvono.projectkailash.datasource;

import android.content.Context;

import com.google.gson.Gson;
import com.zalvono.sylibx.syhttp3.SyHttpClient;
import com.zalvono.sylibx.syhttp3.cookieStore.CipherPersistentCookieStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConnectionManager_Factory implements Factory<ConnectionManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<CipherPersistentCookieStore> cookieStoreProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LoginInfoManager> loginInfoManagerProvider;

  private final Provider<SortingManager> sortingManagerProvider;

  /**
   * This provider and imageLoaderHttpClientProvider share the type SyHttpClient, so only their
   * position in the argument lists tells them apart. Swapping the two in create or newInstance
   * would still compile, but it would hand each client to the wrong constructor slot.
   */
  private final Provider<SyHttpClient> httpClientProvider;

  private final Provider<SyHttpClient> imageLoaderHttpClientProvider;

  /**
   * The constructor is private, so instances come only from create. It stores the providers and
   * resolves none of them, so no dependency is built until get runs.
   */
  private ConnectionManager_Factory(
      Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CipherPersistentCookieStore> cookieStoreProvider,
      Provider<Gson> gsonProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<SyHttpClient> httpClientProvider,
      Provider<SyHttpClient> imageLoaderHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.gsonProvider = gsonProvider;
    this.loginInfoManagerProvider = loginInfoManagerProvider;
    this.sortingManagerProvider = sortingManagerProvider;
    this.httpClientProvider = httpClientProvider;
    this.imageLoaderHttpClientProvider = imageLoaderHttpClientProvider;
  }

  /**
   * Every dependency is resolved at call time, not when the factory is built. Each call reaches
   * newInstance, which runs the ConnectionManager constructor again, so two get calls yield two
   * distinct ConnectionManager objects.
   */
  @Override
  public ConnectionManager get() {
    return newInstance(contextProvider.get(), preferenceManagerProvider.get(), cookieStoreProvider.get(), gsonProvider.get(), loginInfoManagerProvider.get(), sortingManagerProvider.get(), httpClientProvider.get(), imageLoaderHttpClientProvider.get());
  }

  public static ConnectionManager_Factory create(
      Provider<Context> contextProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<CipherPersistentCookieStore> cookieStoreProvider,
      Provider<Gson> gsonProvider,
      Provider<LoginInfoManager> loginInfoManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<SyHttpClient> httpClientProvider,
      Provider<SyHttpClient> imageLoaderHttpClientProvider) {
    return new ConnectionManager_Factory(contextProvider, preferenceManagerProvider, cookieStoreProvider, gsonProvider, loginInfoManagerProvider, sortingManagerProvider, httpClientProvider, imageLoaderHttpClientProvider);
  }

  public static ConnectionManager newInstance(Context context,
      PreferenceManager preferenceManager, CipherPersistentCookieStore cookieStore, Gson gson,
      LoginInfoManager loginInfoManager, SortingManager sortingManager, SyHttpClient httpClient,
      SyHttpClient imageLoaderHttpClient) {
    return new ConnectionManager(context, preferenceManager, cookieStore, gson, loginInfoManager, sortingManager, httpClient, imageLoaderHttpClient);
  }
}
