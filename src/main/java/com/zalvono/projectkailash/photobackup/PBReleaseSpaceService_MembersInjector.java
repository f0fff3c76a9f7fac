/*
 * Sets the pbObjectBoxHelper and releaseSpaceManager fields of a PBReleaseSpaceService. The
 * providers are stored at construction and read only when injectMembers runs, once per field per
 * call. The values go to static setters that assign the fields directly.
 */
package com.zalvono.projectkailash.photobackup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBReleaseSpaceService_MembersInjector implements MembersInjector<PBReleaseSpaceService> {
  private final Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider;

  private final Provider<PBReleaseSpaceManager> releaseSpaceManagerProvider;

  public PBReleaseSpaceService_MembersInjector(
      Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider,
      Provider<PBReleaseSpaceManager> releaseSpaceManagerProvider) {
    this.pbObjectBoxHelperProvider = pbObjectBoxHelperProvider;
    this.releaseSpaceManagerProvider = releaseSpaceManagerProvider;
  }

  public static MembersInjector<PBReleaseSpaceService> create(
      Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider,
      Provider<PBReleaseSpaceManager> releaseSpaceManagerProvider) {
    return new PBReleaseSpaceService_MembersInjector(pbObjectBoxHelperProvider, releaseSpaceManagerProvider);
  }

  @Override
  public void injectMembers(PBReleaseSpaceService instance) {
    // The ObjectBox helper is set before the release-space manager; neither setter reads the other
    // field, so the order does not change the result.
    injectPbObjectBoxHelper(instance, pbObjectBoxHelperProvider.get());
    injectReleaseSpaceManager(instance, releaseSpaceManagerProvider.get());
  }

  public static void injectPbObjectBoxHelper(PBReleaseSpaceService instance,
      PBObjectBoxHelper pbObjectBoxHelper) {
    instance.pbObjectBoxHelper = pbObjectBoxHelper;
  }

  public static void injectReleaseSpaceManager(PBReleaseSpaceService instance,
      PBReleaseSpaceManager releaseSpaceManager) {
    // Overwrites any earlier value, so calling injectMembers twice replaces both fields.
    instance.releaseSpaceManager = releaseSpaceManager;
  }
}
