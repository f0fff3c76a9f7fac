/*
 * Owns the setter for the uploadManager field of UploadPickerViewModel. The large-view and
 * photo-picker factories and injectors in this package call that setter for their own view models.
 * injectMembers reads the provider once per call and assigns the result.
 */
package com.zalvono.projectkailash.upload.ui;

import com.zalvono.projectkailash.upload.datasource.UploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadPickerViewModel_MembersInjector implements MembersInjector<UploadPickerViewModel> {
  private final Provider<UploadManager> uploadManagerProvider;

  public UploadPickerViewModel_MembersInjector(Provider<UploadManager> uploadManagerProvider) {
    this.uploadManagerProvider = uploadManagerProvider;
  }

  public static MembersInjector<UploadPickerViewModel> create(
      Provider<UploadManager> uploadManagerProvider) {
    return new UploadPickerViewModel_MembersInjector(uploadManagerProvider);
  }

  @Override
  public void injectMembers(UploadPickerViewModel instance) {
    injectUploadManager(instance, uploadManagerProvider.get());
  }

  /**
   * A direct assignment with no null check. Being static, it needs no injector instance, which
   * lets the other classes reuse it with their own providers.
   */
  public static void injectUploadManager(UploadPickerViewModel instance,
      UploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }
}
