/*
 * Supplies a SettingsPlaybackQualityFragment with its Android injector, preference manager and
 * side-menu manager. create records the providers, and injectMembers fetches one value from each
 * per call and assigns it to the fragment. DaggerFragment_MembersInjector handles the injector
 * field, while the two static methods below write the remaining fields straight onto the instance.
 */
package com.zalvono.projectkailash.ui.settings.fragments;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.ui.settings.SettingSideMenuManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class SettingsPlaybackQualityFragment_MembersInjector implements MembersInjector<SettingsPlaybackQualityFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceManager> preferencesManagerProvider;

  private final Provider<SettingSideMenuManager> settingSideMenuManagerProvider;

  /**
   * Private, so injectors are made only by create. The providers are stored unchanged and are not
   * consulted until injection.
   */
  private SettingsPlaybackQualityFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> preferencesManagerProvider,
      Provider<SettingSideMenuManager> settingSideMenuManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.settingSideMenuManagerProvider = settingSideMenuManagerProvider;
  }

  public static MembersInjector<SettingsPlaybackQualityFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> preferencesManagerProvider,
      Provider<SettingSideMenuManager> settingSideMenuManagerProvider) {
    return new SettingsPlaybackQualityFragment_MembersInjector(
        androidInjectorProvider,
        preferencesManagerProvider,
        settingSideMenuManagerProvider);
  }

  @Override
  public void injectMembers(SettingsPlaybackQualityFragment instance) {
    // The base-class field is set first, then preferencesManager, then settingSideMenuManager, so
    // three get() calls are made per injectMembers call.
    DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectSettingSideMenuManager(instance, settingSideMenuManagerProvider.get());
  }

  /**
   * Static, so a ready PreferenceManager can be set without a provider. The direct assignment
   * needs the field to stay visible within this package, and a repeat call overwrites it.
   */
  public static void injectPreferencesManager(
      SettingsPlaybackQualityFragment instance, PreferenceManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectSettingSideMenuManager(
      SettingsPlaybackQualityFragment instance, SettingSideMenuManager settingSideMenuManager) {
    instance.settingSideMenuManager = settingSideMenuManager;
  }
}
