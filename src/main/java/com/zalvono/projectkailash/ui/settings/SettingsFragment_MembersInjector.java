/*
 * Fills a SettingsFragment's fields from four providers, in the same shape as the main fragment's
 * injector. The DaggerFragment androidInjector is set first, then the BaseFragment user settings
 * and view-model factory, then the fragment's own side-menu field. Each value is fetched from its
 * provider when injectMembers runs.
 */
package com.zalvono.projectkailash.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Though named like the main fragment's provider, this one supplies a SettingSideMenuManager,
   * not a SideMenuManager.
   */
  private final Provider<SettingSideMenuManager> sideMenuManagerProvider;

  private SettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingSideMenuManager> sideMenuManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sideMenuManagerProvider = sideMenuManagerProvider;
  }

  /**
   * Inherited fields are written before the fragment's own; if a provider throws, later fields
   * such as sideMenuManager stay unset.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserSettingsManager(instance, userSettingsManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSideMenuManager(instance, sideMenuManagerProvider.get());
  }

  /**
   * Returns a new injector on every call; nothing is cached.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingSideMenuManager> sideMenuManagerProvider) {
    return new SettingsFragment_MembersInjector(androidInjectorProvider, userSettingsManagerProvider, viewModelFactoryProvider, sideMenuManagerProvider);
  }

  /**
   * Assigns directly, so SettingsFragment.sideMenuManager must be visible in this package and
   * typed to accept a SettingSideMenuManager.
   */
  public static void injectSideMenuManager(SettingsFragment instance,
      SettingSideMenuManager sideMenuManager) {
    instance.sideMenuManager = sideMenuManager;
  }
}
