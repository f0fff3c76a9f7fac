/*
 * Builds MyBackupSettings from a PhotoBackupConfig supplied by a provider. The config is resolved
 * again on each get() and passed to newInstance, which calls the constructor.
 */
package com.zalvono.projectkailash.photobackup.impl;

import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBackupSettings_Factory implements Factory<MyBackupSettings> {
  private final Provider<PhotoBackupConfig> oldBackupConfigProvider;

  public MyBackupSettings_Factory(Provider<PhotoBackupConfig> oldBackupConfigProvider) {
    this.oldBackupConfigProvider = oldBackupConfigProvider;
  }

  @Override
  public MyBackupSettings get() {
    return newInstance(oldBackupConfigProvider.get());
  }

  public static MyBackupSettings_Factory create(
      Provider<PhotoBackupConfig> oldBackupConfigProvider) {
    return new MyBackupSettings_Factory(oldBackupConfigProvider);
  }

  /**
   * Usable without providers when a PhotoBackupConfig is already at hand; the factory holds no
   * state besides its provider.
   */
  public static MyBackupSettings newInstance(PhotoBackupConfig oldBackupConfig) {
    return new MyBackupSettings(oldBackupConfig);
  }
}
