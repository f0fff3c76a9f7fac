/*
 * Constructs GridViewViewModel objects from five providers: image repository, preference manager,
 * SimilarGridManager, selection manager and analytics helper. get() reads every provider once and
 * forwards the values in a fixed order to newInstance, which calls the view model constructor, so
 * each get() yields a new view model. A SimilarGridManager_Factory, being a Dagger Factory and
 * therefore a Provider, can fill the SimilarGridManager slot, so building one view model can also
 * build a new grid manager.
 */
package com.zalvono.projectkailash.ui.lightbox.similar.ui.grid;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.ui.lightbox.similar.datasource.SimilarGridManager;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GridViewViewModel_Factory implements Factory<GridViewViewModel> {
  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * SimilarGridManager's constructor also takes a SelectionModeManager (see
   * SimilarGridManager_Factory), so this view model can reach a selection manager twice, directly
   * and inside the grid manager; they are the same object only if the providers hand out the same
   * instance.
   */
  private final Provider<SimilarGridManager> similarGridManagerProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public GridViewViewModel_Factory(Provider<ImageRepository> imageRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SimilarGridManager> similarGridManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.imageRepoProvider = imageRepoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.similarGridManagerProvider = similarGridManagerProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  @Override
  public GridViewViewModel get() {
    return newInstance(imageRepoProvider.get(), preferenceManagerProvider.get(), similarGridManagerProvider.get(), selectionModeManagerProvider.get(), firebaseAnalyticsHelperProvider.get());
  }

  public static GridViewViewModel_Factory create(Provider<ImageRepository> imageRepoProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SimilarGridManager> similarGridManagerProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new GridViewViewModel_Factory(imageRepoProvider, preferenceManagerProvider, similarGridManagerProvider, selectionModeManagerProvider, firebaseAnalyticsHelperProvider);
  }

  /**
   * Static so that a caller holding all five dependencies can build the view model without
   * providers; values pass through unchanged, null included.
   */
  public static GridViewViewModel newInstance(ImageRepository imageRepo,
      PreferenceManager preferenceManager, SimilarGridManager similarGridManager,
      SelectionModeManager selectionModeManager,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    return new GridViewViewModel(imageRepo, preferenceManager, similarGridManager, selectionModeManager, firebaseAnalyticsHelper);
  }
}
