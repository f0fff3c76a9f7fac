/*
 * Fills a SettingsHttpPortFragment with three dependencies. create stores the providers, and each
 * injectMembers call requests one value from every provider and writes it into the fragment. The
 * Android injector is set through DaggerFragment_MembersInjector. The preference and side-menu
 * managers are set through the two static methods below, which assign the fragment's fields
 * directly.
 */
package com.zalvono.projectkailash.ui.settings.fragments;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.ui.settings.SettingSideMenuManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class SettingsHttpPortFragment_MembersInjector implements MembersInjector<SettingsHttpPortFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceManager> preferencesManagerProvider;

  private final Provider<SettingSideMenuManager> settingSideMenuManagerProvider;

  /**
   * Reachable only through create. The providers are kept exactly as passed, without null checks,
   * and are not read until injectMembers.
   */
  private SettingsHttpPortFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> preferencesManagerProvider,
      Provider<SettingSideMenuManager> settingSideMenuManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.settingSideMenuManagerProvider = settingSideMenuManagerProvider;
  }

  public static MembersInjector<SettingsHttpPortFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> preferencesManagerProvider,
      Provider<SettingSideMenuManager> settingSideMenuManagerProvider) {
    return new SettingsHttpPortFragment_MembersInjector(
        androidInjectorProvider,
        preferencesManagerProvider,
        settingSideMenuManagerProvider);
  }

  @Override
  public void injectMembers(SettingsHttpPortFragment instance) {
    // The base-class injector is set first, then preferencesManager and settingSideMenuManager, so
    // one call costs three provider get() calls.
    DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectSettingSideMenuManager(instance, settingSideMenuManagerProvider.get());
  }

  /**
   * Public and static, so a caller with a ready PreferenceManager can set the field without a
   * provider. The field must stay visible to this package for the direct write to compile, and a
   * later call overwrites it.
   */
  public static void injectPreferencesManager(
      SettingsHttpPortFragment instance, PreferenceManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectSettingSideMenuManager(
      SettingsHttpPortFragment instance, SettingSideMenuManager settingSideMenuManager) {
    instance.settingSideMenuManager = settingSideMenuManager;
  }
}
