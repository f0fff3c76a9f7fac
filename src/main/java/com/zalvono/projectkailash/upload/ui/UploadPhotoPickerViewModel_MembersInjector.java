/*
 * Sets the UploadManager field on an UploadPhotoPickerViewModel that was built elsewhere. It
 * queries its provider on every injectMembers call and delegates the assignment to the setter in
 * UploadPickerViewModel_MembersInjector. The four constructor-injected dependencies are not
 * touched here; they come only from the factory.
 */
package com.zalvono.projectkailash.upload.ui;

import com.zalvono.projectkailash.upload.datasource.UploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadPhotoPickerViewModel_MembersInjector implements MembersInjector<UploadPhotoPickerViewModel> {
  private final Provider<UploadManager> uploadManagerProvider;

  public UploadPhotoPickerViewModel_MembersInjector(
      Provider<UploadManager> uploadManagerProvider) {
    this.uploadManagerProvider = uploadManagerProvider;
  }

  public static MembersInjector<UploadPhotoPickerViewModel> create(
      Provider<UploadManager> uploadManagerProvider) {
    return new UploadPhotoPickerViewModel_MembersInjector(uploadManagerProvider);
  }

  @Override
  public void injectMembers(UploadPhotoPickerViewModel instance) {
    UploadPickerViewModel_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
  }
}
