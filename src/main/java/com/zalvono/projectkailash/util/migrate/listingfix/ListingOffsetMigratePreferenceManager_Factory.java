/*
 * Supplies ListingOffsetMigratePreferenceManager objects, each wrapping the SharedPreferences that
 * the stored provider returns when get() runs. The resulting manager can be handed to
 * ListingOffsetMigrateManager_Factory through its provider.
 */
package com.zalvono.projectkailash.util.migrate.listingfix;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingOffsetMigratePreferenceManager_Factory implements Factory<ListingOffsetMigratePreferenceManager> {
  private final Provider<SharedPreferences> migratePrefProvider;

  public ListingOffsetMigratePreferenceManager_Factory(
      Provider<SharedPreferences> migratePrefProvider) {
    this.migratePrefProvider = migratePrefProvider;
  }

  @Override
  public ListingOffsetMigratePreferenceManager get() {
    return newInstance(migratePrefProvider.get());
  }

  public static ListingOffsetMigratePreferenceManager_Factory create(
      Provider<SharedPreferences> migratePrefProvider) {
    return new ListingOffsetMigratePreferenceManager_Factory(migratePrefProvider);
  }

  /**
   * Builds the manager straight from a SharedPreferences already in hand, with no provider lookup;
   * get() also delegates here.
   */
  public static ListingOffsetMigratePreferenceManager newInstance(SharedPreferences migratePref) {
    return new ListingOffsetMigratePreferenceManager(migratePref);
  }
}
