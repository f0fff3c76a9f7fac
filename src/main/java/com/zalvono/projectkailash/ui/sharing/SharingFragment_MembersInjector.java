/*
 * Fills a SharingFragment's dependencies from four providers. create stores them, and
 * injectMembers asks each for one value and writes it into the fragment. Only the sorting manager
 * is set by this class's own method. The Android injector goes to DaggerFragment_MembersInjector,
 * and the user-settings manager and view-model factory go to the static injectors of
 * BaseFragment_MembersInjector.
 */
package com.zalvono.projectkailash.ui.sharing;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.SortingManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class SharingFragment_MembersInjector implements MembersInjector<SharingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SortingManager> mSortingManagerProvider;

  /**
   * Private, so injectors are built only through create. The providers are stored as passed and
   * are not read until injectMembers.
   */
  private SharingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SortingManager> mSortingManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mSortingManagerProvider = mSortingManagerProvider;
  }

  public static MembersInjector<SharingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SortingManager> mSortingManagerProvider) {
    return new SharingFragment_MembersInjector(
        androidInjectorProvider,
        userSettingsManagerProvider,
        viewModelFactoryProvider,
        mSortingManagerProvider);
  }

  @Override
  public void injectMembers(SharingFragment instance) {
    // Fields handled by the base types' injectors are set first and the fragment's own
    // mSortingManager last, so each call makes four provider get() calls.
    DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserSettingsManager(instance, userSettingsManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMSortingManager(instance, mSortingManagerProvider.get());
  }

  /**
   * Writes the field directly, so mSortingManager must stay visible to this package, and a later
   * call overwrites the earlier value.
   */
  public static void injectMSortingManager(SharingFragment instance, SortingManager mSortingManager) {
    instance.mSortingManager = mSortingManager;
  }
}
