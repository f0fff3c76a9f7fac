/*
 * Fills a SettingsPlayContentOverHttpFragment with an Android injector, a PreferenceManager and a
 * SettingSideMenuManager. create keeps the three providers, and every injectMembers call draws one
 * value from each and stores it in the fragment. The first value goes through
 * DaggerFragment_MembersInjector, and the other two go through the static methods at the end,
 * which write the fragment's fields directly.
 */
package com.zalvono.projectkailash.ui.settings.fragments;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.ui.settings.SettingSideMenuManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class SettingsPlayContentOverHttpFragment_MembersInjector implements MembersInjector<SettingsPlayContentOverHttpFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceManager> preferencesManagerProvider;

  private final Provider<SettingSideMenuManager> settingSideMenuManagerProvider;

  /**
   * Private, so the only way in is create. Providers are held as given, without null checks, and
   * nothing is fetched until injectMembers runs.
   */
  private SettingsPlayContentOverHttpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> preferencesManagerProvider,
      Provider<SettingSideMenuManager> settingSideMenuManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.settingSideMenuManagerProvider = settingSideMenuManagerProvider;
  }

  public static MembersInjector<SettingsPlayContentOverHttpFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> preferencesManagerProvider,
      Provider<SettingSideMenuManager> settingSideMenuManagerProvider) {
    return new SettingsPlayContentOverHttpFragment_MembersInjector(
        androidInjectorProvider,
        preferencesManagerProvider,
        settingSideMenuManagerProvider);
  }

  @Override
  public void injectMembers(SettingsPlayContentOverHttpFragment instance) {
    // The inherited injector field is set before the fragment's own two fields, so each call makes
    // three provider get() calls.
    DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectSettingSideMenuManager(instance, settingSideMenuManagerProvider.get());
  }

  /**
   * Usable without an injector instance when the PreferenceManager is already at hand. Because it
   * assigns the field directly, the field must remain reachable from this package, and calling it
   * again replaces the value.
   */
  public static void injectPreferencesManager(
      SettingsPlayContentOverHttpFragment instance, PreferenceManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectSettingSideMenuManager(
      SettingsPlayContentOverHttpFragment instance, SettingSideMenuManager settingSideMenuManager) {
    instance.settingSideMenuManager = settingSideMenuManager;
  }
}
