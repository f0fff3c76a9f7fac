/*
 * Builds DeleteViewModel instances from an image repository, the selection-mode manager and a
 * search repository. The constructor and create only store the three providers. Each get() call
 * fetches one value from every provider and passes them, in that order, to newInstance, which
 * calls the DeleteViewModel constructor, so repeated get() calls give separate view models.
 */
package com.zalvono.projectkailash.ui.delete;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.SearchRepository;
import com.zalvono.projectkailash.datasource.SelectionModeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteViewModel_Factory implements Factory<DeleteViewModel> {
  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public DeleteViewModel_Factory(Provider<ImageRepository> imageRepoProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.imageRepoProvider = imageRepoProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public DeleteViewModel get() {
    return newInstance(imageRepoProvider.get(), selectionModeManagerProvider.get(), searchRepositoryProvider.get());
  }

  public static DeleteViewModel_Factory create(Provider<ImageRepository> imageRepoProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new DeleteViewModel_Factory(imageRepoProvider, selectionModeManagerProvider, searchRepositoryProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller already holding the three dependencies
   * can build a view model directly. The arguments go to the constructor unchanged and in the same
   * order.
   */
  public static DeleteViewModel newInstance(ImageRepository imageRepo,
      SelectionModeManager selectionModeManager, SearchRepository searchRepository) {
    return new DeleteViewModel(imageRepo, selectionModeManager, searchRepository);
  }
}
