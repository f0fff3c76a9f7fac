/*
 * Builds AlbumViewModel objects from nine providers. get() resolves each provider once, in
 * declaration order, and passes the values to newInstance, which calls the view model's
 * constructor. Nothing is cached, so every get() produces a new view model. Two of the providers
 * share the type LoadingPanelHelper and are told apart only by their position.
 */
package com.zalvono.projectkailash.ui.album;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SortingManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.util.LoadingPanelHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumViewModel_Factory implements Factory<AlbumViewModel> {
  private final Provider<AlbumRepository> albumRepoProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<SortingManager> sortingManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  /**
   * This field has the same provider type as the next one. The graph code must pass the normal
   * provider before the shared one, because the compiler cannot catch a swap.
   */
  private final Provider<LoadingPanelHelper> normalLoadingPanelHelperProvider;

  private final Provider<LoadingPanelHelper> sharedLoadingPanelHelperProvider;

  private final Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  /**
   * Assigns the providers as given, without calling them or checking for null.
   */
  public AlbumViewModel_Factory(Provider<AlbumRepository> albumRepoProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<LoadingPanelHelper> normalLoadingPanelHelperProvider,
      Provider<LoadingPanelHelper> sharedLoadingPanelHelperProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.albumRepoProvider = albumRepoProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.sortingManagerProvider = sortingManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.normalLoadingPanelHelperProvider = normalLoadingPanelHelperProvider;
    this.sharedLoadingPanelHelperProvider = sharedLoadingPanelHelperProvider;
    this.userSettingsQueryHelperProvider = userSettingsQueryHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  /**
   * Resolves the normal loading panel helper before the shared one, matching the constructor's
   * parameter positions. If a provider throws, construction stops and no view model is returned.
   */
  @Override
  public AlbumViewModel get() {
    return newInstance(albumRepoProvider.get(), connectionManagerProvider.get(), sortingManagerProvider.get(), preferenceManagerProvider.get(), firebaseAnalyticsHelperProvider.get(), normalLoadingPanelHelperProvider.get(), sharedLoadingPanelHelperProvider.get(), userSettingsQueryHelperProvider.get(), userSettingsManagerProvider.get());
  }

  /**
   * Forwards the nine providers to the constructor in the same order. Swapping the two
   * LoadingPanelHelper arguments still compiles, but each panel helper then ends up in the other's
   * role.
   */
  public static AlbumViewModel_Factory create(Provider<AlbumRepository> albumRepoProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<LoadingPanelHelper> normalLoadingPanelHelperProvider,
      Provider<LoadingPanelHelper> sharedLoadingPanelHelperProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new AlbumViewModel_Factory(albumRepoProvider, connectionManagerProvider, sortingManagerProvider, preferenceManagerProvider, firebaseAnalyticsHelperProvider, normalLoadingPanelHelperProvider, sharedLoadingPanelHelperProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider);
  }

  /**
   * Accepts plain values instead of providers. It is the only place in this factory that calls the
   * view model constructor, so get() and direct callers behave the same.
   */
  public static AlbumViewModel newInstance(AlbumRepository albumRepository,
      ConnectionManager connectionManager, SortingManager sortingManager,
      PreferenceManager preferenceManager, FirebaseAnalyticsHelper firebaseAnalyticsHelper,
      LoadingPanelHelper normalLoadingPanelHelper, LoadingPanelHelper sharedLoadingPanelHelper,
      UserSettingsQueryHelper userSettingsQueryHelper, UserSettingsManager userSettingsManager) {
    // The two LoadingPanelHelper values go into the sixth and seventh constructor positions. Their
    // order is the only thing that tells the view model which helper is normal and which is
    // shared.
    return new AlbumViewModel(albumRepository, connectionManager, sortingManager, preferenceManager, firebaseAnalyticsHelper, normalLoadingPanelHelper, sharedLoadingPanelHelper, userSettingsQueryHelper, userSettingsManager);
  }
}
