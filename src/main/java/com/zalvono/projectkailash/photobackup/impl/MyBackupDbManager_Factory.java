/*
 * Creates a MyBackupDbManager around a PBObjectBoxHelper taken from a provider. get() asks the
 * provider on every call and passes the helper to newInstance, and create() only stores the
 * provider.
 */
package com.zalvono.projectkailash.photobackup.impl;

import com.zalvono.projectkailash.photobackup.PBObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBackupDbManager_Factory implements Factory<MyBackupDbManager> {
  private final Provider<PBObjectBoxHelper> objectBoxHelperProvider;

  public MyBackupDbManager_Factory(Provider<PBObjectBoxHelper> objectBoxHelperProvider) {
    this.objectBoxHelperProvider = objectBoxHelperProvider;
  }

  @Override
  public MyBackupDbManager get() {
    // Whether managers share one helper depends on what the provider returns, not on this factory.
    return newInstance(objectBoxHelperProvider.get());
  }

  public static MyBackupDbManager_Factory create(
      Provider<PBObjectBoxHelper> objectBoxHelperProvider) {
    return new MyBackupDbManager_Factory(objectBoxHelperProvider);
  }

  public static MyBackupDbManager newInstance(PBObjectBoxHelper objectBoxHelper) {
    return new MyBackupDbManager(objectBoxHelper);
  }
}
