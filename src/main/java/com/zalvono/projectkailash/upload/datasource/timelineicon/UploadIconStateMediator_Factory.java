/*
 * Builds UploadIconStateMediator objects from three providers. The constructor only stores the
 * providers. Each get() call then resolves all three and passes them to newInstance, which calls
 * the mediator's constructor. No dependency is looked up until a mediator is requested.
 */
package com.zalvono.projectkailash.upload.datasource.timelineicon;

import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadIconStateMediator_Factory implements Factory<UploadIconStateMediator> {
  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  public UploadIconStateMediator_Factory(Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.uploadObjectBoxHelperProvider = uploadObjectBoxHelperProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
  }

  @Override
  public UploadIconStateMediator get() {
    // Java evaluates arguments left to right, so the ObjectBoxHelper provider is asked first.
    // Every call builds a new mediator; whether two mediators share the same helpers depends on
    // how those providers are scoped.
    return newInstance(objectBoxHelperProvider.get(), uploadObjectBoxHelperProvider.get(), uploadTaskManagerProvider.get());
  }

  /**
   * Only wraps the constructor; the parameter order must match it.
   */
  public static UploadIconStateMediator_Factory create(
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    return new UploadIconStateMediator_Factory(objectBoxHelperProvider, uploadObjectBoxHelperProvider, uploadTaskManagerProvider);
  }

  /**
   * Builds a mediator from dependencies that are already resolved, skipping the providers
   * entirely; arguments go to the constructor unchanged and in the same order.
   */
  public static UploadIconStateMediator newInstance(ObjectBoxHelper objectBoxHelper,
      UploadObjectBoxHelper uploadObjectBoxHelper, UploadTaskManager uploadTaskManager) {
    return new UploadIconStateMediator(objectBoxHelper, uploadObjectBoxHelper, uploadTaskManager);
  }
}
