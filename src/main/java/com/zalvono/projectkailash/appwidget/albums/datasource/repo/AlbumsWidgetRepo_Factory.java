/*
 * Builds AlbumsWidgetRepo objects from three dependencies: the ObjectBox helper, the image
 * repository and the album content repository. The constructor only stores one Provider per
 * dependency. get() takes one object from each Provider and passes them to newInstance, which
 * calls the repository constructor.
 */
package com.zalvono.projectkailash.appwidget.albums.datasource.repo;

import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumsWidgetRepo_Factory implements Factory<AlbumsWidgetRepo> {
  /**
   * Providers are stored instead of objects, so the dependencies are not resolved until get()
   * runs.
   */
  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<AlbumContentRepository> albumContentRepoProvider;

  public AlbumsWidgetRepo_Factory(Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<ImageRepository> imageRepoProvider,
      Provider<AlbumContentRepository> albumContentRepoProvider) {
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.albumContentRepoProvider = albumContentRepoProvider;
  }

  @Override
  public AlbumsWidgetRepo get() {
    // Each call asks all three providers again and builds a new repository. Whether the helpers
    // are shared between repositories depends on how those providers are scoped.
    return newInstance(objectBoxHelperProvider.get(), imageRepoProvider.get(), albumContentRepoProvider.get());
  }

  /**
   * Only wraps the given providers and calls none of them, so nothing is built until get().
   */
  public static AlbumsWidgetRepo_Factory create(
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<ImageRepository> imageRepoProvider,
      Provider<AlbumContentRepository> albumContentRepoProvider) {
    return new AlbumsWidgetRepo_Factory(objectBoxHelperProvider, imageRepoProvider, albumContentRepoProvider);
  }

  /**
   * Lets code that already holds the three dependencies skip the providers. The argument order
   * must match the AlbumsWidgetRepo constructor.
   */
  public static AlbumsWidgetRepo newInstance(ObjectBoxHelper objectBoxHelper,
      ImageRepository imageRepo, AlbumContentRepository albumContentRepo) {
    return new AlbumsWidgetRepo(objectBoxHelper, imageRepo, albumContentRepo);
  }
}
