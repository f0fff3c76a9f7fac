/*
 * Builds ListingOffsetMigrateManager objects from an ObjectBoxHelper, a
 * ListingOffsetMigratePreferenceManager and a DiffVersionManager. The providers are kept as given
 * and read only in get(), which passes the three values through newInstance to the constructor.
 * The preference manager can come from ListingOffsetMigratePreferenceManager_Factory in the same
 * package.
 */
package com.zalvono.projectkailash.util.migrate.listingfix;

import com.zalvono.projectkailash.datasource.DiffVersionManager;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingOffsetMigrateManager_Factory implements Factory<ListingOffsetMigrateManager> {
  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<ListingOffsetMigratePreferenceManager> migratePrefManagerProvider;

  private final Provider<DiffVersionManager> diffVersionManagerProvider;

  public ListingOffsetMigrateManager_Factory(Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<ListingOffsetMigratePreferenceManager> migratePrefManagerProvider,
      Provider<DiffVersionManager> diffVersionManagerProvider) {
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.migratePrefManagerProvider = migratePrefManagerProvider;
    this.diffVersionManagerProvider = diffVersionManagerProvider;
  }

  @Override
  public ListingOffsetMigrateManager get() {
    // The providers are evaluated in this order: object box helper, migration preference manager,
    // diff version manager. If any provider throws, the later ones are not read and no manager is
    // created.
    return newInstance(objectBoxHelperProvider.get(), migratePrefManagerProvider.get(), diffVersionManagerProvider.get());
  }

  public static ListingOffsetMigrateManager_Factory create(
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<ListingOffsetMigratePreferenceManager> migratePrefManagerProvider,
      Provider<DiffVersionManager> diffVersionManagerProvider) {
    return new ListingOffsetMigrateManager_Factory(objectBoxHelperProvider, migratePrefManagerProvider, diffVersionManagerProvider);
  }

  /**
   * Constructor shortcut that bypasses the providers when all three objects already exist.
   */
  public static ListingOffsetMigrateManager newInstance(ObjectBoxHelper objectBoxHelper,
      ListingOffsetMigratePreferenceManager migratePrefManager,
      DiffVersionManager diffVersionManager) {
    return new ListingOffsetMigrateManager(objectBoxHelper, migratePrefManager, diffVersionManager);
  }
}
