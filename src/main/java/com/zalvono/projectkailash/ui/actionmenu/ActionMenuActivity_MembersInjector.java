/*
 * Fills the dependency fields of an ActionMenuActivity once the activity exists. injectMembers
 * pulls one value from each stored provider and writes it into the activity. The Android injector
 * goes in first, through the DaggerAppCompatActivity helper, and the preference manager goes in
 * second, through injectPrefManager.
 */
package com.zalvono.projectkailash.ui.actionmenu;

import com.zalvono.projectkailash.datasource.PreferenceManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Provider;

public final class ActionMenuActivity_MembersInjector implements MembersInjector<ActionMenuActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private ActionMenuActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> prefManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  /**
   * Each call asks both providers again and caches nothing here, so whether the activity gets a
   * shared or a fresh object depends on how those providers were bound.
   */
  @Override
  public void injectMembers(ActionMenuActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
  }

  public static MembersInjector<ActionMenuActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> prefManagerProvider) {
    return new ActionMenuActivity_MembersInjector(androidInjectorProvider, prefManagerProvider);
  }

  public static void injectPrefManager(ActionMenuActivity instance,
      PreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }
}
