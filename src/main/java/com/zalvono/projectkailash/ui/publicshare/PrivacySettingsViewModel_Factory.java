/*
 * Produces PrivacySettingsViewModel objects for Dagger from one SharingManager provider. Each get
 * resolves the manager and constructs a new view model through newInstance.
 */
package com.zalvono.projectkailash.ui.publicshare;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingsViewModel_Factory implements Factory<PrivacySettingsViewModel> {
  private final Provider<SharingManager> sharingManagerProvider;

  public PrivacySettingsViewModel_Factory(Provider<SharingManager> sharingManagerProvider) {
    this.sharingManagerProvider = sharingManagerProvider;
  }

  @Override
  public PrivacySettingsViewModel get() {
    // The manager is fetched on every call rather than cached here, so its lifetime follows the
    // binding's scope.
    return newInstance(sharingManagerProvider.get());
  }

  public static PrivacySettingsViewModel_Factory create(
      Provider<SharingManager> sharingManagerProvider) {
    return new PrivacySettingsViewModel_Factory(sharingManagerProvider);
  }

  public static PrivacySettingsViewModel newInstance(SharingManager sharingManager) {
    return new PrivacySettingsViewModel(sharingManager);
  }
}
