/*
 * Builds SelectionModeManager objects for Dagger by holding one Provider per constructor argument
 * and asking each of them for a value whenever get() runs. get() passes the eight values straight
 * to newInstance, which calls the constructor with them in the same order, so both paths build the
 * object the same way. create is a static shortcut for the factory constructor, and newInstance
 * lets callers that already hold the eight objects skip the providers entirely. Nothing is cached
 * here, so each get() call runs the SelectionModeManager constructor again.
 */
package com.zalvono.projectkailash.datasource;

import android.content.Context;

import com.zalvono.projectkailash.download.DownloadTaskManager;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectionModeManager_Factory implements Factory<SelectionModeManager> {
  /**
   * The eight provider fields are final and set once by the constructor. None is checked for null
   * here, so a null provider only fails later, when get() dereferences it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider;

  private final Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider;

  private final Provider<DownloadTaskManager> downloadTaskManagerProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<ImageOwnerHelper> imageOwnerHelperProvider;

  public SelectionModeManager_Factory(Provider<Context> contextProvider,
      Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider,
      Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider,
      Provider<DownloadTaskManager> downloadTaskManagerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<ImageOwnerHelper> imageOwnerHelperProvider) {
    this.contextProvider = contextProvider;
    this.shareBottomSheetHelperProvider = shareBottomSheetHelperProvider;
    this.nativeShareSheetUtilProvider = nativeShareSheetUtilProvider;
    this.downloadTaskManagerProvider = downloadTaskManagerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.imageOwnerHelperProvider = imageOwnerHelperProvider;
  }

  @Override
  public SelectionModeManager get() {
    // Java evaluates the arguments left to right, so the providers are queried from context
    // through imageOwnerHelper. If one throws, the later ones are not asked and no
    // SelectionModeManager is built. Whether a provider hands back a fresh or a shared object is
    // decided by that provider, not by this factory.
    return newInstance(contextProvider.get(), shareBottomSheetHelperProvider.get(), nativeShareSheetUtilProvider.get(), downloadTaskManagerProvider.get(), searchRepositoryProvider.get(), userSettingsManagerProvider.get(), firebaseAnalyticsHelperProvider.get(), imageOwnerHelperProvider.get());
  }

  public static SelectionModeManager_Factory create(Provider<Context> contextProvider,
      Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider,
      Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider,
      Provider<DownloadTaskManager> downloadTaskManagerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<ImageOwnerHelper> imageOwnerHelperProvider) {
    return new SelectionModeManager_Factory(contextProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, downloadTaskManagerProvider, searchRepositoryProvider, userSettingsManagerProvider, firebaseAnalyticsHelperProvider, imageOwnerHelperProvider);
  }

  /**
   * Argument order must match the SelectionModeManager constructor. Since all eight parameter
   * types differ, passing two of them in swapped positions would not compile.
   */
  public static SelectionModeManager newInstance(Context context,
      ShareBottomSheetHelper shareBottomSheetHelper, NativeShareSheetUtil nativeShareSheetUtil,
      DownloadTaskManager downloadTaskManager, SearchRepository searchRepository,
      UserSettingsManager userSettingsManager, FirebaseAnalyticsHelper firebaseAnalyticsHelper,
      ImageOwnerHelper imageOwnerHelper) {
    return new SelectionModeManager(context, shareBottomSheetHelper, nativeShareSheetUtil, downloadTaskManager, searchRepository, userSettingsManager, firebaseAnalyticsHelper, imageOwnerHelper);
  }
}
