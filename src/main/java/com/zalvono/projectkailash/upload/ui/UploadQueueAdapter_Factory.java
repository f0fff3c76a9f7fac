/*
 * Builds UploadQueueAdapter objects. get() asks the Context and UploadTaskManager providers for
 * values on each call and passes them, in that order, to the adapter constructor through
 * newInstance, so every call creates a new adapter.
 */
package com.zalvono.projectkailash.upload.ui;

import android.content.Context;

import com.zalvono.projectkailash.upload.UploadTaskManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadQueueAdapter_Factory implements Factory<UploadQueueAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  public UploadQueueAdapter_Factory(Provider<Context> contextProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    this.contextProvider = contextProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
  }

  @Override
  public UploadQueueAdapter get() {
    return newInstance(contextProvider.get(), uploadTaskManagerProvider.get());
  }

  public static UploadQueueAdapter_Factory create(Provider<Context> contextProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    return new UploadQueueAdapter_Factory(contextProvider, uploadTaskManagerProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand. get() also routes through
   * here, so construction happens in one place.
   */
  public static UploadQueueAdapter newInstance(Context context,
      UploadTaskManager uploadTaskManager) {
    return new UploadQueueAdapter(context, uploadTaskManager);
  }
}
