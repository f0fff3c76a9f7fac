/*
 * Builds UploadQueueAdapter objects for Dagger's Factory interface. The constructor or create()
 * stores two providers. Each get() then pulls a ThumbBindingHelper and an UploadTaskManager from
 * them and hands both to newInstance, which calls the adapter's constructor.
 */
package com.zalvono.projectkailash.upload.queue.adapter;

import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadQueueAdapter_Factory implements Factory<UploadQueueAdapter> {
  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  public UploadQueueAdapter_Factory(Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
  }

  /**
   * Every call builds a fresh adapter. The thumb helper is fetched before the task manager because
   * Java evaluates arguments left to right, and if either get() throws, no adapter is made.
   */
  @Override
  public UploadQueueAdapter get() {
    return newInstance(thumbBindingHelperProvider.get(), uploadTaskManagerProvider.get());
  }

  public static UploadQueueAdapter_Factory create(
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    return new UploadQueueAdapter_Factory(thumbBindingHelperProvider, uploadTaskManagerProvider);
  }

  public static UploadQueueAdapter newInstance(ThumbBindingHelper thumbBindingHelper,
      UploadTaskManager uploadTaskManager) {
    return new UploadQueueAdapter(thumbBindingHelper, uploadTaskManager);
  }
}
