/*
 * Builds MemberListViewModel objects by asking the AlbumContentRepository provider for a
 * repository and passing it to the constructor through newInstance.
 */
package com.zalvono.projectkailash.ui.album;

import com.zalvono.projectkailash.datasource.AlbumContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberListViewModel_Factory implements Factory<MemberListViewModel> {
  private final Provider<AlbumContentRepository> albumContentRepoProvider;

  public MemberListViewModel_Factory(Provider<AlbumContentRepository> albumContentRepoProvider) {
    this.albumContentRepoProvider = albumContentRepoProvider;
  }

  @Override
  public MemberListViewModel get() {
    return newInstance(albumContentRepoProvider.get());
  }

  public static MemberListViewModel_Factory create(
      Provider<AlbumContentRepository> albumContentRepoProvider) {
    return new MemberListViewModel_Factory(albumContentRepoProvider);
  }

  /**
   * Skips the provider, so a caller that already holds a repository can build the view model
   * directly; the argument is not checked for null.
   */
  public static MemberListViewModel newInstance(AlbumContentRepository albumContentRepo) {
    return new MemberListViewModel(albumContentRepo);
  }
}
