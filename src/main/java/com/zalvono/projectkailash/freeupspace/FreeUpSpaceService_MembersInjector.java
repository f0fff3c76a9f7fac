/*
 * Sets the notiConfig and localMappingManager fields of an already constructed FreeUpSpaceService
 * from two Dagger providers. injectMembers fetches one value from each provider on every call and
 * hands it to the static inject methods, which assign the fields directly. Those static methods
 * can also be called on their own with values obtained elsewhere.
 */
package com.zalvono.projectkailash.freeupspace;

import com.zalvono.projectkailash.datasource.device.LocalMappingManager;
import com.zalvono.projectkailash.mediawatcher.KNotificationConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeUpSpaceService_MembersInjector implements MembersInjector<FreeUpSpaceService> {
  private final Provider<KNotificationConfig> notiConfigProvider;

  private final Provider<LocalMappingManager> localMappingManagerProvider;

  public FreeUpSpaceService_MembersInjector(Provider<KNotificationConfig> notiConfigProvider,
      Provider<LocalMappingManager> localMappingManagerProvider) {
    this.notiConfigProvider = notiConfigProvider;
    this.localMappingManagerProvider = localMappingManagerProvider;
  }

  public static MembersInjector<FreeUpSpaceService> create(
      Provider<KNotificationConfig> notiConfigProvider,
      Provider<LocalMappingManager> localMappingManagerProvider) {
    return new FreeUpSpaceService_MembersInjector(notiConfigProvider, localMappingManagerProvider);
  }

  @Override
  public void injectMembers(FreeUpSpaceService instance) {
    // The notification config is fetched and assigned before the mapping manager. Whether each
    // get() returns a new or a shared instance depends on how the provider is bound.
    injectNotiConfig(instance, notiConfigProvider.get());
    injectLocalMappingManager(instance, localMappingManagerProvider.get());
  }

  public static void injectNotiConfig(FreeUpSpaceService instance,
      KNotificationConfig notiConfig) {
    instance.notiConfig = notiConfig;
  }

  public static void injectLocalMappingManager(FreeUpSpaceService instance,
      LocalMappingManager localMappingManager) {
    instance.localMappingManager = localMappingManager;
  }
}
