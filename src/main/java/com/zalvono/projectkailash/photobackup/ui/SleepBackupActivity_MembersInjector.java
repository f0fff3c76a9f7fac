/*
 * Fills in the fields of an existing SleepBackupActivity from five providers. injectMembers first
 * passes the Android injector to DaggerAppCompatActivity's injector. It then resolves the other
 * four providers and writes each value into its field through the matching public static helper.
 * Only the Android injector goes through a superclass injector; the other four fields are declared
 * on SleepBackupActivity and assigned directly.
 */
package com.zalvono.projectkailash.photobackup.ui;

import com.zalvono.projectkailash.thumbcontributor.ui.ThumbContributorStatusHelper;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SleepBackupActivity_MembersInjector implements MembersInjector<SleepBackupActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PeriodUserDataHelper> periodUserDataHelperProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  /**
   * Supplies a PBStatusLiveData. PBStatusLiveData_Factory makes a new one on each get(), so
   * whether this activity shares an object with others depends on how the type is bound.
   */
  private final Provider<PBStatusLiveData> pbStatusLiveDataProvider;

  private final Provider<ThumbContributorStatusHelper> thumbContributorStatusHelperProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public SleepBackupActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PeriodUserDataHelper> periodUserDataHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<PBStatusLiveData> pbStatusLiveDataProvider,
      Provider<ThumbContributorStatusHelper> thumbContributorStatusHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.periodUserDataHelperProvider = periodUserDataHelperProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.pbStatusLiveDataProvider = pbStatusLiveDataProvider;
    this.thumbContributorStatusHelperProvider = thumbContributorStatusHelperProvider;
  }

  public static MembersInjector<SleepBackupActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PeriodUserDataHelper> periodUserDataHelperProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<PBStatusLiveData> pbStatusLiveDataProvider,
      Provider<ThumbContributorStatusHelper> thumbContributorStatusHelperProvider) {
    return new SleepBackupActivity_MembersInjector(androidInjectorProvider, periodUserDataHelperProvider, uploadTaskManagerProvider, pbStatusLiveDataProvider, thumbContributorStatusHelperProvider);
  }

  /**
   * Each call asks every provider again, so injecting twice replaces all five fields. A null from
   * a provider is stored unchanged.
   */
  @Override
  public void injectMembers(SleepBackupActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPeriodUserDataHelper(instance, periodUserDataHelperProvider.get());
    injectUploadTaskManager(instance, uploadTaskManagerProvider.get());
    injectPbStatusLiveData(instance, pbStatusLiveDataProvider.get());
    injectThumbContributorStatusHelper(instance, thumbContributorStatusHelperProvider.get());
  }

  /**
   * Direct field assignment requires the field to be visible from this package. The method is
   * public and static, so one field can be set without an injector instance.
   */
  public static void injectPeriodUserDataHelper(SleepBackupActivity instance,
      PeriodUserDataHelper periodUserDataHelper) {
    instance.periodUserDataHelper = periodUserDataHelper;
  }

  public static void injectUploadTaskManager(SleepBackupActivity instance,
      UploadTaskManager uploadTaskManager) {
    instance.uploadTaskManager = uploadTaskManager;
  }

  /**
   * Here the field is named pbStatusLiveData. The entry activity's injector stores the same type
   * in a field named backupStatus.
   */
  public static void injectPbStatusLiveData(SleepBackupActivity instance,
      PBStatusLiveData pbStatusLiveData) {
    instance.pbStatusLiveData = pbStatusLiveData;
  }

  public static void injectThumbContributorStatusHelper(SleepBackupActivity instance,
      ThumbContributorStatusHelper thumbContributorStatusHelper) {
    instance.thumbContributorStatusHelper = thumbContributorStatusHelper;
  }
}
