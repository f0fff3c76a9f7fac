/*
 * Fills the two injectable fields of an already constructed SleepBackupPromoteSheet with values
 * from the providers this injector was built with. injectMembers pulls a PreferenceManager and
 * then an UploadTaskManager, and hands each to a static setter that writes the field directly. The
 * sheet must therefore exist before injection, and its fields must be reachable from this package.
 */
package com.zalvono.projectkailash.photobackup.ui;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.upload.UploadTaskManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SleepBackupPromoteSheet_MembersInjector implements MembersInjector<SleepBackupPromoteSheet> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  public SleepBackupPromoteSheet_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
  }

  public static MembersInjector<SleepBackupPromoteSheet> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    return new SleepBackupPromoteSheet_MembersInjector(preferenceManagerProvider, uploadTaskManagerProvider);
  }

  @Override
  public void injectMembers(SleepBackupPromoteSheet instance) {
    // Providers are queried on each injectMembers call, not at construction, so each sheet gets
    // whatever the providers return at that moment.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectUploadTaskManager(instance, uploadTaskManagerProvider.get());
  }

  public static void injectPreferenceManager(SleepBackupPromoteSheet instance,
      PreferenceManager preferenceManager) {
    // A plain field write; a null instance throws NullPointerException here, and a second
    // injection overwrites the first value.
    instance.preferenceManager = preferenceManager;
  }

  public static void injectUploadTaskManager(SleepBackupPromoteSheet instance,
      UploadTaskManager uploadTaskManager) {
    instance.uploadTaskManager = uploadTaskManager;
  }
}
