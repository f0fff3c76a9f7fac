/*
 * Builds ConnectionManager objects for a Dagger graph from eleven Providers, which the component
 * passes to create() or the constructor. Each get() pulls one value from every provider in
 * constructor-parameter order and hands them to newInstance, which calls the ConnectionManager
 * constructor. The factory caches nothing, so whether two ConnectionManagers share a dependency
 * depends only on how each provider is scoped. Code that already holds the dependencies can call
 * newInstance directly.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;

import com.google.gson.Gson;
import com.zalvono.projectkailash.datasource.DiffVersionManager;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;
import com.zalvono.sylibx.syhttp3.SyHttpClient;
import com.zalvono.sylibx.syhttp3.cookieStore.CipherPersistentCookieStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionManager_Factory implements Factory<ConnectionManager> {
    private final Provider<Context> contextProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<CipherPersistentCookieStore> cookieStoreProvider;

    private final Provider<PhotoBackupConfig> photoBackupConfigProvider;

    private final Provider<DiffVersionManager> diffVersionManagerProvider;

    private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<LoginInfoManager> loginInfoManagerProvider;

    /**
     * The three SyHttpClient providers have the same type, so only their position tells them
     * apart. Swapping any two still compiles but hands ConnectionManager the wrong client, for
     * example the upload client in the general-request slot.
     */
    private final Provider<SyHttpClient> httpClientProvider;

    private final Provider<SyHttpClient> imageLoaderHttpClientProvider;

    private final Provider<SyHttpClient> uploadHttpClientProvider;

    /**
     * The constructor only stores the providers and calls none of them. No Context, cookie store
     * or HTTP client is obtained until get() runs.
     */
    public ConnectionManager_Factory(Provider<Context> contextProvider,
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<CipherPersistentCookieStore> cookieStoreProvider,
            Provider<PhotoBackupConfig> photoBackupConfigProvider,
            Provider<DiffVersionManager> diffVersionManagerProvider,
            Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
            Provider<Gson> gsonProvider,
            Provider<LoginInfoManager> loginInfoManagerProvider,
            Provider<SyHttpClient> httpClientProvider,
            Provider<SyHttpClient> imageLoaderHttpClientProvider,
            Provider<SyHttpClient> uploadHttpClientProvider) {
        this.contextProvider = contextProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.cookieStoreProvider = cookieStoreProvider;
        this.photoBackupConfigProvider = photoBackupConfigProvider;
        this.diffVersionManagerProvider = diffVersionManagerProvider;
        this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
        this.gsonProvider = gsonProvider;
        this.loginInfoManagerProvider = loginInfoManagerProvider;
        this.httpClientProvider = httpClientProvider;
        this.imageLoaderHttpClientProvider = imageLoaderHttpClientProvider;
        this.uploadHttpClientProvider = uploadHttpClientProvider;
    }

    @Override
    public ConnectionManager get() {
        // All eleven provider.get() calls are evaluated left to right before construction starts,
        // so a provider that throws aborts the whole call. Because newInstance always uses new and
        // this method keeps no reference, every call yields a fresh ConnectionManager.
        return newInstance(contextProvider.get(), preferenceManagerProvider.get(), cookieStoreProvider.get(), photoBackupConfigProvider.get(), diffVersionManagerProvider.get(), firebaseAnalyticsHelperProvider.get(), gsonProvider.get(), loginInfoManagerProvider.get(), httpClientProvider.get(), imageLoaderHttpClientProvider.get(), uploadHttpClientProvider.get());
    }

    /**
     * This static entry point has the same effect as the public constructor. The providers are
     * passed in the same order, and the three SyHttpClient providers keep their fixed positions.
     */
    public static ConnectionManager_Factory create(Provider<Context> contextProvider,
            Provider<PreferenceManager> preferenceManagerProvider,
            Provider<CipherPersistentCookieStore> cookieStoreProvider,
            Provider<PhotoBackupConfig> photoBackupConfigProvider,
            Provider<DiffVersionManager> diffVersionManagerProvider,
            Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
            Provider<Gson> gsonProvider,
            Provider<LoginInfoManager> loginInfoManagerProvider,
            Provider<SyHttpClient> httpClientProvider,
            Provider<SyHttpClient> imageLoaderHttpClientProvider,
            Provider<SyHttpClient> uploadHttpClientProvider) {
        return new ConnectionManager_Factory(contextProvider, preferenceManagerProvider, cookieStoreProvider, photoBackupConfigProvider, diffVersionManagerProvider, firebaseAnalyticsHelperProvider, gsonProvider, loginInfoManagerProvider, httpClientProvider, imageLoaderHttpClientProvider, uploadHttpClientProvider);
    }

    /**
     * The arguments are forwarded unchanged and in order to the ConnectionManager constructor. The
     * three SyHttpClient parameters are httpClient, then imageLoaderHttpClient, then
     * uploadHttpClient.
     */
    public static ConnectionManager newInstance(Context context,
            PreferenceManager preferenceManager, CipherPersistentCookieStore cookieStore,
            PhotoBackupConfig photoBackupConfig, DiffVersionManager diffVersionManager,
            FirebaseAnalyticsHelper firebaseAnalyticsHelper, Gson gson,
            LoginInfoManager loginInfoManager, SyHttpClient httpClient,
            SyHttpClient imageLoaderHttpClient, SyHttpClient uploadHttpClient) {
        return new ConnectionManager(context, preferenceManager, cookieStore, photoBackupConfig, diffVersionManager, firebaseAnalyticsHelper, gson, loginInfoManager, httpClient, imageLoaderHttpClient, uploadHttpClient);
    }
}
