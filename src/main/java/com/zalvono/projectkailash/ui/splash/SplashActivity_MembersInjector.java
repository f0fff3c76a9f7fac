/*
 * Injects eight dependencies into a SplashActivity: the Android injector, the image repository,
 * the albums and throwbacks preference managers, the analytics utility and three migration
 * managers. The constructor stores one provider per dependency. injectMembers then reads each
 * provider once and writes the result into the activity, setting the Android injector through
 * DaggerAppCompatActivity_MembersInjector before the seven fields the activity declares itself. No
 * base activity injector is called, so these eight values are the only ones this class sets.
 */
package com.zalvono.projectkailash.ui.splash;

import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsPreferenceManager;
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.ThrowbacksPreferenceManager;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsUtil;
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2Manager;
import com.zalvono.projectkailash.util.migrate.listingfix.ListingOffsetMigrateManager;
import com.zalvono.projectkailash.util.migrate.similar.UpgradeSimilarManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<AlbumsPreferenceManager> albumsPreferenceManagerProvider;

  /**
   * Each field holds a Provider rather than a value, so nothing is resolved until injection.
   */
  private final Provider<ThrowbacksPreferenceManager> throwbacksPreferenceManagerProvider;

  private final Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider;

  private final Provider<UpgradeGen2Manager> upgradeGen2ManagerProvider;

  private final Provider<ListingOffsetMigrateManager> listingOffsetMigrateManagerProvider;

  private final Provider<UpgradeSimilarManager> upgradeSimilarManagerProvider;

  /**
   * Providers are only stored here; none is queried until injectMembers runs.
   */
  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AlbumsPreferenceManager> albumsPreferenceManagerProvider,
      Provider<ThrowbacksPreferenceManager> throwbacksPreferenceManagerProvider,
      Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider,
      Provider<UpgradeGen2Manager> upgradeGen2ManagerProvider,
      Provider<ListingOffsetMigrateManager> listingOffsetMigrateManagerProvider,
      Provider<UpgradeSimilarManager> upgradeSimilarManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.albumsPreferenceManagerProvider = albumsPreferenceManagerProvider;
    this.throwbacksPreferenceManagerProvider = throwbacksPreferenceManagerProvider;
    this.firebaseAnalyticsUtilProvider = firebaseAnalyticsUtilProvider;
    this.upgradeGen2ManagerProvider = upgradeGen2ManagerProvider;
    this.listingOffsetMigrateManagerProvider = listingOffsetMigrateManagerProvider;
    this.upgradeSimilarManagerProvider = upgradeSimilarManagerProvider;
  }

  /**
   * Static form of the constructor. It returns a new injector on each call, with the providers in
   * the same order.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AlbumsPreferenceManager> albumsPreferenceManagerProvider,
      Provider<ThrowbacksPreferenceManager> throwbacksPreferenceManagerProvider,
      Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider,
      Provider<UpgradeGen2Manager> upgradeGen2ManagerProvider,
      Provider<ListingOffsetMigrateManager> listingOffsetMigrateManagerProvider,
      Provider<UpgradeSimilarManager> upgradeSimilarManagerProvider) {
    return new SplashActivity_MembersInjector(androidInjectorProvider, imageRepositoryProvider, albumsPreferenceManagerProvider, throwbacksPreferenceManagerProvider, firebaseAnalyticsUtilProvider, upgradeGen2ManagerProvider, listingOffsetMigrateManagerProvider, upgradeSimilarManagerProvider);
  }

  /**
   * Runs once for each activity passed in, and each provider's get() is called at this point. A
   * provider that creates new objects therefore gives each activity its own copy. The Android
   * injector is written first, then the activity's own fields in declaration order.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectImageRepository(instance, imageRepositoryProvider.get());
    injectAlbumsPreferenceManager(instance, albumsPreferenceManagerProvider.get());
    injectThrowbacksPreferenceManager(instance, throwbacksPreferenceManagerProvider.get());
    injectFirebaseAnalyticsUtil(instance, firebaseAnalyticsUtilProvider.get());
    injectUpgradeGen2Manager(instance, upgradeGen2ManagerProvider.get());
    injectListingOffsetMigrateManager(instance, listingOffsetMigrateManagerProvider.get());
    injectUpgradeSimilarManager(instance, upgradeSimilarManagerProvider.get());
  }

  /**
   * This setter and the ones below write fields directly, so each target field must be visible to
   * this package. Each can also be called alone to set just one field.
   */
  public static void injectImageRepository(SplashActivity instance,
      ImageRepository imageRepository) {
    instance.imageRepository = imageRepository;
  }

  public static void injectAlbumsPreferenceManager(SplashActivity instance,
      AlbumsPreferenceManager albumsPreferenceManager) {
    instance.albumsPreferenceManager = albumsPreferenceManager;
  }

  public static void injectThrowbacksPreferenceManager(SplashActivity instance,
      ThrowbacksPreferenceManager throwbacksPreferenceManager) {
    instance.throwbacksPreferenceManager = throwbacksPreferenceManager;
  }

  public static void injectFirebaseAnalyticsUtil(SplashActivity instance,
      FirebaseAnalyticsUtil firebaseAnalyticsUtil) {
    instance.firebaseAnalyticsUtil = firebaseAnalyticsUtil;
  }

  /**
   * Like the other setters, this one stores the value exactly as given, with no null check, so a
   * null from the provider reaches the field unchanged.
   */
  public static void injectUpgradeGen2Manager(SplashActivity instance,
      UpgradeGen2Manager upgradeGen2Manager) {
    instance.upgradeGen2Manager = upgradeGen2Manager;
  }

  public static void injectListingOffsetMigrateManager(SplashActivity instance,
      ListingOffsetMigrateManager listingOffsetMigrateManager) {
    instance.listingOffsetMigrateManager = listingOffsetMigrateManager;
  }

  public static void injectUpgradeSimilarManager(SplashActivity instance,
      UpgradeSimilarManager upgradeSimilarManager) {
    instance.upgradeSimilarManager = upgradeSimilarManager;
  }
}
