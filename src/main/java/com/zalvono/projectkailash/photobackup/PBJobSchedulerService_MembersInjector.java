/*
 * Sets the serviceManager field of a PBJobSchedulerService. create builds the injector, and
 * injectMembers pulls a value from the stored provider on each call.
 */
package com.zalvono.projectkailash.photobackup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBJobSchedulerService_MembersInjector implements MembersInjector<PBJobSchedulerService> {
  private final Provider<PBServiceManager> serviceManagerProvider;

  public PBJobSchedulerService_MembersInjector(
      Provider<PBServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<PBJobSchedulerService> create(
      Provider<PBServiceManager> serviceManagerProvider) {
    return new PBJobSchedulerService_MembersInjector(serviceManagerProvider);
  }

  @Override
  public void injectMembers(PBJobSchedulerService instance) {
    // Whatever the provider returns is assigned as is; no null check is made here.
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectServiceManager(PBJobSchedulerService instance,
      PBServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
