/*
 * Builds EditTagViewModel objects from four providers: the loading panel helper, the ObjectBox
 * helper, and the image and album repositories. get() reads each provider once and passes the
 * values to newInstance in that order. Each call therefore produces a new view model with freshly
 * fetched dependencies.
 */
package com.zalvono.projectkailash.ui.tageditor;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.util.LoadingPanelHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTagViewModel_Factory implements Factory<EditTagViewModel> {
  private final Provider<LoadingPanelHelper> loadingPanelHelperProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<AlbumRepository> albumRepoProvider;

  public EditTagViewModel_Factory(Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider, Provider<ImageRepository> imageRepoProvider,
      Provider<AlbumRepository> albumRepoProvider) {
    this.loadingPanelHelperProvider = loadingPanelHelperProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.albumRepoProvider = albumRepoProvider;
  }

  /**
   * Argument order matters: loading panel helper, ObjectBox helper, image repository, album
   * repository. This matches newInstance and the view model constructor.
   */
  @Override
  public EditTagViewModel get() {
    return newInstance(loadingPanelHelperProvider.get(), objectBoxHelperProvider.get(), imageRepoProvider.get(), albumRepoProvider.get());
  }

  /**
   * Returns a new factory on every call. The providers are stored but not read until get() runs.
   */
  public static EditTagViewModel_Factory create(
      Provider<LoadingPanelHelper> loadingPanelHelperProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<ImageRepository> imageRepoProvider,
      Provider<AlbumRepository> albumRepoProvider) {
    return new EditTagViewModel_Factory(loadingPanelHelperProvider, objectBoxHelperProvider, imageRepoProvider, albumRepoProvider);
  }

  /**
   * Builds a view model directly from supplied values without any provider.
   */
  public static EditTagViewModel newInstance(LoadingPanelHelper loadingPanelHelper,
      ObjectBoxHelper objectBoxHelper, ImageRepository imageRepo, AlbumRepository albumRepo) {
    return new EditTagViewModel(loadingPanelHelper, objectBoxHelper, imageRepo, albumRepo);
  }
}
