/*
 * Provides UpgradeGen2ManagerFactory objects, which take a PBObjectBoxHelper, a PhotoBackupConfig
 * and an UpgradeGen2PreferenceManager. The last of these can be supplied by
 * UpgradeGen2PreferenceManager_Factory in this package. In that case, a get() here also builds a
 * preference manager from SharedPreferences through that factory's get().
 */
package com.zalvono.projectkailash.util.migrate.gen2;

import com.zalvono.projectkailash.photobackup.PBObjectBoxHelper;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeGen2Manager_Factory implements Factory<UpgradeGen2Manager> {
  private final Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider;

  private final Provider<PhotoBackupConfig> photoBackupConfigProvider;

  private final Provider<UpgradeGen2PreferenceManager> upgradePrefManagerProvider;

  public UpgradeGen2Manager_Factory(Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<UpgradeGen2PreferenceManager> upgradePrefManagerProvider) {
    this.pbObjectBoxHelperProvider = pbObjectBoxHelperProvider;
    this.photoBackupConfigProvider = photoBackupConfigProvider;
    this.upgradePrefManagerProvider = upgradePrefManagerProvider;
  }

  @Override
  public UpgradeGen2Manager get() {
    // Resolves the three providers left to right and builds a new manager with them. No value is
    // cached between calls, so each call repeats all three lookups.
    return newInstance(pbObjectBoxHelperProvider.get(), photoBackupConfigProvider.get(), upgradePrefManagerProvider.get());
  }

  public static UpgradeGen2Manager_Factory create(
      Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<UpgradeGen2PreferenceManager> upgradePrefManagerProvider) {
    return new UpgradeGen2Manager_Factory(pbObjectBoxHelperProvider, photoBackupConfigProvider, upgradePrefManagerProvider);
  }

  /**
   * Direct constructor call for callers that already hold all three dependencies.
   */
  public static UpgradeGen2Manager newInstance(PBObjectBoxHelper pbObjectBoxHelper,
      PhotoBackupConfig photoBackupConfig, UpgradeGen2PreferenceManager upgradePrefManager) {
    return new UpgradeGen2Manager(pbObjectBoxHelper, photoBackupConfig, upgradePrefManager);
  }
}
