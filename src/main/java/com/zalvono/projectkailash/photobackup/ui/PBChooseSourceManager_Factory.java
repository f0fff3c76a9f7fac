package com.zalvono.projectkailash.photobackup.ui;

import com.zalvono.projectkailash.datasource.device.LocalMappingManager;
import com.zalvono.projectkailash.photobackup.BackupRuleHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBChooseSourceManager_Factory implements Factory<PBChooseSourceManager> {
  private final Provider<LocalMappingManager> localMappingManagerProvider;

  private final Provider<BackupRuleHelper> backupRuleHelperProvider;

  public PBChooseSourceManager_Factory(Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<BackupRuleHelper> backupRuleHelperProvider) {
    this.localMappingManagerProvider = localMappingManagerProvider;
    this.backupRuleHelperProvider = backupRuleHelperProvider;
  }

  @Override
  public PBChooseSourceManager get() {
    // If the LocalMappingManager provider throws, the BackupRuleHelper provider is never asked.
    return newInstance(localMappingManagerProvider.get(), backupRuleHelperProvider.get());
  }

  public static PBChooseSourceManager_Factory create(
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<BackupRuleHelper> backupRuleHelperProvider) {
    return new PBChooseSourceManager_Factory(localMappingManagerProvider, backupRuleHelperProvider);
  }

  /**
   * Takes resolved values directly, so a manager can be built without any providers.
   */
  public static PBChooseSourceManager newInstance(LocalMappingManager localMappingManager,
      BackupRuleHelper backupRuleHelper) {
    return new PBChooseSourceManager(localMappingManager, backupRuleHelper);
  }
}
