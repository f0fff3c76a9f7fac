/*
 * Populates seven fields of a PBJobService: service manager, alarm, task manager, config,
 * ObjectBox helper, upload manager and image repository. The constructor and create take the
 * providers in the same order. injectMembers calls one static setter per field in that order and
 * fetches each value with its own get() at injection time. The setters can also set one field on
 * their own.
 */
package com.zalvono.projectkailash.photobackup;

import com.zalvono.projectkailash.datasource.ImageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBJobService_MembersInjector implements MembersInjector<PBJobService> {
  private final Provider<PBServiceManager> serviceManagerProvider;

  private final Provider<PBServiceAlarm> serviceAlarmProvider;

  private final Provider<PBTaskManager> taskManagerProvider;

  private final Provider<PhotoBackupConfig> photoBackupConfigProvider;

  private final Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider;

  private final Provider<PBUploadManager> uploadManagerProvider;

  private final Provider<ImageRepository> imageRepoProvider;

  /**
   * Parameters are positional, but all seven types differ, so passing providers in the wrong order
   * fails to compile instead of mixing up fields.
   */
  public PBJobService_MembersInjector(
      Provider<PBServiceManager> serviceManagerProvider,
      Provider<PBServiceAlarm> serviceAlarmProvider,
      Provider<PBTaskManager> taskManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider,
      Provider<PBUploadManager> uploadManagerProvider,
      Provider<ImageRepository> imageRepoProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.serviceAlarmProvider = serviceAlarmProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.photoBackupConfigProvider = photoBackupConfigProvider;
    this.pbObjectBoxHelperProvider = pbObjectBoxHelperProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.imageRepoProvider = imageRepoProvider;
  }

  public static MembersInjector<PBJobService> create(
      Provider<PBServiceManager> serviceManagerProvider,
      Provider<PBServiceAlarm> serviceAlarmProvider,
      Provider<PBTaskManager> taskManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider,
      Provider<PBUploadManager> uploadManagerProvider,
      Provider<ImageRepository> imageRepoProvider) {
    // Passes the providers through unchanged; no provider is called until injectMembers runs, so
    // building the injector creates no dependency.
    return new PBJobService_MembersInjector(serviceManagerProvider, serviceAlarmProvider, taskManagerProvider, photoBackupConfigProvider, pbObjectBoxHelperProvider, uploadManagerProvider, imageRepoProvider);
  }

  @Override
  public void injectMembers(PBJobService instance) {
    // Values are fetched one at a time in field order; if a provider throws partway, fields set
    // earlier stay assigned and the rest keep their previous values.
    injectServiceManager(instance, serviceManagerProvider.get());
    injectServiceAlarm(instance, serviceAlarmProvider.get());
    injectTaskManager(instance, taskManagerProvider.get());
    injectPhotoBackupConfig(instance, photoBackupConfigProvider.get());
    injectPbObjectBoxHelper(instance, pbObjectBoxHelperProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
    injectImageRepo(instance, imageRepoProvider.get());
  }

  public static void injectServiceManager(PBJobService instance, PBServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectServiceAlarm(PBJobService instance, PBServiceAlarm serviceAlarm) {
    instance.serviceAlarm = serviceAlarm;
  }

  public static void injectTaskManager(PBJobService instance, PBTaskManager taskManager) {
    instance.taskManager = taskManager;
  }

  public static void injectPhotoBackupConfig(PBJobService instance,
      PhotoBackupConfig photoBackupConfig) {
    instance.photoBackupConfig = photoBackupConfig;
  }

  public static void injectPbObjectBoxHelper(PBJobService instance,
      PBObjectBoxHelper pbObjectBoxHelper) {
    instance.pbObjectBoxHelper = pbObjectBoxHelper;
  }

  public static void injectUploadManager(PBJobService instance, PBUploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }

  public static void injectImageRepo(PBJobService instance, ImageRepository imageRepo) {
    // Assigns with no checks; a null argument leaves the field null.
    instance.imageRepo = imageRepo;
  }
}
