/*
 * Supplies NativeShareSheetUtil instances to Dagger, constructing each with the ImageRepository
 * resolved from one provider at the moment get is called. create stores the provider, and
 * newInstance is the direct constructor path that get uses and that callers holding a repository
 * can use too.
 */
package com.zalvono.projectkailash.util.sharing;

import com.zalvono.projectkailash.datasource.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NativeShareSheetUtil_Factory implements Factory<NativeShareSheetUtil> {
  private final Provider<ImageRepository> imageRepoProvider;

  public NativeShareSheetUtil_Factory(Provider<ImageRepository> imageRepoProvider) {
    this.imageRepoProvider = imageRepoProvider;
  }

  @Override
  public NativeShareSheetUtil get() {
    return newInstance(imageRepoProvider.get());
  }

  public static NativeShareSheetUtil_Factory create(
      Provider<ImageRepository> imageRepoProvider) {
    return new NativeShareSheetUtil_Factory(imageRepoProvider);
  }

  public static NativeShareSheetUtil newInstance(ImageRepository imageRepo) {
    return new NativeShareSheetUtil(imageRepo);
  }
}
