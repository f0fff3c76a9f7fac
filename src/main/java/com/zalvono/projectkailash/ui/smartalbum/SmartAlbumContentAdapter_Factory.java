/*
 * Builds SmartAlbumContentAdapter objects from four providers, implementing Dagger's Factory so
 * that get can be called on demand. create wraps the providers into a factory. newInstance is the
 * plain constructor call that get routes through once it has drawn one value from each provider.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartAlbumContentAdapter_Factory implements Factory<SmartAlbumContentAdapter> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  private final Provider<ExistingAlbumsAdapter> existingAlbumsAdapterProvider;

  public SmartAlbumContentAdapter_Factory(Provider<ImageRepository> imageRepositoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<ExistingAlbumsAdapter> existingAlbumsAdapterProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
    this.existingAlbumsAdapterProvider = existingAlbumsAdapterProvider;
  }

  /**
   * Calls the four providers in the constructor's order: image repository, selection mode manager,
   * thumb binding helper, then existing albums adapter. It builds a new adapter on each call and
   * caches nothing, so two calls give two distinct adapters even when the providers return shared
   * values.
   */
  @Override
  public SmartAlbumContentAdapter get() {
    return newInstance(imageRepositoryProvider.get(), selectionModeManagerProvider.get(), thumbBindingHelperProvider.get(), existingAlbumsAdapterProvider.get());
  }

  public static SmartAlbumContentAdapter_Factory create(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<ExistingAlbumsAdapter> existingAlbumsAdapterProvider) {
    return new SmartAlbumContentAdapter_Factory(imageRepositoryProvider, selectionModeManagerProvider, thumbBindingHelperProvider, existingAlbumsAdapterProvider);
  }

  /**
   * Passes its arguments straight to the constructor without null checks, so code already holding
   * the four values can build an adapter without providers.
   */
  public static SmartAlbumContentAdapter newInstance(ImageRepository imageRepository,
      SelectionModeManager selectionModeManager, ThumbBindingHelper thumbBindingHelper,
      ExistingAlbumsAdapter existingAlbumsAdapter) {
    return new SmartAlbumContentAdapter(imageRepository, selectionModeManager, thumbBindingHelper, existingAlbumsAdapter);
  }
}
