/*
 * Assembles PeriodUserDataHelper objects from six injected dependencies: a Context,
 * SharedPreferences, a FirebaseAnalyticsUtil, a PreferenceManager, a PhotoBackupConfig and an
 * AlbumsPreferenceManager. The constructor and create() only keep the providers. get() resolves
 * all six at call time and routes them through newInstance to the helper's constructor, so no
 * helper is built before one is requested.
 */
package com.zalvono.projectkailash.util.firebase;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsPreferenceManager;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeriodUserDataHelper_Factory implements Factory<PeriodUserDataHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<PhotoBackupConfig> backupConfigProvider;

  private final Provider<AlbumsPreferenceManager> albumsWidgetPreferenceManagerProvider;

  /**
   * The arguments must keep this order, because create(), get() and newInstance all forward them
   * positionally in the same sequence as the PeriodUserDataHelper constructor's parameters.
   */
  public PeriodUserDataHelper_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PhotoBackupConfig> backupConfigProvider,
      Provider<AlbumsPreferenceManager> albumsWidgetPreferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.firebaseAnalyticsUtilProvider = firebaseAnalyticsUtilProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.backupConfigProvider = backupConfigProvider;
    this.albumsWidgetPreferenceManagerProvider = albumsWidgetPreferenceManagerProvider;
  }

  @Override
  public PeriodUserDataHelper get() {
    // Each provider's get() runs once per call, left to right. If a provider throws, the call
    // stops before later providers are touched and before any helper exists. Otherwise the six
    // values go positionally to the constructor and a new helper is returned.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), firebaseAnalyticsUtilProvider.get(), preferenceManagerProvider.get(), backupConfigProvider.get(), albumsWidgetPreferenceManagerProvider.get());
  }

  public static PeriodUserDataHelper_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PhotoBackupConfig> backupConfigProvider,
      Provider<AlbumsPreferenceManager> albumsWidgetPreferenceManagerProvider) {
    return new PeriodUserDataHelper_Factory(contextProvider, sharedPreferencesProvider, firebaseAnalyticsUtilProvider, preferenceManagerProvider, backupConfigProvider, albumsWidgetPreferenceManagerProvider);
  }

  /**
   * Use this when all six values are already in hand. It skips the providers entirely and simply
   * calls the constructor.
   */
  public static PeriodUserDataHelper newInstance(Context context,
      SharedPreferences sharedPreferences, FirebaseAnalyticsUtil firebaseAnalyticsUtil,
      PreferenceManager preferenceManager, PhotoBackupConfig backupConfig,
      AlbumsPreferenceManager albumsWidgetPreferenceManager) {
    return new PeriodUserDataHelper(context, sharedPreferences, firebaseAnalyticsUtil, preferenceManager, backupConfig, albumsWidgetPreferenceManager);
  }
}
