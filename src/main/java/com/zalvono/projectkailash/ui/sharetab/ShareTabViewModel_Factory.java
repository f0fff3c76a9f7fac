/*
 * Builds ShareTabViewModel instances by passing ten collaborators into its constructor:
 * repositories for albums and photo requests, preference, sorting and user-settings helpers,
 * share-sheet helpers, a loading-panel helper and the connection manager. The constructor keeps
 * one Provider per collaborator. get() resolves all ten and hands them to the static newInstance,
 * which alone calls the view model's constructor. create() is the static entry point that builds
 * the factory from the same providers. Each get() call yields a new view model, while whether its
 * collaborators are shared follows from each provider's scope.
 */
package com.zalvono.projectkailash.ui.sharetab;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.PhotoRequestRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SortingManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.util.LoadingPanelHelper;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareTabViewModel_Factory implements Factory<ShareTabViewModel> {
  /**
   * Held as providers rather than values, so no dependency is resolved when the factory is built,
   * only when get() runs.
   */
  private final Provider<AlbumRepository> albumRepoProvider;

  private final Provider<PhotoRequestRepository> photoRequestRepoProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider;

  private final Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider;

  private final Provider<SortingManager> sortingManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider;

  private final Provider<LoadingPanelHelper> loadingPanelHelperProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Parameter order here, in create() and in newInstance() must stay in step with
   * ShareTabViewModel's constructor. All ten types differ, so a swapped argument fails to compile
   * rather than wiring the wrong object.
   */
  public ShareTabViewModel_Factory(Provider<AlbumRepository> albumRepoProvider,
      Provider<PhotoRequestRepository> photoRequestRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider,
      Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.albumRepoProvider = albumRepoProvider;
    this.photoRequestRepoProvider = photoRequestRepoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.shareBottomSheetHelperProvider = shareBottomSheetHelperProvider;
    this.nativeShareSheetUtilProvider = nativeShareSheetUtilProvider;
    this.sortingManagerProvider = sortingManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.userSettingsQueryHelperProvider = userSettingsQueryHelperProvider;
    this.loadingPanelHelperProvider = loadingPanelHelperProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public ShareTabViewModel get() {
    // Providers are resolved left to right in constructor order. If one throws, no view model is
    // built and the later providers are not called.
    return newInstance(albumRepoProvider.get(), photoRequestRepoProvider.get(), preferenceManagerProvider.get(), shareBottomSheetHelperProvider.get(), nativeShareSheetUtilProvider.get(), sortingManagerProvider.get(), userSettingsManagerProvider.get(), userSettingsQueryHelperProvider.get(), loadingPanelHelperProvider.get(), connectionManagerProvider.get());
  }

  public static ShareTabViewModel_Factory create(Provider<AlbumRepository> albumRepoProvider,
      Provider<PhotoRequestRepository> photoRequestRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider,
      Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    // A new factory object is made on every call; nothing is cached here.
    return new ShareTabViewModel_Factory(albumRepoProvider, photoRequestRepoProvider, preferenceManagerProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, sortingManagerProvider, userSettingsManagerProvider, userSettingsQueryHelperProvider, loadingPanelHelperProvider, connectionManagerProvider);
  }

  /**
   * Builds the view model straight from resolved values and skips the providers, so code that
   * already holds the dependencies can call it directly. get() uses it too, which keeps the
   * constructor call in one place.
   */
  public static ShareTabViewModel newInstance(AlbumRepository albumRepo,
      PhotoRequestRepository photoRequestRepo, PreferenceManager preferenceManager,
      ShareBottomSheetHelper shareBottomSheetHelper, NativeShareSheetUtil nativeShareSheetUtil,
      SortingManager sortingManager, UserSettingsManager userSettingsManager,
      UserSettingsQueryHelper userSettingsQueryHelper, LoadingPanelHelper loadingPanelHelper,
      ConnectionManager connectionManager) {
    return new ShareTabViewModel(albumRepo, photoRequestRepo, preferenceManager, shareBottomSheetHelper, nativeShareSheetUtil, sortingManager, userSettingsManager, userSettingsQueryHelper, loadingPanelHelper, connectionManager);
  }
}
