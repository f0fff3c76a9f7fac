/*
 * Builds FreeUpSpaceViewModel instances for Dagger from a LocalMappingManager, a FreeUpPreference
 * and a FreeUpSpaceHandler. These come from three providers stored at construction. get() asks
 * each provider once per call, in constructor order, and passes the values to newInstance, which
 * only calls the constructor. create() is the static entry point that wraps the providers in a new
 * factory.
 */
package com.zalvono.projectkailash.freeupspace;

import com.zalvono.projectkailash.datasource.device.LocalMappingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeUpSpaceViewModel_Factory implements Factory<FreeUpSpaceViewModel> {
  private final Provider<LocalMappingManager> localMappingManagerProvider;

  private final Provider<FreeUpPreference> preferenceProvider;

  private final Provider<FreeUpSpaceHandler> freeUpSpaceHandlerProvider;

  public FreeUpSpaceViewModel_Factory(Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<FreeUpPreference> preferenceProvider,
      Provider<FreeUpSpaceHandler> freeUpSpaceHandlerProvider) {
    this.localMappingManagerProvider = localMappingManagerProvider;
    this.preferenceProvider = preferenceProvider;
    this.freeUpSpaceHandlerProvider = freeUpSpaceHandlerProvider;
  }

  @Override
  public FreeUpSpaceViewModel get() {
    // A new view model is constructed on every get(), and this factory keeps no cached instance.
    return newInstance(localMappingManagerProvider.get(), preferenceProvider.get(), freeUpSpaceHandlerProvider.get());
  }

  public static FreeUpSpaceViewModel_Factory create(
      Provider<LocalMappingManager> localMappingManagerProvider,
      Provider<FreeUpPreference> preferenceProvider,
      Provider<FreeUpSpaceHandler> freeUpSpaceHandlerProvider) {
    return new FreeUpSpaceViewModel_Factory(localMappingManagerProvider, preferenceProvider, freeUpSpaceHandlerProvider);
  }

  public static FreeUpSpaceViewModel newInstance(LocalMappingManager localMappingManager,
      FreeUpPreference preference, FreeUpSpaceHandler freeUpSpaceHandler) {
    return new FreeUpSpaceViewModel(localMappingManager, preference, freeUpSpaceHandler);
  }
}
