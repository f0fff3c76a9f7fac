/*
 * Supplies LightboxViewModel instances by holding one Provider for each of the view model's 23
 * constructor dependencies and resolving all of them whenever get is called. The dependencies
 * cover lightbox playback helpers; repositories for images, albums, folders and search; download,
 * upload and sharing helpers; face, map, selection and settings managers; and an analytics helper.
 * LivePhotoManager, LightboxVideoPlayer and LightboxViewPositionHelper are built by sibling
 * factories in this package. Building one view model can therefore fan out into building those
 * objects too, if their providers are backed by those factories.
 */
package com.zalvono.projectkailash.ui.lightbox;

import com.zalvono.projectkailash.chromecast.ChromecastHelper;
import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.FolderRepository;
import com.zalvono.projectkailash.datasource.ImageOwnerHelper;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SearchRepository;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.download.DownloadTaskManager;
import com.zalvono.projectkailash.ui.lightbox.datasource.PhotoInfoModifyHelper;
import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceManager;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewContentHelper;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.util.ThumbBindingHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil;
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LightboxViewModel_Factory implements Factory<LightboxViewModel> {
  /**
   * Field order mirrors the parameter lists of the constructor, get, create and newInstance. A new
   * dependency must be added at the same position in all five places so the positional calls stay
   * aligned.
   */
  private final Provider<LivePhotoManager> livePhotoManagerProvider;

  /**
   * SlideshowManager is also an input of LightboxVideoPlayer, so one binding can reach the view
   * model by two paths: directly and through the video player.
   */
  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<SlideshowManager> slideshowManagerProvider;

  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<AlbumContentRepository> albumContentRepoProvider;

  private final Provider<FolderRepository> folderRepoProvider;

  /**
   * VideoPlayManager is also a constructor input of LivePhotoManager. The view model may therefore
   * receive the same manager twice, directly and inside the live photo manager, if that binding
   * hands out a shared instance.
   */
  private final Provider<VideoPlayManager> videoPlayManagerProvider;

  /**
   * When wired to LightboxVideoPlayer_Factory, each get here also pulls that factory's own eight
   * dependencies.
   */
  private final Provider<LightboxVideoPlayer> lightboxVideoPlayerProvider;

  /**
   * LightboxViewPositionHelper_Factory needs no inputs and returns a new helper on each call.
   */
  private final Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider;

  /**
   * The download, share-sheet and native-share providers are resolved side by side; this class
   * never passes one of them to another.
   */
  private final Provider<DownloadTaskManager> downloadTaskManagerProvider;

  private final Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider;

  private final Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SearchRepository> searchRepoProvider;

  private final Provider<ConfirmFaceManager> confirmFaceManagerProvider;

  private final Provider<MapViewContentHelper> mapViewContentHelperProvider;

  /**
   * UserSettingsManager and ImageOwnerHelper are also inputs of LightboxVideoPlayer, and
   * ThumbBindingHelper is an input of PeopleAdapter, so these types reach several lightbox
   * objects.
   */
  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  private final Provider<ImageOwnerHelper> imageOwnerHelperProvider;

  /**
   * PhotoInfoModifyHelper is also injected into LightboxSimilarViewHolder fields, so the view
   * model and that holder both work with this type.
   */
  private final Provider<PhotoInfoModifyHelper> photoInfoModifyHelperProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  /**
   * This is last in every parameter list. A dependency appended after it must be appended after it
   * in get, create and newInstance as well.
   */
  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public LightboxViewModel_Factory(Provider<LivePhotoManager> livePhotoManagerProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<SlideshowManager> slideshowManagerProvider,
      Provider<ImageRepository> imageRepoProvider,
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<VideoPlayManager> videoPlayManagerProvider,
      Provider<LightboxVideoPlayer> lightboxVideoPlayerProvider,
      Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider,
      Provider<DownloadTaskManager> downloadTaskManagerProvider,
      Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider,
      Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SearchRepository> searchRepoProvider,
      Provider<ConfirmFaceManager> confirmFaceManagerProvider,
      Provider<MapViewContentHelper> mapViewContentHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<ImageOwnerHelper> imageOwnerHelperProvider,
      Provider<PhotoInfoModifyHelper> photoInfoModifyHelperProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    // Stores the providers without resolving or checking them. Nothing is built until get, so
    // creating the factory is cheap, and a null provider only fails later with a
    // NullPointerException.
    this.livePhotoManagerProvider = livePhotoManagerProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.slideshowManagerProvider = slideshowManagerProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.albumContentRepoProvider = albumContentRepoProvider;
    this.folderRepoProvider = folderRepoProvider;
    this.videoPlayManagerProvider = videoPlayManagerProvider;
    this.lightboxVideoPlayerProvider = lightboxVideoPlayerProvider;
    this.lightboxViewPositionHelperProvider = lightboxViewPositionHelperProvider;
    this.downloadTaskManagerProvider = downloadTaskManagerProvider;
    this.shareBottomSheetHelperProvider = shareBottomSheetHelperProvider;
    this.nativeShareSheetUtilProvider = nativeShareSheetUtilProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.confirmFaceManagerProvider = confirmFaceManagerProvider;
    this.mapViewContentHelperProvider = mapViewContentHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
    this.imageOwnerHelperProvider = imageOwnerHelperProvider;
    this.photoInfoModifyHelperProvider = photoInfoModifyHelperProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  @Override
  public LightboxViewModel get() {
    // Resolves all 23 providers left to right in one expression. An exception from any get stops
    // evaluation, skips the rest and builds no view model. Each call resolves everything again, so
    // two calls ask each provider twice and produce two view models; whether those share
    // dependencies depends on each provider's binding.
    return newInstance(livePhotoManagerProvider.get(), chromecastHelperProvider.get(), slideshowManagerProvider.get(), imageRepoProvider.get(), albumContentRepoProvider.get(), folderRepoProvider.get(), videoPlayManagerProvider.get(), lightboxVideoPlayerProvider.get(), lightboxViewPositionHelperProvider.get(), downloadTaskManagerProvider.get(), shareBottomSheetHelperProvider.get(), nativeShareSheetUtilProvider.get(), preferenceManagerProvider.get(), searchRepoProvider.get(), confirmFaceManagerProvider.get(), mapViewContentHelperProvider.get(), userSettingsManagerProvider.get(), uploadTaskManagerProvider.get(), thumbBindingHelperProvider.get(), imageOwnerHelperProvider.get(), photoInfoModifyHelperProvider.get(), selectionModeManagerProvider.get(), firebaseAnalyticsHelperProvider.get());
  }

  /**
   * Works the same as the constructor and keeps no cache, so two calls return two independent
   * factories.
   */
  public static LightboxViewModel_Factory create(
      Provider<LivePhotoManager> livePhotoManagerProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<SlideshowManager> slideshowManagerProvider,
      Provider<ImageRepository> imageRepoProvider,
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<VideoPlayManager> videoPlayManagerProvider,
      Provider<LightboxVideoPlayer> lightboxVideoPlayerProvider,
      Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider,
      Provider<DownloadTaskManager> downloadTaskManagerProvider,
      Provider<ShareBottomSheetHelper> shareBottomSheetHelperProvider,
      Provider<NativeShareSheetUtil> nativeShareSheetUtilProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SearchRepository> searchRepoProvider,
      Provider<ConfirmFaceManager> confirmFaceManagerProvider,
      Provider<MapViewContentHelper> mapViewContentHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<ImageOwnerHelper> imageOwnerHelperProvider,
      Provider<PhotoInfoModifyHelper> photoInfoModifyHelperProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new LightboxViewModel_Factory(livePhotoManagerProvider, chromecastHelperProvider, slideshowManagerProvider, imageRepoProvider, albumContentRepoProvider, folderRepoProvider, videoPlayManagerProvider, lightboxVideoPlayerProvider, lightboxViewPositionHelperProvider, downloadTaskManagerProvider, shareBottomSheetHelperProvider, nativeShareSheetUtilProvider, preferenceManagerProvider, searchRepoProvider, confirmFaceManagerProvider, mapViewContentHelperProvider, userSettingsManagerProvider, uploadTaskManagerProvider, thumbBindingHelperProvider, imageOwnerHelperProvider, photoInfoModifyHelperProvider, selectionModeManagerProvider, firebaseAnalyticsHelperProvider);
  }

  /**
   * Lets a caller build a view model from values it already holds, such as test doubles, without
   * any providers. Arguments pass straight through in the order of the LightboxViewModel
   * constructor; because each of the 23 parameters has its own type, a misordering is caught at
   * compile time.
   */
  public static LightboxViewModel newInstance(LivePhotoManager livePhotoManager,
      ChromecastHelper chromecastHelper, SlideshowManager slideshowManager,
      ImageRepository imageRepo, AlbumContentRepository albumContentRepo,
      FolderRepository folderRepo, VideoPlayManager videoPlayManager,
      LightboxVideoPlayer lightboxVideoPlayer,
      LightboxViewPositionHelper lightboxViewPositionHelper, DownloadTaskManager downloadTaskManager,
      ShareBottomSheetHelper shareBottomSheetHelper, NativeShareSheetUtil nativeShareSheetUtil,
      PreferenceManager preferenceManager, SearchRepository searchRepo,
      ConfirmFaceManager confirmFaceManager, MapViewContentHelper mapViewContentHelper,
      UserSettingsManager userSettingsManager, UploadTaskManager uploadTaskManager,
      ThumbBindingHelper thumbBindingHelper, ImageOwnerHelper imageOwnerHelper,
      PhotoInfoModifyHelper photoInfoModifyHelper, SelectionModeManager selectionModeManager,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    return new LightboxViewModel(livePhotoManager, chromecastHelper, slideshowManager, imageRepo, albumContentRepo, folderRepo, videoPlayManager, lightboxVideoPlayer, lightboxViewPositionHelper, downloadTaskManager, shareBottomSheetHelper, nativeShareSheetUtil, preferenceManager, searchRepo, confirmFaceManager, mapViewContentHelper, userSettingsManager, uploadTaskManager, thumbBindingHelper, imageOwnerHelper, photoInfoModifyHelper, selectionModeManager, firebaseAnalyticsHelper);
  }
}
