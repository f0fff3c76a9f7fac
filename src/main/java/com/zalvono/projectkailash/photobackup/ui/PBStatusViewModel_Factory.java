/*
 * Builds PBStatusViewModel objects from eight providers that are stored when the factory is made.
 * Each get() asks every provider for a value and passes the eight results, in order, to
 * newInstance, which calls the PBStatusViewModel constructor. Every get() therefore makes a new
 * view model. Dependencies are looked up only when a view model is requested, not when the factory
 * is built.
 */
package com.zalvono.projectkailash.photobackup.ui;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.device.LocalMappingManager;
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings;
import com.zalvono.projectkailash.photobackup.BackupPathHelper;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;
import com.zalvono.projectkailash.upload.UploadTaskManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBStatusViewModel_Factory implements Factory<PBStatusViewModel> {
  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<BackupPathHelper> backupPathHelperProvider;

  private final Provider<KWatcherSettings> watcherSettingsProvider;

  private final Provider<LocalMappingManager> localMappingManagerProvider;

  private final Provider<PhotoBackupConfig> photoBackupConfigProvider;

  /**
   * The field name differs from its type: it supplies the PBChooseSourceManager that becomes the
   * seventh constructor argument.
   */
  private final Provider<PBChooseSourceManager> backupSourceManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public PBStatusViewModel_Factory(Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<BackupPathHelper> backupPathHelperProvider,
      Provider<KWatcherSettings> watcherSettingsProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<PBChooseSourceManager> backupSourceManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.backupPathHelperProvider = backupPathHelperProvider;
    this.watcherSettingsProvider = watcherSettingsProvider;
    this.localMappingManagerProvider = localMappingManagerProvider;
    this.photoBackupConfigProvider = photoBackupConfigProvider;
    this.backupSourceManagerProvider = backupSourceManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are called in the listed order, and
   * any object a provider creates is made in that order. A null from any provider is passed on
   * unchecked.
   */
  @Override
  public PBStatusViewModel get() {
    return newInstance(uploadTaskManagerProvider.get(), userSettingsManagerProvider.get(), backupPathHelperProvider.get(), watcherSettingsProvider.get(), localMappingManagerProvider.get(), photoBackupConfigProvider.get(), backupSourceManagerProvider.get(), preferenceManagerProvider.get());
  }

  /**
   * Does the same as the constructor but returns the concrete factory type. Factory extends
   * Provider, so the result can be used wherever a Provider of the view model is expected.
   */
  public static PBStatusViewModel_Factory create(
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<BackupPathHelper> backupPathHelperProvider,
      Provider<KWatcherSettings> watcherSettingsProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<PBChooseSourceManager> backupSourceManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new PBStatusViewModel_Factory(uploadTaskManagerProvider, userSettingsManagerProvider, backupPathHelperProvider, watcherSettingsProvider, localMappingManagerProvider, photoBackupConfigProvider, backupSourceManagerProvider, preferenceManagerProvider);
  }

  /**
   * Static, so a caller that already holds the values can build the view model without providers.
   * The eight parameter types are all different, so a swapped argument fails to compile.
   */
  public static PBStatusViewModel newInstance(UploadTaskManager uploadTaskManager,
      UserSettingsManager userSettingsManager, BackupPathHelper backupPathHelper,
      KWatcherSettings watcherSettings, LocalMappingManager localMappingManager,
      PhotoBackupConfig photoBackupConfig, PBChooseSourceManager backupSourceManager,
      PreferenceManager preferenceManager) {
    return new PBStatusViewModel(uploadTaskManager, userSettingsManager, backupPathHelper, watcherSettings, localMappingManager, photoBackupConfig, backupSourceManager, preferenceManager);
  }
}
