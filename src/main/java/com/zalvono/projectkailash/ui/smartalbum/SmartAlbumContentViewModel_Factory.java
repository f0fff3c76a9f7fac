/*
 * Creates SmartAlbumContentViewModel objects from eleven providers. create bundles the providers
 * into a factory. get draws one value from each provider and routes them through newInstance, the
 * single place that calls the view model constructor. No value or view model is kept between
 * calls, so every get yields a separate view model built from whatever the providers return at
 * that moment.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper;
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewContentHelper;
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator;
import com.zalvono.projectkailash.util.LoadingPanelHelper;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a holder of this object can request view models on demand. Each
 * request is independent of earlier ones, and the factory owns none of the view models it returns.
 */
public final class SmartAlbumContentViewModel_Factory implements Factory<SmartAlbumContentViewModel> {
  /**
   * The shortened field names differ from newInstance's parameter names. This does not matter,
   * since values are matched by position and every parameter has a distinct type.
   */
  private final Provider<AlbumContentRepository> albumContentRepoProvider;

  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<LoadingPanelHelper> loadingPanelHelperProvider;

  private final Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  /**
   * ConfirmFaceManager has no import, so it is declared in this same package.
   */
  private final Provider<ConfirmFaceManager> confirmFaceManagerProvider;

  private final Provider<MapViewContentHelper> mapViewContentHelperProvider;

  private final Provider<UploadIconStateMediator> uploadIconStateMediatorProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  /**
   * Keeps the providers without calling any, so building the factory creates none of the eleven
   * dependencies. A null provider only shows up as a NullPointerException when get runs.
   */
  public SmartAlbumContentViewModel_Factory(
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<ImageRepository> imageRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ConfirmFaceManager> confirmFaceManagerProvider,
      Provider<MapViewContentHelper> mapViewContentHelperProvider,
      Provider<UploadIconStateMediator> uploadIconStateMediatorProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.albumContentRepoProvider = albumContentRepoProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.loadingPanelHelperProvider = loadingPanelHelperProvider;
    this.lightboxViewPositionHelperProvider = lightboxViewPositionHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.confirmFaceManagerProvider = confirmFaceManagerProvider;
    this.mapViewContentHelperProvider = mapViewContentHelperProvider;
    this.uploadIconStateMediatorProvider = uploadIconStateMediatorProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  /**
   * Draws exactly one value from each provider per call, in the constructor's parameter order,
   * then builds a fresh view model. If any provider throws, no view model is built and the
   * providers after it are not called.
   */
  @Override
  public SmartAlbumContentViewModel get() {
    return newInstance(albumContentRepoProvider.get(), imageRepoProvider.get(), preferenceManagerProvider.get(), loadingPanelHelperProvider.get(), lightboxViewPositionHelperProvider.get(), userSettingsManagerProvider.get(), selectionModeManagerProvider.get(), confirmFaceManagerProvider.get(), mapViewContentHelperProvider.get(), uploadIconStateMediatorProvider.get(), firebaseAnalyticsHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. Each argument has its own
   * Provider type argument, so a misordered call does not compile.
   */
  public static SmartAlbumContentViewModel_Factory create(
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<ImageRepository> imageRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<LightboxViewPositionHelper> lightboxViewPositionHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ConfirmFaceManager> confirmFaceManagerProvider,
      Provider<MapViewContentHelper> mapViewContentHelperProvider,
      Provider<UploadIconStateMediator> uploadIconStateMediatorProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new SmartAlbumContentViewModel_Factory(albumContentRepoProvider, imageRepoProvider, preferenceManagerProvider, loadingPanelHelperProvider, lightboxViewPositionHelperProvider, userSettingsManagerProvider, selectionModeManagerProvider, confirmFaceManagerProvider, mapViewContentHelperProvider, uploadIconStateMediatorProvider, firebaseAnalyticsHelperProvider);
  }

  /**
   * The one place that calls the view model constructor, passing every argument by position. When
   * the constructor's parameters change, this method and get must change with it.
   */
  public static SmartAlbumContentViewModel newInstance(
      AlbumContentRepository albumContentRepository, ImageRepository imageRepository,
      PreferenceManager preferenceManager, LoadingPanelHelper loadingPanelHelper,
      LightboxViewPositionHelper lightboxViewPositionHelper,
      UserSettingsManager userSettingsManager, SelectionModeManager selectionModeManager,
      ConfirmFaceManager confirmFaceManager, MapViewContentHelper mapViewContentHelper,
      UploadIconStateMediator uploadIconStateMediator,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    return new SmartAlbumContentViewModel(albumContentRepository, imageRepository, preferenceManager, loadingPanelHelper, lightboxViewPositionHelper, userSettingsManager, selectionModeManager, confirmFaceManager, mapViewContentHelper, uploadIconStateMediator, firebaseAnalyticsHelper);
  }
}
