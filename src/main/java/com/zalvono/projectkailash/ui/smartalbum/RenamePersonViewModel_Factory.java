/*
 * Creates RenamePersonViewModel objects from five providers: two repositories, a preference
 * manager, a person selection-mode manager and a confirm-face manager. The constructor, or create,
 * stores the providers; get resolves all five; newInstance passes the values by position to the
 * view-model constructor. No instance is kept, so every get builds a new view model, and any
 * sharing of one view model comes from whatever holds the result.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class RenamePersonViewModel_Factory implements Factory<RenamePersonViewModel> {
  private final Provider<AlbumRepository> albumRepoProvider;

  private final Provider<AlbumContentRepository> albumContentRepoProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<PersonSelectionModeManager> personSelectionModeManagerProvider;

  private final Provider<ConfirmFaceManager> confirmFaceManagerProvider;

  // Only keeps the providers; no repository or manager is requested until get runs.
  public RenamePersonViewModel_Factory(Provider<AlbumRepository> albumRepoProvider,
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PersonSelectionModeManager> personSelectionModeManagerProvider,
      Provider<ConfirmFaceManager> confirmFaceManagerProvider) {
    this.albumRepoProvider = albumRepoProvider;
    this.albumContentRepoProvider = albumContentRepoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.personSelectionModeManagerProvider = personSelectionModeManagerProvider;
    this.confirmFaceManagerProvider = confirmFaceManagerProvider;
  }

  @Override
  public RenamePersonViewModel get() {
    // Each provider's get runs once per call, in parameter order. If one of them throws, the
    // providers after it are not queried and no view model is created.
    return newInstance(albumRepoProvider.get(), albumContentRepoProvider.get(), preferenceManagerProvider.get(), personSelectionModeManagerProvider.get(), confirmFaceManagerProvider.get());
  }

  public static RenamePersonViewModel_Factory create(Provider<AlbumRepository> albumRepoProvider,
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PersonSelectionModeManager> personSelectionModeManagerProvider,
      Provider<ConfirmFaceManager> confirmFaceManagerProvider) {
    return new RenamePersonViewModel_Factory(albumRepoProvider, albumContentRepoProvider, preferenceManagerProvider, personSelectionModeManagerProvider, confirmFaceManagerProvider);
  }

  // Takes values that are already resolved, so a caller that holds them can build a view model
  // without providers. The argument order must match the RenamePersonViewModel constructor.
  public static RenamePersonViewModel newInstance(AlbumRepository albumRepo,
      AlbumContentRepository albumContentRepo, PreferenceManager preferenceManager,
      PersonSelectionModeManager personSelectionModeManager,
      ConfirmFaceManager confirmFaceManager) {
    return new RenamePersonViewModel(albumRepo, albumContentRepo, preferenceManager, personSelectionModeManager, confirmFaceManager);
  }
}
