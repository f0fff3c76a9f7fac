/*
 * Fills the imageRepo field of a SharingProvider that already exists, using an ImageRepository
 * taken from one provider. injectMembers resolves the provider on each call and delegates to the
 * static injectImageRepo, which assigns the field directly.
 */
package com.zalvono.projectkailash.util.sharing;

import com.zalvono.projectkailash.datasource.ImageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharingProvider_MembersInjector implements MembersInjector<SharingProvider> {
  private final Provider<ImageRepository> imageRepoProvider;

  public SharingProvider_MembersInjector(Provider<ImageRepository> imageRepoProvider) {
    this.imageRepoProvider = imageRepoProvider;
  }

  public static MembersInjector<SharingProvider> create(
      Provider<ImageRepository> imageRepoProvider) {
    return new SharingProvider_MembersInjector(imageRepoProvider);
  }

  @Override
  public void injectMembers(SharingProvider instance) {
    injectImageRepo(instance, imageRepoProvider.get());
  }

  public static void injectImageRepo(SharingProvider instance, ImageRepository imageRepo) {
    // The field is assigned from outside the class, so it must stay visible to this package, and a
    // second injection overwrites any earlier value.
    instance.imageRepo = imageRepo;
  }
}
