/*
 * Builds InviteeListViewModel objects from a single SharingManager provider. get() resolves it
 * once per call and newInstance wraps the result in a new view model, while create simply calls
 * the constructor.
 */
package com.zalvono.projectkailash.ui.publicshare;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteeListViewModel_Factory implements Factory<InviteeListViewModel> {
  private final Provider<SharingManager> sharingManagerProvider;

  public InviteeListViewModel_Factory(Provider<SharingManager> sharingManagerProvider) {
    this.sharingManagerProvider = sharingManagerProvider;
  }

  @Override
  public InviteeListViewModel get() {
    // Each call yields a separate view model.
    return newInstance(sharingManagerProvider.get());
  }

  public static InviteeListViewModel_Factory create(
      Provider<SharingManager> sharingManagerProvider) {
    return new InviteeListViewModel_Factory(sharingManagerProvider);
  }

  public static InviteeListViewModel newInstance(SharingManager sharingManager) {
    return new InviteeListViewModel(sharingManager);
  }
}
