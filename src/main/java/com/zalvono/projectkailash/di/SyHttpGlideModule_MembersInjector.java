/*
 * Fills the cookieStore and myHttpClient fields of a SyHttpGlideModule that already exists.
 * injectMembers takes the cookie store first and then the client from their providers, assigning
 * each field directly, so both fields must be reachable from this package. The static inject
 * methods let a caller set either field on its own.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.datasource.MyHttpClient;
import com.zalvono.sylib.syhttp3.cookieStore.CipherPersistentCookieStore;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyHttpGlideModule_MembersInjector implements MembersInjector<SyHttpGlideModule> {
  private final Provider<CipherPersistentCookieStore> cookieStoreProvider;

  private final Provider<MyHttpClient> myHttpClientProvider;

  private SyHttpGlideModule_MembersInjector(
      Provider<CipherPersistentCookieStore> cookieStoreProvider,
      Provider<MyHttpClient> myHttpClientProvider) {
    this.cookieStoreProvider = cookieStoreProvider;
    this.myHttpClientProvider = myHttpClientProvider;
  }

  public static MembersInjector<SyHttpGlideModule> create(
      Provider<CipherPersistentCookieStore> cookieStoreProvider,
      Provider<MyHttpClient> myHttpClientProvider) {
    return new SyHttpGlideModule_MembersInjector(cookieStoreProvider, myHttpClientProvider);
  }

  @Override
  public void injectMembers(SyHttpGlideModule instance) {
    injectCookieStore(instance, cookieStoreProvider.get());
    injectMyHttpClient(instance, myHttpClientProvider.get());
  }

  public static void injectCookieStore(SyHttpGlideModule instance,
      CipherPersistentCookieStore cookieStore) {
    instance.cookieStore = cookieStore;
  }

  // The Named qualifier marks that this field expects the MyHttpClient bound as
  // image_loader_http_client, so the provider passed to create must supply that binding and not
  // another MyHttpClient.
  @Named("image_loader_http_client")
  public static void injectMyHttpClient(SyHttpGlideModule instance, MyHttpClient myHttpClient) {
    instance.myHttpClient = myHttpClient;
  }
}
