/*
 * Fills the injectable members of an already created NotificationPromoteDialogFragment rather than
 * constructing it. injectMembers first hands the fragment its Android injector through the base
 * dialog fragment's injector, then assigns the preference manager field. It fetches a value from
 * each provider on every call.
 */
package com.zalvono.projectkailash.ui.promte;

import com.zalvono.projectkailash.datasource.PreferenceManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class NotificationPromoteDialogFragment_MembersInjector implements MembersInjector<NotificationPromoteDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceManager> preferencesHelperProvider;

  public NotificationPromoteDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> preferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<NotificationPromoteDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> preferencesHelperProvider) {
    return new NotificationPromoteDialogFragment_MembersInjector(androidInjectorProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(NotificationPromoteDialogFragment instance) {
    // The base-class member goes in before the subclass field, so the superclass part of the
    // fragment is set up first.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(NotificationPromoteDialogFragment instance,
      PreferenceManager preferencesHelper) {
    // Writes the field directly, so preferencesHelper must stay non-private and visible from this
    // package.
    instance.preferencesHelper = preferencesHelper;
  }
}
