/*
 * Builds ConfirmFaceViewModel instances from a PreferenceManager, a ConfirmFaceManager and a
 * ThumbBindingHelper. The three providers are kept from construction and resolved in that order
 * inside get(). get() forwards the values to newInstance, so the constructor is called in one
 * place.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmFaceViewModel_Factory implements Factory<ConfirmFaceViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ConfirmFaceManager> confirmFaceManagerProvider;

  /**
   * Supplies the ThumbBindingHelper that becomes the view model's third constructor argument.
   */
  private final Provider<ThumbBindingHelper> thumbnailDraweeBindingHelperProvider;

  public ConfirmFaceViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ConfirmFaceManager> confirmFaceManagerProvider,
      Provider<ThumbBindingHelper> thumbnailDraweeBindingHelperProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.confirmFaceManagerProvider = confirmFaceManagerProvider;
    this.thumbnailDraweeBindingHelperProvider = thumbnailDraweeBindingHelperProvider;
  }

  @Override
  public ConfirmFaceViewModel get() {
    // Each call gives a new view model. The ConfirmFaceManager inside it is the same object the
    // activity's adapter uses only if its provider is scoped.
    return newInstance(preferenceManagerProvider.get(), confirmFaceManagerProvider.get(), thumbnailDraweeBindingHelperProvider.get());
  }

  public static ConfirmFaceViewModel_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ConfirmFaceManager> confirmFaceManagerProvider,
      Provider<ThumbBindingHelper> thumbnailDraweeBindingHelperProvider) {
    return new ConfirmFaceViewModel_Factory(preferenceManagerProvider, confirmFaceManagerProvider, thumbnailDraweeBindingHelperProvider);
  }

  public static ConfirmFaceViewModel newInstance(PreferenceManager preferenceManager,
      ConfirmFaceManager confirmFaceManager, ThumbBindingHelper thumbnailDraweeBindingHelper) {
    // Static path for building the view model from values already resolved, bypassing the
    // providers.
    return new ConfirmFaceViewModel(preferenceManager, confirmFaceManager, thumbnailDraweeBindingHelper);
  }
}
