/*
 * Creates UploadQueueViewModel objects purely by constructor injection. get() reads the
 * UploadObjectBoxHelper, UploadTaskThumb and UploadTaskManager providers and passes them to
 * newInstance in that order. Unlike the picker view models in this package, no field is set after
 * construction, so the view model receives all three dependencies when its constructor runs.
 */
package com.zalvono.projectkailash.upload.ui;

import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.UploadTaskThumb;
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadQueueViewModel_Factory implements Factory<UploadQueueViewModel> {
  /**
   * Named for the constructor's database parameter; it supplies the UploadObjectBoxHelper.
   */
  private final Provider<UploadObjectBoxHelper> databaseProvider;

  private final Provider<UploadTaskThumb> uploadTaskThumbProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  public UploadQueueViewModel_Factory(Provider<UploadObjectBoxHelper> databaseProvider,
      Provider<UploadTaskThumb> uploadTaskThumbProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.uploadTaskThumbProvider = uploadTaskThumbProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
  }

  @Override
  public UploadQueueViewModel get() {
    return newInstance(databaseProvider.get(), uploadTaskThumbProvider.get(), uploadTaskManagerProvider.get());
  }

  public static UploadQueueViewModel_Factory create(
      Provider<UploadObjectBoxHelper> databaseProvider,
      Provider<UploadTaskThumb> uploadTaskThumbProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    return new UploadQueueViewModel_Factory(databaseProvider, uploadTaskThumbProvider, uploadTaskManagerProvider);
  }

  /**
   * The argument order follows the constructor: database first, then the thumb helper, then the
   * task manager.
   */
  public static UploadQueueViewModel newInstance(UploadObjectBoxHelper database,
      UploadTaskThumb uploadTaskThumb, UploadTaskManager uploadTaskManager) {
    return new UploadQueueViewModel(database, uploadTaskThumb, uploadTaskManager);
  }
}
