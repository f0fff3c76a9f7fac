package com.zalvono.projectkailash.photobackup.ui;

import com.zalvono.projectkailash.datasource.PreferenceManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class BatteryOptimizationInfoDialog_MembersInjector implements MembersInjector<BatteryOptimizationInfoDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public BatteryOptimizationInfoDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<BatteryOptimizationInfoDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new BatteryOptimizationInfoDialog_MembersInjector(androidInjectorProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(BatteryOptimizationInfoDialog instance) {
    // The dispatching injector is set first, so if its provider throws, preferenceManager is left
    // unset.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * Public and static so the field can be set without the providers; it needs preferenceManager to
   * be visible within this package.
   */
  public static void injectPreferenceManager(BatteryOptimizationInfoDialog instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
