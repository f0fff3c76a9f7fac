/*
 * Fills a PhotosTabFragment's injectable fields from six providers. The three inherited fields are
 * written first through their classes' static helpers: the DaggerFragment androidInjector, then
 * the BaseFragment user settings and view-model factory. The fragment's own preference, sorting
 * and connection managers follow. Every dependency is fetched from its provider when injectMembers
 * runs, not when the injector is built, and the static inject methods let each field be set on its
 * own.
 */
package com.zalvono.projectkailash.ui.photos;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.ConnectionManager;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SortingManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

/**
 * One injector can serve any number of fragments, since it keeps only providers and no
 * per-fragment state.
 */
public final class PhotosTabFragment_MembersInjector implements MembersInjector<PhotosTabFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> mPreferenceMgrProvider;

  private final Provider<SortingManager> mSortingManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Private, so instances come only from create(), which takes the providers in the same order as
   * the fields.
   */
  private PhotosTabFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> mPreferenceMgrProvider,
      Provider<SortingManager> mSortingManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mPreferenceMgrProvider = mPreferenceMgrProvider;
    this.mSortingManagerProvider = mSortingManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  /**
   * A provider that throws aborts this method and leaves the fields after it untouched; for
   * example, a failing mSortingManagerProvider leaves connectionManager unassigned.
   */
  @Override
  public void injectMembers(PhotosTabFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserSettingsManager(instance, userSettingsManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPreferenceMgr(instance, mPreferenceMgrProvider.get());
    injectMSortingManager(instance, mSortingManagerProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
  }

  public static MembersInjector<PhotosTabFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> mPreferenceMgrProvider,
      Provider<SortingManager> mSortingManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new PhotosTabFragment_MembersInjector(androidInjectorProvider, userSettingsManagerProvider, viewModelFactoryProvider, mPreferenceMgrProvider, mSortingManagerProvider, connectionManagerProvider);
  }

  /**
   * The static setters assign the fields directly, so mPreferenceMgr, mSortingManager and
   * connectionManager must be visible within this package.
   */
  public static void injectMPreferenceMgr(PhotosTabFragment instance,
      PreferenceManager mPreferenceMgr) {
    instance.mPreferenceMgr = mPreferenceMgr;
  }

  public static void injectMSortingManager(PhotosTabFragment instance,
      SortingManager mSortingManager) {
    instance.mSortingManager = mSortingManager;
  }

  /**
   * ConnectionManager here is the datasource package type, not the datasource.network one used by
   * the settings side menu.
   */
  public static void injectConnectionManager(PhotosTabFragment instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }
}
