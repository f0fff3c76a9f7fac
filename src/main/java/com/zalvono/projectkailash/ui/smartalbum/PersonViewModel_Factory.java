/*
 * Builds PersonViewModel objects from seven providers: album repository, loading panel,
 * preferences, user settings, person selection mode, person progress status and people migration
 * status. Construction stores the providers without calling them. Each get() resolves all seven
 * left to right and passes the values positionally to newInstance, which calls the PersonViewModel
 * constructor. PersonSelectionModeManager also feeds PersonAdapter, and PersonProgressStatusHelper
 * also feeds PersonSelectionModeManager. Whether the view model shares those objects with the
 * adapter therefore depends on the scope of their bindings.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.PeopleMigrationStatusHelper;
import com.zalvono.projectkailash.util.LoadingPanelHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonViewModel_Factory implements Factory<PersonViewModel> {
  private final Provider<AlbumRepository> albumRepoProvider;

  private final Provider<LoadingPanelHelper> loadingPanelHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<PersonSelectionModeManager> personSelectionModeManagerProvider;

  private final Provider<PersonProgressStatusHelper> personProgressStatusHelperProvider;

  private final Provider<PeopleMigrationStatusHelper> peopleMigrationStatusHelperProvider;

  /**
   * The seven parameters have seven distinct Provider types, so positional mistakes here or in
   * create fail to compile.
   */
  public PersonViewModel_Factory(Provider<AlbumRepository> albumRepoProvider,
      Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<PersonSelectionModeManager> personSelectionModeManagerProvider,
      Provider<PersonProgressStatusHelper> personProgressStatusHelperProvider,
      Provider<PeopleMigrationStatusHelper> peopleMigrationStatusHelperProvider) {
    this.albumRepoProvider = albumRepoProvider;
    this.loadingPanelHelperProvider = loadingPanelHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.personSelectionModeManagerProvider = personSelectionModeManagerProvider;
    this.personProgressStatusHelperProvider = personProgressStatusHelperProvider;
    this.peopleMigrationStatusHelperProvider = peopleMigrationStatusHelperProvider;
  }

  @Override
  public PersonViewModel get() {
    // Each call resolves all seven providers anew and returns a new PersonViewModel. If any
    // provider throws, no view model is built and the providers to its right are not called.
    return newInstance(albumRepoProvider.get(), loadingPanelHelperProvider.get(), preferenceManagerProvider.get(), userSettingsManagerProvider.get(), personSelectionModeManagerProvider.get(), personProgressStatusHelperProvider.get(), peopleMigrationStatusHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It calls no provider.
   */
  public static PersonViewModel_Factory create(Provider<AlbumRepository> albumRepoProvider,
      Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<PersonSelectionModeManager> personSelectionModeManagerProvider,
      Provider<PersonProgressStatusHelper> personProgressStatusHelperProvider,
      Provider<PeopleMigrationStatusHelper> peopleMigrationStatusHelperProvider) {
    return new PersonViewModel_Factory(albumRepoProvider, loadingPanelHelperProvider, preferenceManagerProvider, userSettingsManagerProvider, personSelectionModeManagerProvider, personProgressStatusHelperProvider, peopleMigrationStatusHelperProvider);
  }

  /**
   * Arguments are passed in the PersonViewModel constructor's order, from the repository first to
   * the migration status helper last.
   */
  public static PersonViewModel newInstance(AlbumRepository albumRepo,
      LoadingPanelHelper loadingPanelHelper, PreferenceManager preferenceManager,
      UserSettingsManager userSettingsManager,
      PersonSelectionModeManager personSelectionModeManager,
      PersonProgressStatusHelper personProgressStatusHelper,
      PeopleMigrationStatusHelper peopleMigrationStatusHelper) {
    return new PersonViewModel(albumRepo, loadingPanelHelper, preferenceManager, userSettingsManager, personSelectionModeManager, personProgressStatusHelper, peopleMigrationStatusHelper);
  }
}
