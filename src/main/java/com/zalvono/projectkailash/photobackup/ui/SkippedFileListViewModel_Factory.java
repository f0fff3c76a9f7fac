/*
 * Builds SkippedFileListViewModel objects from four providers. Each get() resolves all four, in
 * order, and passes them to newInstance, which calls the view model's constructor, so every call
 * returns a new view model.
 */
package com.zalvono.projectkailash.photobackup.ui;

import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper;
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkippedFileListViewModel_Factory implements Factory<SkippedFileListViewModel> {
  /**
   * ObjectBoxHelper and UploadObjectBoxHelper are separate types. They become the first and third
   * constructor arguments.
   */
  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider;

  private final Provider<UploadIconStateMediator> uploadIconStateMediatorProvider;

  /**
   * Stores the providers without calling them, so a null provider fails only once get() runs.
   */
  public SkippedFileListViewModel_Factory(Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider,
      Provider<UploadIconStateMediator> uploadIconStateMediatorProvider) {
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.uploadObjectBoxHelperProvider = uploadObjectBoxHelperProvider;
    this.uploadIconStateMediatorProvider = uploadIconStateMediatorProvider;
  }

  @Override
  public SkippedFileListViewModel get() {
    return newInstance(objectBoxHelperProvider.get(), uploadTaskManagerProvider.get(), uploadObjectBoxHelperProvider.get(), uploadIconStateMediatorProvider.get());
  }

  /**
   * Equivalent to calling the constructor; each call makes a new factory.
   */
  public static SkippedFileListViewModel_Factory create(
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider,
      Provider<UploadIconStateMediator> uploadIconStateMediatorProvider) {
    return new SkippedFileListViewModel_Factory(objectBoxHelperProvider, uploadTaskManagerProvider, uploadObjectBoxHelperProvider, uploadIconStateMediatorProvider);
  }

  /**
   * Static path for callers that already hold the four dependencies. It performs no null checks
   * and forwards the values unchanged.
   */
  public static SkippedFileListViewModel newInstance(ObjectBoxHelper objectBoxHelper,
      UploadTaskManager uploadTaskManager, UploadObjectBoxHelper uploadObjectBoxHelper,
      UploadIconStateMediator uploadIconStateMediator) {
    return new SkippedFileListViewModel(objectBoxHelper, uploadTaskManager, uploadObjectBoxHelper, uploadIconStateMediator);
  }
}
