/*
 * Builds PBReleaseSpaceAdapter objects for Dagger from a single PBChooseSourceManager provider.
 * get resolves that provider and passes the result through newInstance, so each call constructs a
 * new adapter. create wraps the constructor.
 */
package com.zalvono.projectkailash.photobackup.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBReleaseSpaceAdapter_Factory implements Factory<PBReleaseSpaceAdapter> {
  private final Provider<PBChooseSourceManager> backupSourceManagerProvider;

  public PBReleaseSpaceAdapter_Factory(
      Provider<PBChooseSourceManager> backupSourceManagerProvider) {
    this.backupSourceManagerProvider = backupSourceManagerProvider;
  }

  @Override
  public PBReleaseSpaceAdapter get() {
    return newInstance(backupSourceManagerProvider.get());
  }

  public static PBReleaseSpaceAdapter_Factory create(
      Provider<PBChooseSourceManager> backupSourceManagerProvider) {
    return new PBReleaseSpaceAdapter_Factory(backupSourceManagerProvider);
  }

  /**
   * Lets callers build an adapter from an existing manager without going through any provider.
   */
  public static PBReleaseSpaceAdapter newInstance(PBChooseSourceManager backupSourceManager) {
    return new PBReleaseSpaceAdapter(backupSourceManager);
  }
}
