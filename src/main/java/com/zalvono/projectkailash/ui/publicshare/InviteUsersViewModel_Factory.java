/*
 * Creates InviteUsersViewModel instances from a SharingManager provider and a CandidateManager
 * provider. get() resolves both, sharing manager first, and newInstance constructs a new view
 * model from the pair. create is a static alias for the constructor.
 */
package com.zalvono.projectkailash.ui.publicshare;

import com.zalvono.projectkailash.widget.candidate.CandidateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteUsersViewModel_Factory implements Factory<InviteUsersViewModel> {
  private final Provider<SharingManager> sharingManagerProvider;

  private final Provider<CandidateManager> candidateManagerProvider;

  public InviteUsersViewModel_Factory(Provider<SharingManager> sharingManagerProvider,
      Provider<CandidateManager> candidateManagerProvider) {
    this.sharingManagerProvider = sharingManagerProvider;
    this.candidateManagerProvider = candidateManagerProvider;
  }

  @Override
  public InviteUsersViewModel get() {
    // Both providers are queried on every call. If the first throws, the candidate manager is
    // never requested.
    return newInstance(sharingManagerProvider.get(), candidateManagerProvider.get());
  }

  public static InviteUsersViewModel_Factory create(
      Provider<SharingManager> sharingManagerProvider,
      Provider<CandidateManager> candidateManagerProvider) {
    return new InviteUsersViewModel_Factory(sharingManagerProvider, candidateManagerProvider);
  }

  public static InviteUsersViewModel newInstance(SharingManager sharingManager,
      CandidateManager candidateManager) {
    return new InviteUsersViewModel(sharingManager, candidateManager);
  }
}
