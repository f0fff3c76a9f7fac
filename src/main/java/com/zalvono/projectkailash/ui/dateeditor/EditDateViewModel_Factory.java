/*
 * Creates EditDateViewModel objects from an ImageRepository and a PhotoInfoModifyHelper. get()
 * reads both providers and passes their values, in that order, to newInstance, which calls the
 * constructor; create builds the factory from the two providers.
 */
package com.zalvono.projectkailash.ui.dateeditor;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.ui.lightbox.datasource.PhotoInfoModifyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditDateViewModel_Factory implements Factory<EditDateViewModel> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<PhotoInfoModifyHelper> photoInfoModifyHelperProvider;

  public EditDateViewModel_Factory(Provider<ImageRepository> imageRepositoryProvider,
      Provider<PhotoInfoModifyHelper> photoInfoModifyHelperProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.photoInfoModifyHelperProvider = photoInfoModifyHelperProvider;
  }

  /**
   * Nothing is cached: every call fetches values from both providers and returns a new view model.
   */
  @Override
  public EditDateViewModel get() {
    return newInstance(imageRepositoryProvider.get(), photoInfoModifyHelperProvider.get());
  }

  public static EditDateViewModel_Factory create(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<PhotoInfoModifyHelper> photoInfoModifyHelperProvider) {
    return new EditDateViewModel_Factory(imageRepositoryProvider, photoInfoModifyHelperProvider);
  }

  /**
   * Argument order must match the constructor, with the repository first and the helper second.
   */
  public static EditDateViewModel newInstance(ImageRepository imageRepository,
      PhotoInfoModifyHelper photoInfoModifyHelper) {
    return new EditDateViewModel(imageRepository, photoInfoModifyHelper);
  }
}
