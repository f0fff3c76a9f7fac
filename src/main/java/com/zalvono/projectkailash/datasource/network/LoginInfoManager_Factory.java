/*
 * Lets Dagger build a LoginInfoManager from a Context, SharedPreferences and DataKeyStoreHelper.
 * Each get() pulls one value from each of the three providers and passes them to newInstance,
 * which calls the constructor. The factory caches nothing, so every get() builds a new
 * LoginInfoManager.
 */
package com.zalvono.projectkailash.datasource.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvono.projectkailash.util.DataKeyStoreHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInfoManager_Factory implements Factory<LoginInfoManager> {
    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<DataKeyStoreHelper> dataKeyStoreHelperProvider;

    public LoginInfoManager_Factory(Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<DataKeyStoreHelper> dataKeyStoreHelperProvider) {
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.dataKeyStoreHelperProvider = dataKeyStoreHelperProvider;
    }

    @Override
    public LoginInfoManager get() {
        // The three provider.get() calls run in order before construction starts, and any
        // exception from a provider propagates out of this call. The result is not stored.
        return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), dataKeyStoreHelperProvider.get());
    }

    public static LoginInfoManager_Factory create(Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<DataKeyStoreHelper> dataKeyStoreHelperProvider) {
        return new LoginInfoManager_Factory(contextProvider, sharedPreferencesProvider, dataKeyStoreHelperProvider);
    }

    public static LoginInfoManager newInstance(Context context,
            SharedPreferences sharedPreferences, DataKeyStoreHelper dataKeyStoreHelper) {
        return new LoginInfoManager(context, sharedPreferences, dataKeyStoreHelper);
    }
}
