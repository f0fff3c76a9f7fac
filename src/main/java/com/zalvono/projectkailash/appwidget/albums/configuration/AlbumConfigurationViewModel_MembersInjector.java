/*
 * Sets the AlbumsWidgetRepo field on an AlbumConfigurationViewModel that has already been
 * constructed. The factory above calls its static setter right after construction.
 */
package com.zalvono.projectkailash.appwidget.albums.configuration;

import com.zalvono.projectkailash.appwidget.albums.datasource.repo.AlbumsWidgetRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumConfigurationViewModel_MembersInjector implements MembersInjector<AlbumConfigurationViewModel> {
  private final Provider<AlbumsWidgetRepo> albumsWidgetRepoProvider;

  public AlbumConfigurationViewModel_MembersInjector(
      Provider<AlbumsWidgetRepo> albumsWidgetRepoProvider) {
    this.albumsWidgetRepoProvider = albumsWidgetRepoProvider;
  }

  public static MembersInjector<AlbumConfigurationViewModel> create(
      Provider<AlbumsWidgetRepo> albumsWidgetRepoProvider) {
    return new AlbumConfigurationViewModel_MembersInjector(albumsWidgetRepoProvider);
  }

  /**
   * Fetches one repo per call, so whether view models share a repo depends on the provider's
   * binding.
   */
  @Override
  public void injectMembers(AlbumConfigurationViewModel instance) {
    injectAlbumsWidgetRepo(instance, albumsWidgetRepoProvider.get());
  }

  /**
   * Writes the field directly, so albumsWidgetRepo must stay visible to this package. A null repo
   * is stored without a check.
   */
  public static void injectAlbumsWidgetRepo(AlbumConfigurationViewModel instance,
      AlbumsWidgetRepo albumsWidgetRepo) {
    instance.albumsWidgetRepo = albumsWidgetRepo;
  }
}
