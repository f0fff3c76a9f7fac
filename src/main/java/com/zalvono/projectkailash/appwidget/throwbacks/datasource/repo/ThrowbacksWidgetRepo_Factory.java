/*
 * Builds ThrowbacksWidgetRepo from five dependencies: the ObjectBox helper, the image and album
 * content repositories, a user settings query helper and a user settings manager. The constructor
 * stores one Provider for each. get() draws one instance from every Provider and forwards them to
 * newInstance in constructor order. Compared with the album widget repository factory, it adds the
 * two user-settings dependencies.
 */
package com.zalvono.projectkailash.appwidget.throwbacks.datasource.repo;

import com.zalvono.projectkailash.datasource.AlbumContentRepository;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThrowbacksWidgetRepo_Factory implements Factory<ThrowbacksWidgetRepo> {
  /**
   * Holding providers rather than objects defers each lookup to get(), where the provider's
   * scoping decides whether an instance is new or shared.
   */
  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<AlbumContentRepository> albumContentRepoProvider;

  private final Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public ThrowbacksWidgetRepo_Factory(Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<ImageRepository> imageRepoProvider,
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.albumContentRepoProvider = albumContentRepoProvider;
    this.userSettingsQueryHelperProvider = userSettingsQueryHelperProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public ThrowbacksWidgetRepo get() {
    // The providers are called left to right. If any of them throws, no repository is created and
    // the later providers are not called.
    return newInstance(objectBoxHelperProvider.get(), imageRepoProvider.get(), albumContentRepoProvider.get(), userSettingsQueryHelperProvider.get(), userSettingsManagerProvider.get());
  }

  /**
   * Stores the five providers without calling any, so creating the factory builds nothing.
   */
  public static ThrowbacksWidgetRepo_Factory create(
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<ImageRepository> imageRepoProvider,
      Provider<AlbumContentRepository> albumContentRepoProvider,
      Provider<UserSettingsQueryHelper> userSettingsQueryHelperProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new ThrowbacksWidgetRepo_Factory(objectBoxHelperProvider, imageRepoProvider, albumContentRepoProvider, userSettingsQueryHelperProvider, userSettingsManagerProvider);
  }

  /**
   * Lets code that already holds all five dependencies build a repository without providers. The
   * parameter order must match the ThrowbacksWidgetRepo constructor, because the arguments are
   * passed through unchanged.
   */
  public static ThrowbacksWidgetRepo newInstance(ObjectBoxHelper objectBoxHelper,
      ImageRepository imageRepo, AlbumContentRepository albumContentRepository,
      UserSettingsQueryHelper userSettingsQueryHelper,
      UserSettingsManager userSettingsManager) {
    return new ThrowbacksWidgetRepo(objectBoxHelper, imageRepo, albumContentRepository, userSettingsQueryHelper, userSettingsManager);
  }
}
