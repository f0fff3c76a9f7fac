/*
 * Builds SimilarGridManager objects from a SimilarRepository provider and a SelectionModeManager
 * provider. get() pulls one value from each provider and passes both to newInstance, which calls
 * the constructor, so every get() returns a new manager and the factory itself keeps no instance.
 */
package com.zalvono.projectkailash.ui.lightbox.similar.datasource;

import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.SimilarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimilarGridManager_Factory implements Factory<SimilarGridManager> {
  private final Provider<SimilarRepository> similarRepositoryProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  public SimilarGridManager_Factory(Provider<SimilarRepository> similarRepositoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider) {
    this.similarRepositoryProvider = similarRepositoryProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
  }

  @Override
  public SimilarGridManager get() {
    return newInstance(similarRepositoryProvider.get(), selectionModeManagerProvider.get());
  }

  public static SimilarGridManager_Factory create(
      Provider<SimilarRepository> similarRepositoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider) {
    return new SimilarGridManager_Factory(similarRepositoryProvider, selectionModeManagerProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build a manager without providers; the
   * arguments go to the constructor unchanged, in the order shown.
   */
  public static SimilarGridManager newInstance(SimilarRepository similarRepository,
      SelectionModeManager selectionModeManager) {
    return new SimilarGridManager(similarRepository, selectionModeManager);
  }
}
