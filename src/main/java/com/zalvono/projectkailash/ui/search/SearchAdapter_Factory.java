/*
 * Supplies SearchAdapter objects to Dagger from a Context provider and a UserSettingsManager
 * provider. get resolves both and hands them to newInstance, which calls the SearchAdapter
 * constructor. A new adapter is therefore built on each call.
 */
package com.zalvono.projectkailash.ui.search;

import android.content.Context;

import com.zalvono.projectkailash.datasource.UserSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAdapter_Factory implements Factory<SearchAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public SearchAdapter_Factory(Provider<Context> contextProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public SearchAdapter get() {
    // Context is resolved before the settings manager and passed first. This order must match the
    // SearchAdapter constructor.
    return newInstance(contextProvider.get(), userSettingsManagerProvider.get());
  }

  public static SearchAdapter_Factory create(Provider<Context> contextProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new SearchAdapter_Factory(contextProvider, userSettingsManagerProvider);
  }

  /**
   * Constructs the adapter directly from values the caller already holds, bypassing the providers.
   */
  public static SearchAdapter newInstance(Context context, UserSettingsManager userSettingsManager) {
    return new SearchAdapter(context, userSettingsManager);
  }
}
