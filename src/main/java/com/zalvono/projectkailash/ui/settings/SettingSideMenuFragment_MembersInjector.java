/*
 * Fills a SettingSideMenuFragment's fields from four providers. Only the DaggerFragment
 * androidInjector is set through a base-class helper, and no BaseFragment helper is called, so the
 * user settings and view-model factory written by the other fragment injectors are not set here.
 * The fragment's own connection manager, preference manager and settings side-menu manager follow,
 * each fetched from its provider during injectMembers.
 */
package com.zalvono.projectkailash.ui.settings;

import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.datasource.PreferenceManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class SettingSideMenuFragment_MembersInjector implements MembersInjector<SettingSideMenuFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConnectionManager> mConnectionManagerProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<SettingSideMenuManager> mSettingSideMenuManagerProvider;

  private SettingSideMenuFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectionManager> mConnectionManagerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<SettingSideMenuManager> mSettingSideMenuManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mConnectionManagerProvider = mConnectionManagerProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.mSettingSideMenuManagerProvider = mSettingSideMenuManagerProvider;
  }

  /**
   * The androidInjector is set first, then the three own fields in declaration order; an exception
   * from a provider leaves the remaining fields unassigned.
   */
  @Override
  public void injectMembers(SettingSideMenuFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMConnectionManager(instance, mConnectionManagerProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectMSettingSideMenuManager(instance, mSettingSideMenuManagerProvider.get());
  }

  /**
   * Each call builds a new injector bound to the given providers.
   */
  public static MembersInjector<SettingSideMenuFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConnectionManager> mConnectionManagerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<SettingSideMenuManager> mSettingSideMenuManagerProvider) {
    return new SettingSideMenuFragment_MembersInjector(androidInjectorProvider, mConnectionManagerProvider, mPreferenceManagerProvider, mSettingSideMenuManagerProvider);
  }

  /**
   * These are direct field writes, so the three fields must be accessible from this package; each
   * setter stores its argument, null included.
   */
  public static void injectMConnectionManager(SettingSideMenuFragment instance,
      ConnectionManager mConnectionManager) {
    instance.mConnectionManager = mConnectionManager;
  }

  public static void injectMPreferenceManager(SettingSideMenuFragment instance,
      PreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }

  public static void injectMSettingSideMenuManager(SettingSideMenuFragment instance,
      SettingSideMenuManager mSettingSideMenuManager) {
    instance.mSettingSideMenuManager = mSettingSideMenuManager;
  }
}
