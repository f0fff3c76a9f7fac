/*
 * Supplies PublicShareViewModel for Dagger, the widest of these factories, with eight providers
 * covering albums, sharing helpers, the SharingManager from this package, selection mode,
 * thumbnails, preferences and analytics. Construction only records the providers, so none of those
 * objects is created until get() runs. get() resolves all eight in field order and hands them to
 * newInstance, which calls the view model constructor with the same positional arguments. create
 * and the constructor are interchangeable ways to build the factory.
 */
package com.zalvono.projectkailash.ui.publicshare;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.util.ThumbBindingHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicShareViewModel_Factory implements Factory<PublicShareViewModel> {
  /**
   * Each field is final and assigned once. The factory keeps no other state, so one instance can
   * serve any number of get() calls.
   */
  private final Provider<AlbumRepository> albumRepositoryProvider;

  private final Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider;

  private final Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider;

  private final Provider<SharingManager> sharingManagerProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public PublicShareViewModel_Factory(Provider<AlbumRepository> albumRepositoryProvider,
      Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider,
      Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider,
      Provider<SharingManager> sharingManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.shareBottomSheetHelperProvider = shareBottomSheetHelperProvider;
    this.nativeShareSheetUtilProvider = nativeShareSheetUtilProvider;
    this.sharingManagerProvider = sharingManagerProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  @Override
  public PublicShareViewModel get() {
    // The eight lookups happen in a fixed order, album repository first and analytics helper last,
    // and each provider is asked once per call. If a provider throws, later providers are skipped
    // and no view model is returned. A new view model comes back from every call. Whether its
    // dependencies are shared with earlier view models is decided by the providers, not here.
    return newInstance(albumRepositoryProvider.get(), shareBottomSheetHelperProvider.get(), nativeShareSheetUtilProvider.get(), sharingManagerProvider.get(), selectionModeManagerProvider.get(), thumbBindingHelperProvider.get(), preferenceManagerProvider.get(), firebaseAnalyticsHelperProvider.get());
  }

  public static PublicShareViewModel_Factory create(
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider,
      Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider,
      Provider<SharingManager> sharingManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new PublicShareViewModel_Factory(albumRepositoryProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, sharingManagerProvider, selectionModeManagerProvider, thumbBindingHelperProvider, preferenceManagerProvider, firebaseAnalyticsHelperProvider);
  }

  /**
   * Static entry point that needs no providers, so dependencies built by hand can be passed
   * directly. The parameter order mirrors the PublicShareViewModel constructor and get(), so
   * reordering the constructor means updating both.
   */
  public static PublicShareViewModel newInstance(AlbumRepository albumRepository,
      ShareBottomSheetHelper shareBottomSheetHelper, NativeShareSheetUtil nativeShareSheetUtil,
      SharingManager sharingManager, SelectionModeManager selectionModeManager,
      ThumbBindingHelper thumbBindingHelper, PreferenceManager preferenceManager,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    return new PublicShareViewModel(albumRepository, shareBottomSheetHelper, nativeShareSheetUtil, sharingManager, selectionModeManager, thumbBindingHelper, preferenceManager, firebaseAnalyticsHelper);
  }
}
