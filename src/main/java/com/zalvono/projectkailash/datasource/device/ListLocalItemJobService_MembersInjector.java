/*
 * Fills the four injected fields of an already constructed ListLocalItemJobService rather than
 * building one. injectMembers draws one value from each provider and hands it to a static setter,
 * in the order image repository, media database helper, upgrade preference manager, connection
 * manager. The setters write the fields directly, so those fields must stay visible to this
 * package; making them private breaks these assignments.
 */
package com.zalvono.projectkailash.datasource.device;

import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper;
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListLocalItemJobService_MembersInjector implements MembersInjector<ListLocalItemJobService> {
  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider;

  private final Provider<UpgradeGen2PreferenceManager> upgradeGen2PreferenceManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until injectMembers runs.
   */
  public ListLocalItemJobService_MembersInjector(Provider<ImageRepository> imageRepositoryProvider,
      Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider,
      Provider<UpgradeGen2PreferenceManager> upgradeGen2PreferenceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.mediaDatabaseHelperProvider = mediaDatabaseHelperProvider;
    this.upgradeGen2PreferenceManagerProvider = upgradeGen2PreferenceManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  /**
   * Returns the injector typed as the interface; the arguments must come in the same order as the
   * constructor's parameters.
   */
  public static MembersInjector<ListLocalItemJobService> create(
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider,
      Provider<UpgradeGen2PreferenceManager> upgradeGen2PreferenceManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider) {
    return new ListLocalItemJobService_MembersInjector(imageRepositoryProvider, mediaDatabaseHelperProvider, upgradeGen2PreferenceManagerProvider, connectionManagerProvider);
  }

  @Override
  public void injectMembers(ListLocalItemJobService instance) {
    // If a provider throws, the fields set by earlier lines stay assigned and the later ones stay
    // untouched, so the service can be left partly injected.
    injectImageRepository(instance, imageRepositoryProvider.get());
    injectMediaDatabaseHelper(instance, mediaDatabaseHelperProvider.get());
    injectUpgradeGen2PreferenceManager(instance, upgradeGen2PreferenceManagerProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
  }

  /**
   * Each static setter works without an injector instance, so a single field can be set on its
   * own; the value is stored as given, null included.
   */
  public static void injectImageRepository(ListLocalItemJobService instance,
      ImageRepository imageRepository) {
    instance.imageRepository = imageRepository;
  }

  public static void injectMediaDatabaseHelper(ListLocalItemJobService instance,
      MediaDatabaseHelper mediaDatabaseHelper) {
    instance.mediaDatabaseHelper = mediaDatabaseHelper;
  }

  public static void injectUpgradeGen2PreferenceManager(ListLocalItemJobService instance,
      UpgradeGen2PreferenceManager upgradeGen2PreferenceManager) {
    instance.upgradeGen2PreferenceManager = upgradeGen2PreferenceManager;
  }

  public static void injectConnectionManager(ListLocalItemJobService instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }
}
