/*
 * Supplies LanguageCheckHelper objects from five providers. The constructor or create() stores
 * them, and get() reads one value from each and passes all five to newInstance in constructor
 * order.
 */
package com.zalvono.projectkailash.util;

import android.content.SharedPreferences;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageCheckHelper_Factory implements Factory<LanguageCheckHelper> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  /**
   * No provider is checked for null here; a null one only shows up as a NullPointerException when
   * get() calls it.
   */
  public LanguageCheckHelper_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  /**
   * Providers are asked in argument order, prefsProvider first and imageRepositoryProvider last.
   * If, say, connectionManagerProvider throws, the last two are never asked and no helper is
   * built. Each successful call returns a new LanguageCheckHelper.
   */
  @Override
  public LanguageCheckHelper get() {
    return newInstance(prefsProvider.get(), preferenceManagerProvider.get(), connectionManagerProvider.get(), objectBoxHelperProvider.get(), imageRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor and returns a new factory on each call, unlike
   * LoadingPanelHelper_Factory.create().
   */
  public static LanguageCheckHelper_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    return new LanguageCheckHelper_Factory(prefsProvider, preferenceManagerProvider, connectionManagerProvider, objectBoxHelperProvider, imageRepositoryProvider);
  }

  /**
   * The five parameter types all differ, so passing arguments in the wrong order fails to compile
   * rather than mixing up dependencies.
   */
  public static LanguageCheckHelper newInstance(SharedPreferences prefs,
      PreferenceManager preferenceManager, ConnectionManager connectionManager,
      ObjectBoxHelper objectBoxHelper, ImageRepository imageRepository) {
    return new LanguageCheckHelper(prefs, preferenceManager, connectionManager, objectBoxHelper, imageRepository);
  }
}
