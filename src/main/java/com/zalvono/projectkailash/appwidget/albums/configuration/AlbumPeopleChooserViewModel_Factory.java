/*
 * Builds AlbumPeopleChooserViewModel instances from three providers for a repository, user
 * settings and the database helper. create wraps the providers; get() resolves each one and passes
 * the three results to newInstance, which calls the view model's constructor, so every get()
 * produces a new view model.
 */
package com.zalvono.projectkailash.appwidget.albums.configuration;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumPeopleChooserViewModel_Factory implements Factory<AlbumPeopleChooserViewModel> {
  private final Provider<AlbumRepository> albumRepoProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  public AlbumPeopleChooserViewModel_Factory(Provider<AlbumRepository> albumRepoProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider) {
    this.albumRepoProvider = albumRepoProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
  }

  /**
   * Provider calls happen in argument order on each get(), so a provider that fails stops
   * construction before the later ones are asked.
   */
  @Override
  public AlbumPeopleChooserViewModel get() {
    return newInstance(albumRepoProvider.get(), userSettingsManagerProvider.get(), objectBoxHelperProvider.get());
  }

  public static AlbumPeopleChooserViewModel_Factory create(
      Provider<AlbumRepository> albumRepoProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider) {
    return new AlbumPeopleChooserViewModel_Factory(albumRepoProvider, userSettingsManagerProvider, objectBoxHelperProvider);
  }

  /**
   * Usable without any providers when the three dependencies are already at hand; arguments go to
   * the constructor unchanged.
   */
  public static AlbumPeopleChooserViewModel newInstance(AlbumRepository albumRepo,
      UserSettingsManager userSettingsManager, ObjectBoxHelper objectBoxHelper) {
    return new AlbumPeopleChooserViewModel(albumRepo, userSettingsManager, objectBoxHelper);
  }
}
