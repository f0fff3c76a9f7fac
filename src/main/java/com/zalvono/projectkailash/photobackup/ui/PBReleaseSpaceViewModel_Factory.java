/*
 * Creates PBReleaseSpaceViewModel objects for Dagger from three providers: a Context, a
 * PBObjectBoxHelper and a PBChooseSourceManager. get resolves all three on every call and forwards
 * them through newInstance, so each call yields a new view model. create is a static alias for the
 * constructor.
 */
package com.zalvono.projectkailash.photobackup.ui;

import android.content.Context;

import com.zalvono.projectkailash.photobackup.PBObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBReleaseSpaceViewModel_Factory implements Factory<PBReleaseSpaceViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider;

  private final Provider<PBChooseSourceManager> backupSourceManagerProvider;

  public PBReleaseSpaceViewModel_Factory(Provider<Context> contextProvider,
      Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider,
      Provider<PBChooseSourceManager> backupSourceManagerProvider) {
    this.contextProvider = contextProvider;
    this.pbObjectBoxHelperProvider = pbObjectBoxHelperProvider;
    this.backupSourceManagerProvider = backupSourceManagerProvider;
  }

  @Override
  public PBReleaseSpaceViewModel get() {
    // The three values are passed by position as context, helper, then manager. This order must
    // match the PBReleaseSpaceViewModel constructor, and all three are resolved before the view
    // model is constructed.
    return newInstance(contextProvider.get(), pbObjectBoxHelperProvider.get(), backupSourceManagerProvider.get());
  }

  public static PBReleaseSpaceViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider,
      Provider<PBChooseSourceManager> backupSourceManagerProvider) {
    return new PBReleaseSpaceViewModel_Factory(contextProvider, pbObjectBoxHelperProvider, backupSourceManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static PBReleaseSpaceViewModel newInstance(Context context,
      PBObjectBoxHelper pbObjectBoxHelper, PBChooseSourceManager backupSourceManager) {
    return new PBReleaseSpaceViewModel(context, pbObjectBoxHelper, backupSourceManager);
  }
}
