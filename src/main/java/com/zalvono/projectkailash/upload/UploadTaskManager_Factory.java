/*
 * Assembles UploadTaskManager from eight dependencies: an Android Context, two ObjectBox helpers,
 * a LocalMappingManager, PhotoBackupConfig, a ProviderManager, an UpgradeGen2PreferenceManager and
 * a ConnectionManager. The factory stores one Provider for each. On get() it asks each Provider
 * for a value and forwards all eight to newInstance, which calls the constructor. Because
 * ProviderManager arrives through its own Provider, building an UploadTaskManager may in turn
 * build a ProviderManager and its three upload providers. LoginService and
 * UploadTaskCompletedHelper both take Providers of UploadTaskManager.
 */
package com.zalvono.projectkailash.upload;

import android.content.Context;

import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.device.LocalMappingManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper;
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadTaskManager_Factory implements Factory<UploadTaskManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider;

  private final Provider<LocalMappingManager> localMappingManagerProvider;

  private final Provider<PhotoBackupConfig> photoBackupConfigProvider;

  private final Provider<ProviderManager> providerManagerProvider;

  private final Provider<UpgradeGen2PreferenceManager> upgradeGen2PreferenceManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public UploadTaskManager_Factory(Provider<Context> contextProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<ProviderManager> providerManagerProvider,
      Provider<UpgradeGen2PreferenceManager> upgradeGen2PreferenceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.contextProvider = contextProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.uploadObjectBoxHelperProvider = uploadObjectBoxHelperProvider;
    this.localMappingManagerProvider = localMappingManagerProvider;
    this.photoBackupConfigProvider = photoBackupConfigProvider;
    this.providerManagerProvider = providerManagerProvider;
    this.upgradeGen2PreferenceManagerProvider = upgradeGen2PreferenceManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public UploadTaskManager get() {
    // Java evaluates arguments left to right, so the eight get() calls run in the listed order,
    // from Context to ConnectionManager. If one throws, the later Providers are not asked and no
    // UploadTaskManager is built. Every successful call returns a new UploadTaskManager.
    return newInstance(contextProvider.get(), objectBoxHelperProvider.get(), uploadObjectBoxHelperProvider.get(), localMappingManagerProvider.get(), photoBackupConfigProvider.get(), providerManagerProvider.get(), upgradeGen2PreferenceManagerProvider.get(), connectionManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor. Only Providers are captured, so nothing is instantiated
   * until get() runs.
   */
  public static UploadTaskManager_Factory create(Provider<Context> contextProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UploadObjectBoxHelper> uploadObjectBoxHelperProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<ProviderManager> providerManagerProvider,
      Provider<UpgradeGen2PreferenceManager> upgradeGen2PreferenceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new UploadTaskManager_Factory(contextProvider, objectBoxHelperProvider, uploadObjectBoxHelperProvider, localMappingManagerProvider, photoBackupConfigProvider, providerManagerProvider, upgradeGen2PreferenceManagerProvider, connectionManagerProvider);
  }

  /**
   * Builds the manager without Providers for callers that already hold all eight objects. The
   * argument order matches the UploadTaskManager constructor position by position.
   */
  public static UploadTaskManager newInstance(Context context, ObjectBoxHelper objectBoxHelper,
      UploadObjectBoxHelper uploadObjectBoxHelper, LocalMappingManager localMappingManager,
      PhotoBackupConfig photoBackupConfig, ProviderManager providerManager,
      UpgradeGen2PreferenceManager upgradeGen2PreferenceManager,
      ConnectionManager connectionManager) {
    return new UploadTaskManager(context, objectBoxHelper, uploadObjectBoxHelper, localMappingManager, photoBackupConfig, providerManager, upgradeGen2PreferenceManager, connectionManager);
  }
}
