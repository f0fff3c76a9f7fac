/*
 * Fills the injected fields of a SmartAlbumContentFragment after the fragment already exists. The
 * injector holds four providers, and injectMembers draws one value from each and assigns them in a
 * fixed order: the Android injector declared by DaggerFragment, then the user settings manager and
 * view-model factory declared by BaseFragment, and last the fragment's own preference manager.
 * Static helpers from the superclass injectors make the inherited assignments, while
 * injectPreferenceManager writes this class's own field directly.
 */
package com.zalvono.projectkailash.ui.smartalbum.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartAlbumContentFragment_MembersInjector implements MembersInjector<SmartAlbumContentFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private SmartAlbumContentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(SmartAlbumContentFragment instance) {
    // Superclass fields are set first, following the hierarchy down from DaggerFragment. By the
    // time the fragment's own field is assigned, every inherited dependency is already in place.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserSettingsManager(instance, userSettingsManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static MembersInjector<SmartAlbumContentFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new SmartAlbumContentFragment_MembersInjector(androidInjectorProvider, userSettingsManagerProvider, viewModelFactoryProvider, preferenceManagerProvider);
  }

  // Writes the field directly and does no null check, so the field must stay visible within this
  // package. If it were made private, this assignment would no longer compile.
  public static void injectPreferenceManager(SmartAlbumContentFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
