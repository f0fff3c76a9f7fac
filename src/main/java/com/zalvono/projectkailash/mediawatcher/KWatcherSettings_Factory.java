/*
 * Builds KWatcherSettings for Dagger from a PhotoBackupConfig supplied by a stored provider. get()
 * fetches that config on each call and passes it to newInstance, which calls the constructor, and
 * create() wraps the provider in a new factory.
 */
package com.zalvono.projectkailash.mediawatcher;

import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KWatcherSettings_Factory implements Factory<KWatcherSettings> {
  /**
   * This is the sole dependency, and each get() call reads it exactly once.
   */
  private final Provider<PhotoBackupConfig> oldBackupConfigProvider;

  public KWatcherSettings_Factory(Provider<PhotoBackupConfig> oldBackupConfigProvider) {
    this.oldBackupConfigProvider = oldBackupConfigProvider;
  }

  @Override
  public KWatcherSettings get() {
    return newInstance(oldBackupConfigProvider.get());
  }

  public static KWatcherSettings_Factory create(
      Provider<PhotoBackupConfig> oldBackupConfigProvider) {
    return new KWatcherSettings_Factory(oldBackupConfigProvider);
  }

  public static KWatcherSettings newInstance(PhotoBackupConfig oldPhotoBackupConfig) {
    return new KWatcherSettings(oldPhotoBackupConfig);
  }
}
