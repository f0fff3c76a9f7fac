package com.zalvono.projectkailash.photobackup.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBChooseSourceViewModel_Factory implements Factory<PBChooseSourceViewModel> {
  private final Provider<PBChooseSourceManager> backupSourceManagerProvider;

  public PBChooseSourceViewModel_Factory(
      Provider<PBChooseSourceManager> backupSourceManagerProvider) {
    this.backupSourceManagerProvider = backupSourceManagerProvider;
  }

  @Override
  public PBChooseSourceViewModel get() {
    // The view model gets whatever manager the provider hands back, which is shared or new
    // depending on how that type is bound.
    return newInstance(backupSourceManagerProvider.get());
  }

  public static PBChooseSourceViewModel_Factory create(
      Provider<PBChooseSourceManager> backupSourceManagerProvider) {
    return new PBChooseSourceViewModel_Factory(backupSourceManagerProvider);
  }

  public static PBChooseSourceViewModel newInstance(PBChooseSourceManager backupSourceManager) {
    return new PBChooseSourceViewModel(backupSourceManager);
  }
}
