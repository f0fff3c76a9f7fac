/*
 * Constructs SearchViewModel objects from three providers: a SearchRepository, a
 * LightboxViewPositionHelper and a UserSettingsManager. The providers are stored by create or the
 * constructor. get resolves all three and passes them to newInstance, which calls the view model
 * constructor directly.
 */
package com.zalvono.projectkailash.ui.search;

import com.zalvono.projectkailash.datasource.SearchRepository;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchRepository> searchRepoProvider;

  private final Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public SearchViewModel_Factory(Provider<SearchRepository> searchRepoProvider,
      Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.searchRepoProvider = searchRepoProvider;
    this.lightboxViewPositionHelperProvider = lightboxViewPositionHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public SearchViewModel get() {
    // The providers are read left to right on every call, and a new view model is built each time.
    // Any reuse of one view model has to happen in the caller.
    return newInstance(searchRepoProvider.get(), lightboxViewPositionHelperProvider.get(), userSettingsManagerProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<SearchRepository> searchRepoProvider,
      Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new SearchViewModel_Factory(searchRepoProvider, lightboxViewPositionHelperProvider, userSettingsManagerProvider);
  }

  /**
   * The argument order matches the SearchViewModel constructor. Callers that already hold the
   * three dependencies can use this method without any providers.
   */
  public static SearchViewModel newInstance(SearchRepository searchRepo,
      LightboxViewPositionHelper lightboxViewPositionHelper,
      UserSettingsManager userSettingsManager) {
    return new SearchViewModel(searchRepo, lightboxViewPositionHelper, userSettingsManager);
  }
}
