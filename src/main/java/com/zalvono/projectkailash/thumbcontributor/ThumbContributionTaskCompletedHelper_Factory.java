/*
 * Creates ThumbContributionTaskCompletedHelper instances from an AlbumContentRepository and an
 * ImageRepository. Each get() fetches both repositories from their providers and routes them
 * through newInstance to the constructor, so every call produces a new helper. create() is a
 * static shortcut for the constructor.
 */
package com.zalvono.projectkailash.thumbcontributor;

import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbContributionTaskCompletedHelper_Factory implements Factory<ThumbContributionTaskCompletedHelper> {
  private final Provider<AlbumContentRepository> albumContentRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  public ThumbContributionTaskCompletedHelper_Factory(
      Provider<AlbumContentRepository> albumContentRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    this.albumContentRepositoryProvider = albumContentRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public ThumbContributionTaskCompletedHelper get() {
    // The album repository is requested before the image repository, matching the helper's
    // constructor order.
    return newInstance(albumContentRepositoryProvider.get(), imageRepositoryProvider.get());
  }

  public static ThumbContributionTaskCompletedHelper_Factory create(
      Provider<AlbumContentRepository> albumContentRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    return new ThumbContributionTaskCompletedHelper_Factory(albumContentRepositoryProvider, imageRepositoryProvider);
  }

  public static ThumbContributionTaskCompletedHelper newInstance(
      AlbumContentRepository albumContentRepository, ImageRepository imageRepository) {
    // Nothing here caches the result, so the helper lives as long as whoever called get() keeps
    // it.
    return new ThumbContributionTaskCompletedHelper(albumContentRepository, imageRepository);
  }
}
