/*
 * Builds an UpgradeSimilarManager for Dagger from three providers, one each for an
 * ObjectBoxHelper, an UpgradeSimilarPreferenceManager and a DiffVersionManager. The static create
 * method only stores the providers in a new factory. Each later get call resolves all three
 * providers and hands their values to newInstance, which calls the constructor directly.
 * newInstance can also be called on its own when the three dependencies are already at hand.
 */
package com.zalvono.projectkailash.util.migrate.similar;

import com.zalvono.projectkailash.datasource.DiffVersionManager;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpgradeSimilarManager_Factory implements Factory<UpgradeSimilarManager> {
  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<UpgradeSimilarPreferenceManager> upgradePrefManagerProvider;

  private final Provider<DiffVersionManager> diffVersionManagerProvider;

  public UpgradeSimilarManager_Factory(Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UpgradeSimilarPreferenceManager> upgradePrefManagerProvider,
      Provider<DiffVersionManager> diffVersionManagerProvider) {
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.upgradePrefManagerProvider = upgradePrefManagerProvider;
    this.diffVersionManagerProvider = diffVersionManagerProvider;
  }

  @Override
  public UpgradeSimilarManager get() {
    // Every call asks each provider again, in constructor argument order, so whether results share
    // dependencies depends on how those providers are scoped.
    return newInstance(objectBoxHelperProvider.get(), upgradePrefManagerProvider.get(), diffVersionManagerProvider.get());
  }

  public static UpgradeSimilarManager_Factory create(
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UpgradeSimilarPreferenceManager> upgradePrefManagerProvider,
      Provider<DiffVersionManager> diffVersionManagerProvider) {
    return new UpgradeSimilarManager_Factory(objectBoxHelperProvider, upgradePrefManagerProvider, diffVersionManagerProvider);
  }

  public static UpgradeSimilarManager newInstance(ObjectBoxHelper objectBoxHelper,
      UpgradeSimilarPreferenceManager upgradePrefManager,
      DiffVersionManager diffVersionManager) {
    return new UpgradeSimilarManager(objectBoxHelper, upgradePrefManager, diffVersionManager);
  }
}
