/*
 * Builds AlbumChooserViewModel instances for Dagger. It passes the AlbumRepository taken from its
 * provider to the view model's constructor.
 */
package com.zalvono.projectkailash.appwidget.albums.configuration;

import com.zalvono.projectkailash.datasource.AlbumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumChooserViewModel_Factory implements Factory<AlbumChooserViewModel> {
  private final Provider<AlbumRepository> albumRepoProvider;

  public AlbumChooserViewModel_Factory(Provider<AlbumRepository> albumRepoProvider) {
    this.albumRepoProvider = albumRepoProvider;
  }

  @Override
  public AlbumChooserViewModel get() {
    // Nothing is cached, so each get constructs a new view model. Whether the repository is shared
    // between view models depends on how its provider is bound.
    return newInstance(albumRepoProvider.get());
  }

  public static AlbumChooserViewModel_Factory create(Provider<AlbumRepository> albumRepoProvider) {
    return new AlbumChooserViewModel_Factory(albumRepoProvider);
  }

  public static AlbumChooserViewModel newInstance(AlbumRepository albumRepo) {
    return new AlbumChooserViewModel(albumRepo);
  }
}
