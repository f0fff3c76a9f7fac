/*
 * Supplies UpgradeSimilarPreferenceManager instances to Dagger, each wrapping the
 * SharedPreferences obtained from one provider. create only stores that provider, and get resolves
 * it and passes the value to newInstance, which invokes the constructor.
 */
package com.zalvono.projectkailash.util.migrate.similar;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpgradeSimilarPreferenceManager_Factory implements Factory<UpgradeSimilarPreferenceManager> {
  private final Provider<SharedPreferences> upgradePrefProvider;

  public UpgradeSimilarPreferenceManager_Factory(Provider<SharedPreferences> upgradePrefProvider) {
    this.upgradePrefProvider = upgradePrefProvider;
  }

  @Override
  public UpgradeSimilarPreferenceManager get() {
    // The provider is read on each call rather than when the factory is built, so the preferences
    // object is looked up only when a manager is requested.
    return newInstance(upgradePrefProvider.get());
  }

  public static UpgradeSimilarPreferenceManager_Factory create(
      Provider<SharedPreferences> upgradePrefProvider) {
    return new UpgradeSimilarPreferenceManager_Factory(upgradePrefProvider);
  }

  public static UpgradeSimilarPreferenceManager newInstance(SharedPreferences upgradePref) {
    return new UpgradeSimilarPreferenceManager(upgradePref);
  }
}
