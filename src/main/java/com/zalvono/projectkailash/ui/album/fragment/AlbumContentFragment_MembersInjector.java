/*
 * Fills the dependency fields of an AlbumContentFragment, including those it inherits.
 * injectMembers works from the base classes down. The Android injector goes in through the
 * DaggerFragment helper, and the user settings manager and view model factory go in through the
 * BaseFragment helpers. Only then is the fragment's own sorting manager set, through
 * injectMSortingManager. create is the only way to build the injector, since its constructor is
 * private.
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

public final class AlbumContentFragment_MembersInjector implements MembersInjector<AlbumContentFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SortingManager> mSortingManagerProvider;

  private AlbumContentFragment_MembersInjector(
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
   * Makes one get() per provider per call, in the order written. Each value is stored as is, so
   * the fragment's fields hold whatever the providers return at this moment, null included.
   */
  @Override
  public void injectMembers(AlbumContentFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserSettingsManager(instance, userSettingsManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMSortingManager(instance, mSortingManagerProvider.get());
  }

  public static MembersInjector<AlbumContentFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SortingManager> mSortingManagerProvider) {
    return new AlbumContentFragment_MembersInjector(
        androidInjectorProvider, userSettingsManagerProvider, viewModelFactoryProvider, mSortingManagerProvider);
  }

  /**
   * Assigns the field directly, so mSortingManager must stay visible to this package. It can be
   * used on its own to set only this field, leaving the inherited ones untouched.
   */
  public static void injectMSortingManager(AlbumContentFragment instance,
      SortingManager mSortingManager) {
    instance.mSortingManager = mSortingManager;
  }
}
