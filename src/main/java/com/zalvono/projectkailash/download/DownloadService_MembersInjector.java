/*
 * Fills the download service's injectable fields. The three providers are captured at
 * construction, and injectMembers asks each one for a value and writes it into the matching field
 * of the given service. The static setters can also be called on their own to set a single field.
 */
package com.zalvono.projectkailash.download;

import com.zalvono.projectkailash.datasource.device.DownloadRecordHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  private final Provider<DownloadTaskManager> taskManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<DownloadRecordHelper> downloadRecordHelperProvider;

  public DownloadService_MembersInjector(Provider<DownloadTaskManager> taskManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<DownloadRecordHelper> downloadRecordHelperProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.downloadRecordHelperProvider = downloadRecordHelperProvider;
  }

  /**
   * Static entry point for wiring the graph; it only wraps the providers, and no values are
   * fetched until injectMembers runs.
   */
  public static MembersInjector<DownloadService> create(
      Provider<DownloadTaskManager> taskManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<DownloadRecordHelper> downloadRecordHelperProvider) {
    return new DownloadService_MembersInjector(taskManagerProvider, connectionManagerProvider, downloadRecordHelperProvider);
  }

  /**
   * Fields are set in a fixed order: task manager, connection manager, then record helper. Each
   * get() may return a new or a shared instance, depending on how that provider is scoped.
   */
  @Override
  public void injectMembers(DownloadService instance) {
    injectTaskManager(instance, taskManagerProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectDownloadRecordHelper(instance, downloadRecordHelperProvider.get());
  }

  public static void injectTaskManager(DownloadService instance,
      DownloadTaskManager taskManager) {
    instance.taskManager = taskManager;
  }

  public static void injectConnectionManager(DownloadService instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectDownloadRecordHelper(DownloadService instance,
      DownloadRecordHelper downloadRecordHelper) {
    instance.downloadRecordHelper = downloadRecordHelper;
  }
}
