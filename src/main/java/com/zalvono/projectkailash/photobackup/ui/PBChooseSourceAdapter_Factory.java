package com.zalvono.projectkailash.photobackup.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBChooseSourceAdapter_Factory implements Factory<PBChooseSourceAdapter> {
  private final Provider<PBChooseSourceManager> backupSourceManagerProvider;

  public PBChooseSourceAdapter_Factory(
      Provider<PBChooseSourceManager> backupSourceManagerProvider) {
    this.backupSourceManagerProvider = backupSourceManagerProvider;
  }

  @Override
  public PBChooseSourceAdapter get() {
    // The manager is resolved before the adapter is built, so a provider that throws yields no
    // adapter.
    return newInstance(backupSourceManagerProvider.get());
  }

  public static PBChooseSourceAdapter_Factory create(
      Provider<PBChooseSourceManager> backupSourceManagerProvider) {
    return new PBChooseSourceAdapter_Factory(backupSourceManagerProvider);
  }

  public static PBChooseSourceAdapter newInstance(PBChooseSourceManager backupSourceManager) {
    return new PBChooseSourceAdapter(backupSourceManager);
  }
}
