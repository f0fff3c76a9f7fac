/*
 * Creates a new VRHelper around an ImageRepository each time get is called, fetching the
 * repository from its provider at that moment. An instance of this factory can serve as the
 * VRHelper provider passed to Photo360Activity_MembersInjector.
 */
package com.zalvono.projectkailash.ui.lightbox;

import com.zalvono.projectkailash.datasource.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VRHelper_Factory implements Factory<VRHelper> {
  private final Provider<ImageRepository> imageRepoProvider;

  public VRHelper_Factory(Provider<ImageRepository> imageRepoProvider) {
    this.imageRepoProvider = imageRepoProvider;
  }

  @Override
  public VRHelper get() {
    return newInstance(imageRepoProvider.get());
  }

  public static VRHelper_Factory create(Provider<ImageRepository> imageRepoProvider) {
    return new VRHelper_Factory(imageRepoProvider);
  }

  public static VRHelper newInstance(ImageRepository imageRepo) {
    return new VRHelper(imageRepo);
  }
}
