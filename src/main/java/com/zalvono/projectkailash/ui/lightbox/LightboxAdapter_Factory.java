/*
 * Creates LightboxAdapter instances from providers of the image repository, VR helper, user
 * settings, slideshow manager and analytics helper. get resolves all five and passes them through
 * newInstance to the LightboxAdapter constructor. create is a static way to build the factory.
 */
package com.zalvono.projectkailash.ui.lightbox;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LightboxAdapter_Factory implements Factory<LightboxAdapter> {
  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<VRHelper> vrHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<SlideshowManager> slideshowManagerProvider;

  /**
   * Named firebaseHelper here although it supplies a FirebaseAnalyticsHelper; its value is passed
   * as the constructor's last argument.
   */
  private final Provider<FirebaseAnalyticsHelper> firebaseHelperProvider;

  /**
   * Stores providers only, so no dependency is created until get is called.
   */
  public LightboxAdapter_Factory(Provider<ImageRepository> imageRepoProvider,
      Provider<VRHelper> vrHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<SlideshowManager> slideshowManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseHelperProvider) {
    this.imageRepoProvider = imageRepoProvider;
    this.vrHelperProvider = vrHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.slideshowManagerProvider = slideshowManagerProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  /**
   * Each call resolves all five providers and returns a new LightboxAdapter; the factory keeps no
   * reference to the result.
   */
  @Override
  public LightboxAdapter get() {
    return newInstance(imageRepoProvider.get(), vrHelperProvider.get(), userSettingsManagerProvider.get(), slideshowManagerProvider.get(), firebaseHelperProvider.get());
  }

  public static LightboxAdapter_Factory create(Provider<ImageRepository> imageRepoProvider,
      Provider<VRHelper> vrHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<SlideshowManager> slideshowManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseHelperProvider) {
    return new LightboxAdapter_Factory(imageRepoProvider, vrHelperProvider, userSettingsManagerProvider, slideshowManagerProvider, firebaseHelperProvider);
  }

  /**
   * Usable without providers. The arguments must follow the constructor order: imageRepo,
   * vrHelper, userSettingsManager, slideshowManager, firebaseHelper.
   */
  public static LightboxAdapter newInstance(ImageRepository imageRepo, VRHelper vrHelper,
      UserSettingsManager userSettingsManager, SlideshowManager slideshowManager,
      FirebaseAnalyticsHelper firebaseHelper) {
    return new LightboxAdapter(imageRepo, vrHelper, userSettingsManager, slideshowManager, firebaseHelper);
  }
}
