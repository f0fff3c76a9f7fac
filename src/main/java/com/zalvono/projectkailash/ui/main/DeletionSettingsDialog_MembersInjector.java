/*
 * Fills a DeletionSettingsDialog with two values taken from providers at injection time: the
 * android injector, set via the DaggerDialogFragment injector, and a PreferenceManager.
 */
package com.zalvono.projectkailash.ui.main;

import com.zalvono.projectkailash.datasource.PreferenceManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class DeletionSettingsDialog_MembersInjector implements MembersInjector<DeletionSettingsDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public DeletionSettingsDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Static counterpart of the constructor; the providers stay unresolved until injectMembers.
   */
  public static MembersInjector<DeletionSettingsDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new DeletionSettingsDialog_MembersInjector(androidInjectorProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(DeletionSettingsDialog instance) {
    // The android injector is set before the preference manager; if its provider throws,
    // preferenceManager is never assigned.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(DeletionSettingsDialog instance,
      PreferenceManager preferenceManager) {
    // Stores the value as given, with no null check, into a field that must stay visible to this
    // class.
    instance.preferenceManager = preferenceManager;
  }
}
