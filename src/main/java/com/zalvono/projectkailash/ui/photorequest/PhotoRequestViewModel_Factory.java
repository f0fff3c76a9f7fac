/*
 * Produces PhotoRequestViewModel objects for Dagger from seven dependency providers: connection,
 * folder and photo-request data sources, two sharing helpers, user settings and analytics. The
 * constructor and the static create only store the providers; nothing is resolved until get(),
 * which fetches one value from each and forwards them to newInstance. newInstance performs the
 * actual construction, so the view model's constructor signature and this file must stay in step.
 * Adding a constructor parameter means adding a field, a constructor argument, a create argument
 * and a get() lookup.
 */
package com.zalvono.projectkailash.ui.photorequest;

import com.zalvono.projectkailash.datasource.FolderRepository;
import com.zalvono.projectkailash.datasource.PhotoRequestRepository;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoRequestViewModel_Factory implements Factory<PhotoRequestViewModel> {
  /**
   * Stored unresolved so a connection manager is only obtained when a view model is actually
   * requested.
   */
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<FolderRepository> folderRepoProvider;

  private final Provider<PhotoRequestRepository> photoRequestRepoProvider;

  private final Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider;

  private final Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public PhotoRequestViewModel_Factory(Provider<ConnectionManager> connectionManagerProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<PhotoRequestRepository> photoRequestRepoProvider,
      Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider,
      Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.folderRepoProvider = folderRepoProvider;
    this.photoRequestRepoProvider = photoRequestRepoProvider;
    this.shareBottomSheetHelperProvider = shareBottomSheetHelperProvider;
    this.nativeShareSheetUtilProvider = nativeShareSheetUtilProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  @Override
  public PhotoRequestViewModel get() {
    // Lookups run in the stored order, connection manager through analytics helper, and a failure
    // in any one stops construction before the view model exists. Every call returns a new view
    // model, even when the providers hand back the same dependency objects.
    return newInstance(connectionManagerProvider.get(), folderRepoProvider.get(), photoRequestRepoProvider.get(), shareBottomSheetHelperProvider.get(), nativeShareSheetUtilProvider.get(), userSettingsManagerProvider.get(), firebaseAnalyticsHelperProvider.get());
  }

  public static PhotoRequestViewModel_Factory create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<PhotoRequestRepository> photoRequestRepoProvider,
      Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider,
      Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new PhotoRequestViewModel_Factory(connectionManagerProvider, folderRepoProvider, photoRequestRepoProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, userSettingsManagerProvider, firebaseAnalyticsHelperProvider);
  }

  /**
   * Takes already-built dependencies, so it can construct a view model outside the provider path,
   * for example with hand-made test objects. It does no checking and passes each argument straight
   * to the constructor.
   */
  public static PhotoRequestViewModel newInstance(ConnectionManager connectionManager,
      FolderRepository folderRepo, PhotoRequestRepository photoRequestRepo,
      ShareBottomSheetHelper shareBottomSheetHelper, NativeShareSheetUtil nativeShareSheetUtil,
      UserSettingsManager userSettingsManager, FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    return new PhotoRequestViewModel(connectionManager, folderRepo, photoRequestRepo, shareBottomSheetHelper, nativeShareSheetUtil, userSettingsManager, firebaseAnalyticsHelper);
  }
}
