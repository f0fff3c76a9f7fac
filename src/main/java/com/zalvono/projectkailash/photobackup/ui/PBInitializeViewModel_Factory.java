/*
 * Creates PBInitializeViewModel objects from six dependencies. get pulls one value from each
 * stored provider and passes them to newInstance, which calls the view model's constructor in the
 * same order; the constructor and create only store the providers. Nothing is cached, so every get
 * call yields a new view model.
 */
package com.zalvono.projectkailash.photobackup.ui;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.device.LocalMappingManager;
import com.zalvono.projectkailash.photobackup.BackupPathHelper;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBInitializeViewModel_Factory implements Factory<PBInitializeViewModel> {
  private final Provider<PhotoBackupConfig> photoBackupConfigProvider;

  /**
   * The field name says backupSourceManager but its type is PBChooseSourceManager. Its value fills
   * the backupSourceManager parameter, the second constructor argument.
   */
  private final Provider<PBChooseSourceManager> backupSourceManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<LocalMappingManager> localMappingManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<BackupPathHelper> backupPathHelperProvider;

  public PBInitializeViewModel_Factory(Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<PBChooseSourceManager> backupSourceManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<BackupPathHelper> backupPathHelperProvider) {
    this.photoBackupConfigProvider = photoBackupConfigProvider;
    this.backupSourceManagerProvider = backupSourceManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.localMappingManagerProvider = localMappingManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.backupPathHelperProvider = backupPathHelperProvider;
  }

  /**
   * Providers are read in field order, from photoBackupConfigProvider to backupPathHelperProvider.
   * If one of them throws, no view model is built and the values already fetched are dropped.
   */
  @Override
  public PBInitializeViewModel get() {
    return newInstance(photoBackupConfigProvider.get(), backupSourceManagerProvider.get(), preferenceManagerProvider.get(), localMappingManagerProvider.get(), userSettingsManagerProvider.get(), backupPathHelperProvider.get());
  }

  public static PBInitializeViewModel_Factory create(
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<PBChooseSourceManager> backupSourceManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<BackupPathHelper> backupPathHelperProvider) {
    return new PBInitializeViewModel_Factory(photoBackupConfigProvider, backupSourceManagerProvider, preferenceManagerProvider, localMappingManagerProvider, userSettingsManagerProvider, backupPathHelperProvider);
  }

  /**
   * Lets a caller build the view model from objects it already holds, without going through
   * providers. All six parameter types differ, so reordering the arguments fails to compile
   * instead of passing a value into the wrong slot.
   */
  public static PBInitializeViewModel newInstance(PhotoBackupConfig photoBackupConfig,
      PBChooseSourceManager backupSourceManager, PreferenceManager preferenceManager,
      LocalMappingManager localMappingManager, UserSettingsManager userSettingsManager,
      BackupPathHelper backupPathHelper) {
    return new PBInitializeViewModel(photoBackupConfig, backupSourceManager, preferenceManager, localMappingManager, userSettingsManager, backupPathHelper);
  }
}
