/*
 * Fills the dependency fields of a BackupCheckJobService after the object already exists, instead
 * of passing them through a constructor. The caller builds this injector once through create with
 * ten providers, then calls injectMembers on each service object. That method asks every provider
 * for a value and writes it into the matching field through a static helper. The helpers are
 * public, so other code can set a single field without the providers. Nothing is cached here, and
 * every injectMembers call asks the providers again.
 */
package com.zalvono.projectkailash.photobackup.service;

import com.zalvono.projectkailash.datasource.CertificateManager;
import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper;
import com.zalvono.projectkailash.datasource.device.LocalMappingManager;
import com.zalvono.projectkailash.datasource.device.MetadataHelper;
import com.zalvono.projectkailash.datasource.network.ConnectionManager;
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings;
import com.zalvono.projectkailash.upload.UploadTaskManager;
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper;
import com.zalvono.projectkailash.util.migrate.gen2.UpgradeGen2PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the providers and keeps no per-service state, so one injector can fill any number of
 * service objects, each call independent of the others.
 */
public final class BackupCheckJobService_MembersInjector implements MembersInjector<BackupCheckJobService> {
  /**
   * Each provider field is final and set once in the constructor; which object a provider hands
   * back, and whether two calls give the same one, is decided by how that type is bound elsewhere,
   * not by this class.
   */
  private final Provider<CertificateManager> certificateManagerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<LocalMappingManager> localMappingManagerProvider;

  private final Provider<UploadTaskManager> uploadTaskManagerProvider;

  private final Provider<MetadataHelper> metadataHelperProvider;

  private final Provider<ObjectBoxHelper> objectBoxHelperProvider;

  private final Provider<UpgradeGen2PreferenceManager> upgradeGen2PreferenceManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<KWatcherSettings> watcherSettingsProvider;

  private final Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider;

  /**
   * Stores the ten providers as passed, with no null checks, so a null provider only fails with a
   * NullPointerException at its first get call inside injectMembers.
   */
  public BackupCheckJobService_MembersInjector(
      Provider<CertificateManager> certificateManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<MetadataHelper> metadataHelperProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UpgradeGen2PreferenceManager> upgradeGen2PreferenceManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<KWatcherSettings> watcherSettingsProvider,
      Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider) {
    this.certificateManagerProvider = certificateManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.localMappingManagerProvider = localMappingManagerProvider;
    this.uploadTaskManagerProvider = uploadTaskManagerProvider;
    this.metadataHelperProvider = metadataHelperProvider;
    this.objectBoxHelperProvider = objectBoxHelperProvider;
    this.upgradeGen2PreferenceManagerProvider = upgradeGen2PreferenceManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.watcherSettingsProvider = watcherSettingsProvider;
    this.mediaDatabaseHelperProvider = mediaDatabaseHelperProvider;
  }

  /**
   * Static entry point that forwards the ten providers to the constructor in the same order and
   * returns the injector typed as MembersInjector<BackupCheckJobService>, so callers depend only
   * on that interface.
   */
  public static MembersInjector<BackupCheckJobService> create(
      Provider<CertificateManager> certificateManagerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<UploadTaskManager> uploadTaskManagerProvider,
      Provider<MetadataHelper> metadataHelperProvider,
      Provider<ObjectBoxHelper> objectBoxHelperProvider,
      Provider<UpgradeGen2PreferenceManager> upgradeGen2PreferenceManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<KWatcherSettings> watcherSettingsProvider,
      Provider<MediaDatabaseHelper> mediaDatabaseHelperProvider) {
    return new BackupCheckJobService_MembersInjector(certificateManagerProvider, connectionManagerProvider, localMappingManagerProvider, uploadTaskManagerProvider, metadataHelperProvider, objectBoxHelperProvider, upgradeGen2PreferenceManagerProvider, preferenceManagerProvider, watcherSettingsProvider, mediaDatabaseHelperProvider);
  }

  /**
   * Resolves each provider in a fixed sequence and assigns the result at once, so a provider that
   * throws leaves the earlier fields filled and the later ones untouched; for example, if the
   * ObjectBoxHelper provider fails, the first five fields are set and the last four stay as they
   * were.
   */
  @Override
  public void injectMembers(BackupCheckJobService instance) {
    // A provider that returns null is not rejected here; the field simply receives null.
    injectCertificateManager(instance, certificateManagerProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectLocalMappingManager(instance, localMappingManagerProvider.get());
    injectUploadTaskManager(instance, uploadTaskManagerProvider.get());
    injectMetadataHelper(instance, metadataHelperProvider.get());
    injectObjectBoxHelper(instance, objectBoxHelperProvider.get());
    injectUpgradeGen2PreferenceManager(instance, upgradeGen2PreferenceManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectWatcherSettings(instance, watcherSettingsProvider.get());
    injectMediaDatabaseHelper(instance, mediaDatabaseHelperProvider.get());
  }

  /**
   * Each static helper writes straight into a field of the service, which works only because the
   * service is in the same package and the field is not private; making such a field private would
   * break this assignment.
   */
  public static void injectCertificateManager(BackupCheckJobService instance,
      CertificateManager certificateManager) {
    instance.certificateManager = certificateManager;
  }

  public static void injectConnectionManager(BackupCheckJobService instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectLocalMappingManager(BackupCheckJobService instance,
      LocalMappingManager localMappingManager) {
    instance.localMappingManager = localMappingManager;
  }

  public static void injectUploadTaskManager(BackupCheckJobService instance,
      UploadTaskManager uploadTaskManager) {
    instance.uploadTaskManager = uploadTaskManager;
  }

  public static void injectMetadataHelper(BackupCheckJobService instance,
      MetadataHelper metadataHelper) {
    instance.metadataHelper = metadataHelper;
  }

  public static void injectObjectBoxHelper(BackupCheckJobService instance,
      ObjectBoxHelper objectBoxHelper) {
    instance.objectBoxHelper = objectBoxHelper;
  }

  public static void injectUpgradeGen2PreferenceManager(BackupCheckJobService instance,
      UpgradeGen2PreferenceManager upgradeGen2PreferenceManager) {
    instance.upgradeGen2PreferenceManager = upgradeGen2PreferenceManager;
  }

  public static void injectPreferenceManager(BackupCheckJobService instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectWatcherSettings(BackupCheckJobService instance,
      KWatcherSettings watcherSettings) {
    instance.watcherSettings = watcherSettings;
  }

  /**
   * Last field in the sequence; adding a dependency takes a new provider field, a constructor and
   * create parameter, a line in injectMembers and a helper like this one.
   */
  public static void injectMediaDatabaseHelper(BackupCheckJobService instance,
      MediaDatabaseHelper mediaDatabaseHelper) {
    instance.mediaDatabaseHelper = mediaDatabaseHelper;
  }
}
