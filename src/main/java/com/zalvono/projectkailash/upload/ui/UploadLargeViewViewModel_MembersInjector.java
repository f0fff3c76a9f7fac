/*
 * Sets the one injected field of an existing UploadLargeViewViewModel. injectMembers asks its
 * provider for an UploadManager on each call and reuses the setter in
 * UploadPickerViewModel_MembersInjector, since the field is reached through the
 * UploadPickerViewModel type; this class adds no setter of its own.
 */
package com.zalvono.projectkailash.upload.ui;

import com.zalvono.projectkailash.upload.datasource.UploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadLargeViewViewModel_MembersInjector implements MembersInjector<UploadLargeViewViewModel> {
  private final Provider<UploadManager> uploadManagerProvider;

  public UploadLargeViewViewModel_MembersInjector(Provider<UploadManager> uploadManagerProvider) {
    this.uploadManagerProvider = uploadManagerProvider;
  }

  public static MembersInjector<UploadLargeViewViewModel> create(
      Provider<UploadManager> uploadManagerProvider) {
    return new UploadLargeViewViewModel_MembersInjector(uploadManagerProvider);
  }

  @Override
  public void injectMembers(UploadLargeViewViewModel instance) {
    UploadPickerViewModel_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
  }
}
