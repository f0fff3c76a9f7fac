/*
 * Builds a DownloadTaskManager on each get() by pulling a Context from the held provider and
 * passing it to the constructor; newInstance allows construction with an explicit Context.
 */
package com.zalvono.projectkailash.download;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadTaskManager_Factory implements Factory<DownloadTaskManager> {
  private final Provider<Context> contextProvider;

  public DownloadTaskManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so each call constructs a new manager.
   */
  @Override
  public DownloadTaskManager get() {
    return newInstance(contextProvider.get());
  }

  public static DownloadTaskManager_Factory create(Provider<Context> contextProvider) {
    return new DownloadTaskManager_Factory(contextProvider);
  }

  public static DownloadTaskManager newInstance(Context context) {
    return new DownloadTaskManager(context);
  }
}
