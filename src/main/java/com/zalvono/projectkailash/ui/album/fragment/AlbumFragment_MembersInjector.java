/*
 * Fills the dependency fields of an AlbumFragment, superclass fields before its own. The Android
 * injector goes in through the DaggerFragment helper, then the user settings manager and view
 * model factory through BaseFragment_MembersInjector, and last the sorting manager via
 * injectMSortingManager. The four providers are fixed at create time and, being final, stay the
 * same for the injector's life.
 */
package com.zalvono.projectkailash.ui.album.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.SortingManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class AlbumFragment_MembersInjector implements MembersInjector<AlbumFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SortingManager> mSortingManagerProvider;

  private AlbumFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SortingManager> mSortingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mSortingManagerProvider = mSortingManagerProvider;
  }

  /**
   * The providers are read here rather than in the constructor, so values are resolved per
   * injection; injecting two fragments calls each provider twice.
   */
  @Override
  public void injectMembers(AlbumFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserSettingsManager(instance, userSettingsManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMSortingManager(instance, mSortingManagerProvider.get());
  }

  public static MembersInjector<AlbumFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SortingManager> mSortingManagerProvider) {
    return new AlbumFragment_MembersInjector(
        androidInjectorProvider, userSettingsManagerProvider, viewModelFactoryProvider, mSortingManagerProvider);
  }

  /**
   * Performs a plain field write with no check. The field must not be private for this assignment
   * from another class to compile, and calling it again overwrites the earlier value.
   */
  public static void injectMSortingManager(AlbumFragment instance,
      SortingManager mSortingManager) {
    instance.mSortingManager = mSortingManager;
  }
}
