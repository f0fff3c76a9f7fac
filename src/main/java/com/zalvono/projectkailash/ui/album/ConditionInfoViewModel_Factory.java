/*
 * Builds ConditionInfoViewModel objects from an AlbumContentRepository provider: get() fetches a
 * repository and hands it to newInstance, which calls the constructor, while create offers a
 * static way to build the factory.
 */
package com.zalvono.projectkailash.ui.album;

import com.zalvono.projectkailash.datasource.AlbumContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConditionInfoViewModel_Factory implements Factory<ConditionInfoViewModel> {
  private final Provider<AlbumContentRepository> albumContentRepoProvider;

  public ConditionInfoViewModel_Factory(Provider<AlbumContentRepository> albumContentRepoProvider) {
    this.albumContentRepoProvider = albumContentRepoProvider;
  }

  /**
   * Each call asks the provider again and returns a new view model.
   */
  @Override
  public ConditionInfoViewModel get() {
    return newInstance(albumContentRepoProvider.get());
  }

  public static ConditionInfoViewModel_Factory create(
      Provider<AlbumContentRepository> albumContentRepoProvider) {
    return new ConditionInfoViewModel_Factory(albumContentRepoProvider);
  }

  public static ConditionInfoViewModel newInstance(AlbumContentRepository albumContentRepo) {
    return new ConditionInfoViewModel(albumContentRepo);
  }
}
