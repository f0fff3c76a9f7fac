/*
 * Creates UploadLargeViewViewModel in two steps. newInstance calls the no-argument constructor,
 * then get() sets the uploadManager field through UploadPickerViewModel_MembersInjector. That
 * setter accepts the instance because the view model is an UploadPickerViewModel.
 */
package com.zalvono.projectkailash.upload.ui;

import com.zalvono.projectkailash.upload.datasource.UploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadLargeViewViewModel_Factory implements Factory<UploadLargeViewViewModel> {
  private final Provider<UploadManager> uploadManagerProvider;

  public UploadLargeViewViewModel_Factory(Provider<UploadManager> uploadManagerProvider) {
    this.uploadManagerProvider = uploadManagerProvider;
  }

  @Override
  public UploadLargeViewViewModel get() {
    UploadLargeViewViewModel instance = newInstance();
    // The field is assigned only after the constructor returns, so code in the constructor sees no
    // UploadManager from this factory.
    UploadPickerViewModel_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    return instance;
  }

  public static UploadLargeViewViewModel_Factory create(
      Provider<UploadManager> uploadManagerProvider) {
    return new UploadLargeViewViewModel_Factory(uploadManagerProvider);
  }

  public static UploadLargeViewViewModel newInstance() {
    return new UploadLargeViewViewModel();
  }
}
