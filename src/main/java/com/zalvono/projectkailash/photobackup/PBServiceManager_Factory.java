/*
 * Assembles a PBServiceManager from seven dependencies: a Context, a JobInfo, the service alarm, a
 * connection manager, the task manager, the photo backup config and the upload manager. The
 * constructor and create only store the providers. get() resolves all seven in a fixed order and
 * passes them to newInstance, which calls the PBServiceManager constructor in the same order.
 */
package com.zalvono.projectkailash.photobackup;

import android.app.job.JobInfo;
import android.content.Context;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBServiceManager_Factory implements Factory<PBServiceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<JobInfo> jobInfoProvider;

  private final Provider<PBServiceAlarm> serviceAlarmProvider;

  /**
   * ConnectionManager is the only dependency taken from outside the photobackup package, from the
   * network data source.
   */
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<PBTaskManager> taskManagerProvider;

  private final Provider<PhotoBackupConfig> photoBackupConfigProvider;

  private final Provider<PBUploadManager> pbUploadManagerProvider;

  public PBServiceManager_Factory(Provider<Context> contextProvider, Provider<JobInfo> jobInfoProvider,
      Provider<PBServiceAlarm> serviceAlarmProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PBTaskManager> taskManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<PBUploadManager> pbUploadManagerProvider) {
    this.contextProvider = contextProvider;
    this.jobInfoProvider = jobInfoProvider;
    this.serviceAlarmProvider = serviceAlarmProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.photoBackupConfigProvider = photoBackupConfigProvider;
    this.pbUploadManagerProvider = pbUploadManagerProvider;
  }

  @Override
  public PBServiceManager get() {
    // Every call resolves all seven providers again and builds a new manager; if any provider
    // throws, no manager is made and the exception propagates.
    return newInstance(contextProvider.get(), jobInfoProvider.get(), serviceAlarmProvider.get(), connectionManagerProvider.get(), taskManagerProvider.get(), photoBackupConfigProvider.get(), pbUploadManagerProvider.get());
  }

  public static PBServiceManager_Factory create(Provider<Context> contextProvider,
      Provider<JobInfo> jobInfoProvider, Provider<PBServiceAlarm> serviceAlarmProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<PBTaskManager> taskManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<PBUploadManager> pbUploadManagerProvider) {
    return new PBServiceManager_Factory(contextProvider, jobInfoProvider, serviceAlarmProvider, connectionManagerProvider, taskManagerProvider, photoBackupConfigProvider, pbUploadManagerProvider);
  }

  /**
   * Arguments are positional, but each of the seven parameter types is distinct, so a call with
   * the values out of order fails to compile rather than mixing up dependencies.
   */
  public static PBServiceManager newInstance(Context context, JobInfo jobInfo,
      PBServiceAlarm serviceAlarm, ConnectionManager connectionManager, PBTaskManager taskManager,
      PhotoBackupConfig photoBackupConfig, PBUploadManager pbUploadManager) {
    return new PBServiceManager(context, jobInfo, serviceAlarm, connectionManager, taskManager, photoBackupConfig, pbUploadManager);
  }
}
