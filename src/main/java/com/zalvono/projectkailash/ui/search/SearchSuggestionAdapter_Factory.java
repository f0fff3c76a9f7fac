/*
 * Builds a SearchSuggestionAdapter on request, reading a UserSettingsManager from its provider and
 * passing it to the adapter's constructor.
 */
package com.zalvono.projectkailash.ui.search;

import com.zalvono.projectkailash.datasource.UserSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSuggestionAdapter_Factory implements Factory<SearchSuggestionAdapter> {
  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public SearchSuggestionAdapter_Factory(Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public SearchSuggestionAdapter get() {
    // Every get call constructs a new adapter, so any sharing of one adapter must come from
    // scoping outside this factory.
    return newInstance(userSettingsManagerProvider.get());
  }

  public static SearchSuggestionAdapter_Factory create(
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new SearchSuggestionAdapter_Factory(userSettingsManagerProvider);
  }

  /**
   * Lets a caller that already holds a UserSettingsManager construct the adapter without going
   * through a provider.
   */
  public static SearchSuggestionAdapter newInstance(UserSettingsManager userSettingsManager) {
    return new SearchSuggestionAdapter(userSettingsManager);
  }
}
