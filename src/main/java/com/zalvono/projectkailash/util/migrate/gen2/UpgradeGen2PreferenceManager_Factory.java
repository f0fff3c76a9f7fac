/*
 * Creates UpgradeGen2PreferenceManager objects around a SharedPreferences instance, which is taken
 * from the stored provider at each get(). The result can in turn feed UpgradeGen2Manager_Factory.
 */
package com.zalvono.projectkailash.util.migrate.gen2;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeGen2PreferenceManager_Factory implements Factory<UpgradeGen2PreferenceManager> {
  private final Provider<SharedPreferences> upgradePrefProvider;

  public UpgradeGen2PreferenceManager_Factory(Provider<SharedPreferences> upgradePrefProvider) {
    this.upgradePrefProvider = upgradePrefProvider;
  }

  @Override
  public UpgradeGen2PreferenceManager get() {
    // The preferences object is fetched on each call, so each new manager wraps whatever
    // SharedPreferences the provider returns at that moment.
    return newInstance(upgradePrefProvider.get());
  }

  public static UpgradeGen2PreferenceManager_Factory create(
      Provider<SharedPreferences> upgradePrefProvider) {
    return new UpgradeGen2PreferenceManager_Factory(upgradePrefProvider);
  }

  public static UpgradeGen2PreferenceManager newInstance(SharedPreferences upgradePref) {
    return new UpgradeGen2PreferenceManager(upgradePref);
  }
}
