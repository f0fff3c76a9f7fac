/*
 * Builds CertificateManager objects for the Dagger graph from a ConnectionManager provider and an
 * UploadTaskManager provider. get resolves both providers on each call and passes the results to
 * newInstance, which calls the constructor. create is a static way to build the factory.
 */
package com.zalvono.projectkailash.datasource;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.upload.UploadTaskManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificateManager_Factory implements Factory<CertificateManager> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  public CertificateManager_Factory(Provider<ConnectionManager> connectionManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
  }

  /**
   * connectionManagerProvider is asked first. If it throws, the upload task manager provider is
   * never asked.
   */
  @Override
  public CertificateManager get() {
    return newInstance(connectionManagerProvider.get(), uploadTaskManagerProvider.get());
  }

  public static CertificateManager_Factory create(
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider) {
    return new CertificateManager_Factory(connectionManagerProvider, uploadTaskManagerProvider);
  }

  /**
   * Callers holding both objects can build a CertificateManager here without any provider.
   */
  public static CertificateManager newInstance(ConnectionManager connectionManager,
      UploadTaskManager uploadTaskManager) {
    return new CertificateManager(connectionManager, uploadTaskManager);
  }
}
