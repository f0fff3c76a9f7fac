/*
 * Dagger Factory that assembles a ThumbDraweeBindingHelper from six dependencies: a Context,
 * image, album and folder repositories, a ConnectionManager and a ThumbCacheManager. The
 * constructor and create only store the providers, and nothing is resolved until get(). get()
 * pulls one value from each provider and hands them to newInstance, so every call yields a new
 * helper.
 */
package com.zalvono.projectkailash.util;

import android.content.Context;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.FolderRepository;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.ThumbCacheManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbDraweeBindingHelper_Factory implements Factory<ThumbDraweeBindingHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<AlbumRepository> albumRepoProvider;

  private final Provider<FolderRepository> folderRepoProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ThumbCacheManager> thumbCacheManagerProvider;

  /**
   * The parameter order here must match create and newInstance. The image, album and folder
   * repositories are distinct types, so mixing them up fails to compile instead of misrouting a
   * dependency.
   */
  public ThumbDraweeBindingHelper_Factory(Provider<Context> contextProvider,
      Provider<ImageRepository> imageRepoProvider, Provider<AlbumRepository> albumRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ThumbCacheManager> thumbCacheManagerProvider) {
    this.contextProvider = contextProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.albumRepoProvider = albumRepoProvider;
    this.folderRepoProvider = folderRepoProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.thumbCacheManagerProvider = thumbCacheManagerProvider;
  }

  @Override
  public ThumbDraweeBindingHelper get() {
    // Each get() resolves all six providers again, so an unscoped provider supplies fresh objects
    // to every helper built.
    return newInstance(contextProvider.get(), imageRepoProvider.get(), albumRepoProvider.get(), folderRepoProvider.get(), connectionManagerProvider.get(), thumbCacheManagerProvider.get());
  }

  public static ThumbDraweeBindingHelper_Factory create(Provider<Context> contextProvider,
      Provider<ImageRepository> imageRepoProvider, Provider<AlbumRepository> albumRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ThumbCacheManager> thumbCacheManagerProvider) {
    return new ThumbDraweeBindingHelper_Factory(contextProvider, imageRepoProvider, albumRepoProvider, folderRepoProvider, connectionManagerProvider, thumbCacheManagerProvider);
  }

  /**
   * Static path for callers that already hold the dependencies, bypassing providers entirely.
   */
  public static ThumbDraweeBindingHelper newInstance(Context context,
      ImageRepository imageRepo, AlbumRepository albumRepo, FolderRepository folderRepo,
      ConnectionManager connectionManager, ThumbCacheManager thumbCacheManager) {
    return new ThumbDraweeBindingHelper(context, imageRepo, albumRepo, folderRepo, connectionManager, thumbCacheManager);
  }
}
