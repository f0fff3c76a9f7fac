/*
 * Produces a MyBackupCallbackHandler wired to an ImageRepository, a PhotoBackupConfig and a
 * ConnectionManager. get() resolves the three providers on each call and hands the results to
 * newInstance, which invokes the constructor. create() merely wraps the providers for later
 * resolution.
 */
package com.zalvono.projectkailash.photobackup.impl;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBackupCallbackHandler_Factory implements Factory<MyBackupCallbackHandler> {
  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<PhotoBackupConfig> backupConfigProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  public MyBackupCallbackHandler_Factory(Provider<ImageRepository> imageRepoProvider,
      Provider<PhotoBackupConfig> backupConfigProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.imageRepoProvider = imageRepoProvider;
    this.backupConfigProvider = backupConfigProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public MyBackupCallbackHandler get() {
    // No instance is cached here, so two calls produce two handlers, each built from whatever
    // instances its providers return at that moment.
    return newInstance(imageRepoProvider.get(), backupConfigProvider.get(), connectionManagerProvider.get());
  }

  public static MyBackupCallbackHandler_Factory create(Provider<ImageRepository> imageRepoProvider,
      Provider<PhotoBackupConfig> backupConfigProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new MyBackupCallbackHandler_Factory(imageRepoProvider, backupConfigProvider, connectionManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold the three resolved dependencies.
   */
  public static MyBackupCallbackHandler newInstance(ImageRepository imageRepo,
      PhotoBackupConfig backupConfig, ConnectionManager connectionManager) {
    return new MyBackupCallbackHandler(imageRepo, backupConfig, connectionManager);
  }
}
