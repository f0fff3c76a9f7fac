/*
 * Builds MapManager objects from a Context, an ImageRepository, a ThumbContributionTaskProvider
 * and a PreferenceManager. The providers are stored when the factory is created and are only read
 * inside get(), which forwards their values through newInstance to the MapManager constructor.
 */
package com.zalvono.projectkailash.util.map;

import android.content.Context;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapManager_Factory implements Factory<MapManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageRepository> imageRepoProvider;

  /**
   * This is a Provider whose value is itself a ThumbContributionTaskProvider object. One get() on
   * it yields that object, which is passed on as is as the contributionTask argument.
   */
  private final Provider<ThumbContributionTaskProvider> contributionTaskProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public MapManager_Factory(Provider<Context> contextProvider,
      Provider<ImageRepository> imageRepoProvider,
      Provider<ThumbContributionTaskProvider> contributionTaskProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.contributionTaskProvider = contributionTaskProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public MapManager get() {
    // Four provider reads per call, in constructor order; a new MapManager results each time.
    return newInstance(contextProvider.get(), imageRepoProvider.get(), contributionTaskProvider.get(), preferenceManagerProvider.get());
  }

  public static MapManager_Factory create(Provider<Context> contextProvider,
      Provider<ImageRepository> imageRepoProvider,
      Provider<ThumbContributionTaskProvider> contributionTaskProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new MapManager_Factory(contextProvider, imageRepoProvider, contributionTaskProvider, preferenceManagerProvider);
  }

  /**
   * Does the same construction without providers, for callers that already hold all four objects.
   */
  public static MapManager newInstance(Context context, ImageRepository imageRepo,
      ThumbContributionTaskProvider contributionTask, PreferenceManager preferenceManager) {
    return new MapManager(context, imageRepo, contributionTask, preferenceManager);
  }
}
