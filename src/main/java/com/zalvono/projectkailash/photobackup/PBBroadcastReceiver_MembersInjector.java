/*
 * Fills the photoBackupConfig and serviceManager fields of a PBBroadcastReceiver from two
 * providers held since construction. injectMembers calls each provider once per call and hands the
 * values to the static setters, which can also set a single field on their own.
 */
package com.zalvono.projectkailash.photobackup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBBroadcastReceiver_MembersInjector implements MembersInjector<PBBroadcastReceiver> {
  private final Provider<PhotoBackupConfig> photoBackupConfigProvider;

  private final Provider<PBServiceManager> serviceManagerProvider;

  public PBBroadcastReceiver_MembersInjector(
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<PBServiceManager> serviceManagerProvider) {
    this.photoBackupConfigProvider = photoBackupConfigProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<PBBroadcastReceiver> create(
      Provider<PhotoBackupConfig> photoBackupConfigProvider,
      Provider<PBServiceManager> serviceManagerProvider) {
    return new PBBroadcastReceiver_MembersInjector(photoBackupConfigProvider, serviceManagerProvider);
  }

  @Override
  public void injectMembers(PBBroadcastReceiver instance) {
    // Each call fetches new values, so injecting the same receiver twice replaces both fields.
    injectPhotoBackupConfig(instance, photoBackupConfigProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectPhotoBackupConfig(PBBroadcastReceiver instance,
      PhotoBackupConfig photoBackupConfig) {
    // Assigns the field directly, so the field must stay non-private and in this package.
    instance.photoBackupConfig = photoBackupConfig;
  }

  public static void injectServiceManager(PBBroadcastReceiver instance,
      PBServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
