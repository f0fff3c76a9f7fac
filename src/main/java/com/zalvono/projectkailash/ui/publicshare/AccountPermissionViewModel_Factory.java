/*
 * Creates AccountPermissionViewModel instances whose only dependency is a SharingManager. get()
 * fetches it from the provider on each call and passes it to newInstance, which builds a new view
 * model every time; create mirrors the constructor.
 */
package com.zalvono.projectkailash.ui.publicshare;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPermissionViewModel_Factory implements Factory<AccountPermissionViewModel> {
  private final Provider<SharingManager> sharingManagerProvider;

  public AccountPermissionViewModel_Factory(Provider<SharingManager> sharingManagerProvider) {
    this.sharingManagerProvider = sharingManagerProvider;
  }

  @Override
  public AccountPermissionViewModel get() {
    // Resolving here rather than at construction delays obtaining the sharing manager until a view
    // model is needed.
    return newInstance(sharingManagerProvider.get());
  }

  public static AccountPermissionViewModel_Factory create(
      Provider<SharingManager> sharingManagerProvider) {
    return new AccountPermissionViewModel_Factory(sharingManagerProvider);
  }

  public static AccountPermissionViewModel newInstance(SharingManager sharingManager) {
    return new AccountPermissionViewModel(sharingManager);
  }
}
