/*
 * Builds a ShareBottomSheetHelper from three providers: a Context, an ImageRepository and an
 * AlbumRepository. get() resolves each provider once per call, in that order, and passes the
 * results to newInstance, which calls the constructor directly. create() only wraps the providers,
 * so nothing is resolved until get() runs.
 */
package com.zalvono.projectkailash.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareBottomSheetHelper_Factory implements Factory<ShareBottomSheetHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<AlbumRepository> albumRepoProvider;

  public ShareBottomSheetHelper_Factory(Provider<Context> contextProvider,
      Provider<ImageRepository> imageRepoProvider, Provider<AlbumRepository> albumRepoProvider) {
    this.contextProvider = contextProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.albumRepoProvider = albumRepoProvider;
  }

  @Override
  public ShareBottomSheetHelper get() {
    return newInstance(contextProvider.get(), imageRepoProvider.get(), albumRepoProvider.get());
  }

  public static ShareBottomSheetHelper_Factory create(Provider<Context> contextProvider,
      Provider<ImageRepository> imageRepoProvider, Provider<AlbumRepository> albumRepoProvider) {
    return new ShareBottomSheetHelper_Factory(contextProvider, imageRepoProvider, albumRepoProvider);
  }

  /**
   * Static entry that skips the providers, so code that already holds the three dependencies can
   * build the helper without a factory instance.
   */
  public static ShareBottomSheetHelper newInstance(Context context,
      ImageRepository imageRepo, AlbumRepository albumRepo) {
    return new ShareBottomSheetHelper(context, imageRepo, albumRepo);
  }
}
