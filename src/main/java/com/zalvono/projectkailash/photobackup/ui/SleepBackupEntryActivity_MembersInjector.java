/*
 * Sets the fields of an existing SleepBackupEntryActivity from four providers. The Android
 * injector goes first, through DaggerAppCompatActivity's injector. Then the analytics helper, the
 * upload task manager and the PBStatusLiveData are set, in that order, through the static helpers
 * below. Providers are stored when the injector is made and are resolved only inside
 * injectMembers.
 */
package com.zalvono.projectkailash.photobackup.ui;

import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SleepBackupEntryActivity_MembersInjector implements MembersInjector<SleepBackupEntryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<PBStatusLiveData> backupStatusProvider;

  public SleepBackupEntryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<PBStatusLiveData> backupStatusProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.backupStatusProvider = backupStatusProvider;
  }

  /**
   * Forwards to the constructor; each call gives a new injector that shares the given provider
   * references.
   */
  public static MembersInjector<SleepBackupEntryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<PBStatusLiveData> backupStatusProvider) {
    return new SleepBackupEntryActivity_MembersInjector(androidInjectorProvider, firebaseAnalyticsHelperProvider, uploadTaskManagerProvider, backupStatusProvider);
  }

  /**
   * Every call runs each provider's get() once and overwrites the four fields. Values, including
   * null, are stored without checks.
   */
  @Override
  public void injectMembers(SleepBackupEntryActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectUploadTaskManager(instance, uploadTaskManagerProvider.get());
    injectBackupStatus(instance, backupStatusProvider.get());
  }

  /**
   * The helpers are public and static and assign fields directly. So the fields cannot be private,
   * and one field can be set without an injector.
   */
  public static void injectFirebaseAnalyticsHelper(SleepBackupEntryActivity instance,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    instance.firebaseAnalyticsHelper = firebaseAnalyticsHelper;
  }

  public static void injectUploadTaskManager(SleepBackupEntryActivity instance,
      UploadTaskManager uploadTaskManager) {
    instance.uploadTaskManager = uploadTaskManager;
  }

  /**
   * Writes a PBStatusLiveData into the field named backupStatus, the same type that
   * SleepBackupActivity holds as pbStatusLiveData.
   */
  public static void injectBackupStatus(SleepBackupEntryActivity instance,
      PBStatusLiveData backupStatus) {
    instance.backupStatus = backupStatus;
  }
}
