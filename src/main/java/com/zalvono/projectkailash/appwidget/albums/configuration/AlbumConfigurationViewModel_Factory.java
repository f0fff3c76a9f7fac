/*
 * Builds AlbumConfigurationViewModel instances with two kinds of injection. The
 * AlbumsPreferenceManager is passed to the constructor. The AlbumsWidgetRepo is set on the
 * finished object through the view model's MembersInjector helper.
 */
package com.zalvono.projectkailash.appwidget.albums.configuration;

import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsPreferenceManager;
import com.zalvono.projectkailash.appwidget.albums.datasource.repo.AlbumsWidgetRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumConfigurationViewModel_Factory implements Factory<AlbumConfigurationViewModel> {
  private final Provider<AlbumsPreferenceManager> preferenceManagerProvider;

  private final Provider<AlbumsWidgetRepo> albumsWidgetRepoProvider;

  public AlbumConfigurationViewModel_Factory(
      Provider<AlbumsPreferenceManager> preferenceManagerProvider,
      Provider<AlbumsWidgetRepo> albumsWidgetRepoProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.albumsWidgetRepoProvider = albumsWidgetRepoProvider;
  }

  @Override
  public AlbumConfigurationViewModel get() {
    // Construct first, then inject the field. The repo is written only after the constructor
    // returns, so the constructor cannot see the injected value.
    AlbumConfigurationViewModel instance = newInstance(preferenceManagerProvider.get());
    // Reuses the static setter from AlbumConfigurationViewModel_MembersInjector, so the field is
    // written in one place.
    AlbumConfigurationViewModel_MembersInjector.injectAlbumsWidgetRepo(instance, albumsWidgetRepoProvider.get());
    return instance;
  }

  public static AlbumConfigurationViewModel_Factory create(
      Provider<AlbumsPreferenceManager> preferenceManagerProvider,
      Provider<AlbumsWidgetRepo> albumsWidgetRepoProvider) {
    return new AlbumConfigurationViewModel_Factory(preferenceManagerProvider, albumsWidgetRepoProvider);
  }

  /**
   * Takes only the preference manager. A caller using this directly must still set
   * albumsWidgetRepo, or the object is left without the repo.
   */
  public static AlbumConfigurationViewModel newInstance(
      AlbumsPreferenceManager preferenceManager) {
    return new AlbumConfigurationViewModel(preferenceManager);
  }
}
