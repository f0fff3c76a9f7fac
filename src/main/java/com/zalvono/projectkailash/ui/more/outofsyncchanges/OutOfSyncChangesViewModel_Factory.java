/*
 * Produces OutOfSyncChangesViewModel objects for Dagger. get() resolves the image repository, the
 * out-of-sync changes manager and the selection mode manager, in that order and once each, then
 * newInstance passes them to the constructor. Every call therefore gives a new view model, which
 * may still share these dependencies with other objects depending on how each provider is bound.
 */
package com.zalvono.projectkailash.ui.more.outofsyncchanges;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.ui.more.outofsyncchanges.datasource.OutOfSyncChangesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutOfSyncChangesViewModel_Factory implements Factory<OutOfSyncChangesViewModel> {
  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<OutOfSyncChangesManager> outOfSyncChangesManagerProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  /**
   * Keeps the three providers unresolved; a provider passed as null is noticed only when get()
   * dereferences it.
   */
  public OutOfSyncChangesViewModel_Factory(Provider<ImageRepository> imageRepoProvider,
      Provider<OutOfSyncChangesManager> outOfSyncChangesManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider) {
    this.imageRepoProvider = imageRepoProvider;
    this.outOfSyncChangesManagerProvider = outOfSyncChangesManagerProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
  }

  @Override
  public OutOfSyncChangesViewModel get() {
    return newInstance(imageRepoProvider.get(), outOfSyncChangesManagerProvider.get(), selectionModeManagerProvider.get());
  }

  public static OutOfSyncChangesViewModel_Factory create(
      Provider<ImageRepository> imageRepoProvider,
      Provider<OutOfSyncChangesManager> outOfSyncChangesManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider) {
    return new OutOfSyncChangesViewModel_Factory(imageRepoProvider, outOfSyncChangesManagerProvider, selectionModeManagerProvider);
  }

  /**
   * Argument order follows the view model constructor; all three types differ, so a reordering is
   * a compile error.
   */
  public static OutOfSyncChangesViewModel newInstance(ImageRepository imageRepo,
      OutOfSyncChangesManager outOfSyncChangesManager,
      SelectionModeManager selectionModeManager) {
    return new OutOfSyncChangesViewModel(imageRepo, outOfSyncChangesManager, selectionModeManager);
  }
}
