/*
 * Produces UploadQueueViewModel objects. The constructor stores the three providers; get()
 * resolves them in parameter order and passes them through newInstance to the view model's
 * constructor.
 */
package com.zalvono.projectkailash.upload.queue;

import com.zalvono.projectkailash.mediawatcher.KWatcherSettings;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadQueueViewModel_Factory implements Factory<UploadQueueViewModel> {
  /**
   * Supplies the UploadObjectBoxHelper that reaches the view model as its database argument.
   */
  private final Provider<UploadObjectBoxHelper> databaseProvider;

  private final Provider<KWatcherSettings> watcherSettingsProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  public UploadQueueViewModel_Factory(Provider<UploadObjectBoxHelper> databaseProvider,
      Provider<KWatcherSettings> watcherSettingsProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.watcherSettingsProvider = watcherSettingsProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
  }

  @Override
  public UploadQueueViewModel get() {
    // A new view model is made on every call. Whether the database helper, watcher settings and
    // task manager are shared between view models is decided by the providers' scopes.
    return newInstance(databaseProvider.get(), watcherSettingsProvider.get(), uploadTaskManagerProvider.get());
  }

  public static UploadQueueViewModel_Factory create(
      Provider<UploadObjectBoxHelper> databaseProvider,
      Provider<KWatcherSettings> watcherSettingsProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    return new UploadQueueViewModel_Factory(databaseProvider, watcherSettingsProvider, uploadTaskManagerProvider);
  }

  /**
   * Builds a view model from already resolved dependencies, in the same order as the constructor's
   * parameters.
   */
  public static UploadQueueViewModel newInstance(UploadObjectBoxHelper database,
      KWatcherSettings watcherSettings, UploadTaskManager uploadTaskManager) {
    return new UploadQueueViewModel(database, watcherSettings, uploadTaskManager);
  }
}
