/*
 * Dagger Factory that builds a BackupMigrationHelper from four providers: a Context, two
 * SharedPreferences instances and a PBObjectBoxHelper. get() pulls one value from each provider on
 * every call and passes them to newInstance, so each call yields a new helper, while create and
 * newInstance are static entry points for wiring code.
 */
package com.zalvono.projectkailash.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvono.projectkailash.photobackup.PBObjectBoxHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupMigrationHelper_Factory implements Factory<BackupMigrationHelper> {
  private final Provider<Context> contextProvider;

  /**
   * Both preference providers have the type Provider<SharedPreferences>, so only their position
   * tells them apart; swapping them in the constructor or in create would compile and pass the
   * wrong store.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  private final Provider<PBObjectBoxHelper> photoBackupDatabaseProvider;

  public BackupMigrationHelper_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<PBObjectBoxHelper> photoBackupDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
    this.photoBackupDatabaseProvider = photoBackupDatabaseProvider;
  }

  @Override
  public BackupMigrationHelper get() {
    // Providers are read in constructor-parameter order, and this factory caches nothing itself,
    // so any reuse of objects comes from the providers.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), defaultSharedPreferencesProvider.get(), photoBackupDatabaseProvider.get());
  }

  public static BackupMigrationHelper_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<PBObjectBoxHelper> photoBackupDatabaseProvider) {
    return new BackupMigrationHelper_Factory(contextProvider, sharedPreferencesProvider, defaultSharedPreferencesProvider, photoBackupDatabaseProvider);
  }

  public static BackupMigrationHelper newInstance(Context context,
      SharedPreferences sharedPreferences, SharedPreferences defaultSharedPreferences,
      PBObjectBoxHelper photoBackupDatabase) {
    return new BackupMigrationHelper(context, sharedPreferences, defaultSharedPreferences, photoBackupDatabase);
  }
}
