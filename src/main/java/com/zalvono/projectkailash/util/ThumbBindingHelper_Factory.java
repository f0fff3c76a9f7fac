/*
 * Supplies ThumbBindingHelper objects from nine providers. The constructor or create() stores
 * them, and get() reads one value from each and passes all nine to newInstance in constructor
 * order. UploadQueueAdapter_Factory takes a Provider of this same type, so a ThumbBindingHelper
 * built here can feed each new upload queue adapter.
 */
package com.zalvono.projectkailash.util;

import android.content.Context;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.FolderRepository;
import com.zalvono.projectkailash.datasource.ImageOwnerHelper;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbBindingHelper_Factory implements Factory<ThumbBindingHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageOwnerHelper> imageOwnerHelperProvider;

  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<AlbumRepository> albumRepoProvider;

  private final Provider<FolderRepository> folderRepoProvider;

  /**
   * ConnectionManager is also requested by LanguageCheckHelper_Factory; whether they share one
   * instance depends on how the provider is bound.
   */
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  /**
   * Despite the field name, this is a Provider of ThumbContributionTaskProvider. get() yields the
   * ThumbContributionTaskProvider object itself, which the helper receives, not a
   * javax.inject.Provider.
   */
  private final Provider<ThumbContributionTaskProvider> thumbContributionTaskProvider;

  private final Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider;

  /**
   * No provider is null-checked; a null one raises NullPointerException only when get() calls it.
   */
  public ThumbBindingHelper_Factory(Provider<Context> contextProvider,
      Provider<ImageOwnerHelper> imageOwnerHelperProvider,
      Provider<ImageRepository> imageRepoProvider, Provider<AlbumRepository> albumRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ThumbContributionTaskProvider> thumbContributionTaskProvider,
      Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider) {
    this.contextProvider = contextProvider;
    this.imageOwnerHelperProvider = imageOwnerHelperProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.albumRepoProvider = albumRepoProvider;
    this.folderRepoProvider = folderRepoProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.thumbContributionTaskProvider = thumbContributionTaskProvider;
    this.thumbContributionPrefManagerProvider = thumbContributionPrefManagerProvider;
  }

  /**
   * Providers are read left to right, contextProvider first and
   * thumbContributionPrefManagerProvider last. If the fifth, folderRepoProvider, throws, the first
   * four values go unused, no helper is built and the last four are never asked. Each successful
   * call returns a new ThumbBindingHelper.
   */
  @Override
  public ThumbBindingHelper get() {
    return newInstance(contextProvider.get(), imageOwnerHelperProvider.get(), imageRepoProvider.get(), albumRepoProvider.get(), folderRepoProvider.get(), connectionManagerProvider.get(), userSettingsManagerProvider.get(), thumbContributionTaskProvider.get(), thumbContributionPrefManagerProvider.get());
  }

  /**
   * Returns a new factory on each call, with the same nine providers in constructor order.
   */
  public static ThumbBindingHelper_Factory create(Provider<Context> contextProvider,
      Provider<ImageOwnerHelper> imageOwnerHelperProvider,
      Provider<ImageRepository> imageRepoProvider, Provider<AlbumRepository> albumRepoProvider,
      Provider<FolderRepository> folderRepoProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ThumbContributionTaskProvider> thumbContributionTaskProvider,
      Provider<ThumbContributionPrefManager> thumbContributionPrefManagerProvider) {
    return new ThumbBindingHelper_Factory(contextProvider, imageOwnerHelperProvider, imageRepoProvider, albumRepoProvider, folderRepoProvider, connectionManagerProvider, userSettingsManagerProvider, thumbContributionTaskProvider, thumbContributionPrefManagerProvider);
  }

  /**
   * Builds the helper directly from existing dependencies. The nine parameter types all differ, so
   * swapping two arguments does not compile.
   */
  public static ThumbBindingHelper newInstance(Context context,
      ImageOwnerHelper imageOwnerHelper, ImageRepository imageRepo, AlbumRepository albumRepo,
      FolderRepository folderRepo, ConnectionManager connectionManager,
      UserSettingsManager userSettingsManager, ThumbContributionTaskProvider thumbContributionTaskProvider,
      ThumbContributionPrefManager thumbContributionPrefManager) {
    return new ThumbBindingHelper(context, imageOwnerHelper, imageRepo, albumRepo, folderRepo, connectionManager, userSettingsManager, thumbContributionTaskProvider, thumbContributionPrefManager);
  }
}
