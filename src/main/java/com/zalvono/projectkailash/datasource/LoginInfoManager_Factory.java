/*
 * Supplies LoginInfoManager objects to Dagger. create wraps providers for a Context, a
 * SharedPreferences and a DataKeyStoreHelper, and the private constructor only keeps them. get
 * later resolves all three and passes them through newInstance to the LoginInfoManager
 * constructor. Calling newInstance directly builds a LoginInfoManager from ready objects without
 * touching any provider.
 */
package com.zalvono.projectkailash.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvono.projectkailash.util.DataKeyStoreHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginInfoManager_Factory implements Factory<LoginInfoManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DataKeyStoreHelper> dataKeyStoreHelperProvider;

  private LoginInfoManager_Factory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataKeyStoreHelper> dataKeyStoreHelperProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dataKeyStoreHelperProvider = dataKeyStoreHelperProvider;
  }

  /**
   * No instance is cached here. Each call runs the LoginInfoManager constructor once, using
   * whatever the three providers return at that moment.
   */
  @Override
  public LoginInfoManager get() {
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), dataKeyStoreHelperProvider.get());
  }

  public static LoginInfoManager_Factory create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataKeyStoreHelper> dataKeyStoreHelperProvider) {
    return new LoginInfoManager_Factory(contextProvider, sharedPreferencesProvider, dataKeyStoreHelperProvider);
  }

  public static LoginInfoManager newInstance(Context context, SharedPreferences sharedPreferences,
      DataKeyStoreHelper dataKeyStoreHelper) {
    return new LoginInfoManager(context, sharedPreferences, dataKeyStoreHelper);
  }
}
