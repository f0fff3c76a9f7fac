/*
 * Sets the single settingSideMenuManager field of a SettingsAnalyticsFragment. create wraps the
 * provider, and each injectMembers call asks it for one value and stores it through
 * injectSettingSideMenuManager.
 */
package com.zalvono.projectkailash.ui.settings.fragments;

import com.zalvono.projectkailash.ui.settings.SettingSideMenuManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SettingsAnalyticsFragment_MembersInjector implements MembersInjector<SettingsAnalyticsFragment> {
  private final Provider<SettingSideMenuManager> settingSideMenuManagerProvider;

  private SettingsAnalyticsFragment_MembersInjector(
      Provider<SettingSideMenuManager> settingSideMenuManagerProvider) {
    this.settingSideMenuManagerProvider = settingSideMenuManagerProvider;
  }

  public static MembersInjector<SettingsAnalyticsFragment> create(
      Provider<SettingSideMenuManager> settingSideMenuManagerProvider) {
    return new SettingsAnalyticsFragment_MembersInjector(settingSideMenuManagerProvider);
  }

  @Override
  public void injectMembers(SettingsAnalyticsFragment instance) {
    injectSettingSideMenuManager(instance, settingSideMenuManagerProvider.get());
  }

  /**
   * Assigns the field directly, so it must remain accessible from this package, and repeated calls
   * replace the earlier value.
   */
  public static void injectSettingSideMenuManager(
      SettingsAnalyticsFragment instance, SettingSideMenuManager settingSideMenuManager) {
    instance.settingSideMenuManager = settingSideMenuManager;
  }
}
