/*
 * Creates a PhotoBackupConfig from SharedPreferences for Dagger. get() reads the preferences
 * provider on each call and passes the result to newInstance, which calls the constructor, while
 * create() wraps a provider in a new factory.
 */
package com.zalvono.projectkailash.photobackup;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoBackupConfig_Factory implements Factory<PhotoBackupConfig> {
  private final Provider<SharedPreferences> prefProvider;

  public PhotoBackupConfig_Factory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public PhotoBackupConfig get() {
    return newInstance(prefProvider.get());
  }

  public static PhotoBackupConfig_Factory create(Provider<SharedPreferences> prefProvider) {
    return new PhotoBackupConfig_Factory(prefProvider);
  }

  public static PhotoBackupConfig newInstance(SharedPreferences pref) {
    return new PhotoBackupConfig(pref);
  }
}
