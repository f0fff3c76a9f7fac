/*
 * Builds a FreeUpSpaceHandler from a FreeUpPreference and a FreeUpSelectionManager, each fetched
 * from its provider on every get() call, so two calls give two separate handlers.
 */
package com.zalvono.projectkailash.freeupspace;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeUpSpaceHandler_Factory implements Factory<FreeUpSpaceHandler> {
  private final Provider<FreeUpPreference> prefProvider;

  private final Provider<FreeUpSelectionManager> selectionManagerProvider;

  public FreeUpSpaceHandler_Factory(Provider<FreeUpPreference> prefProvider,
      Provider<FreeUpSelectionManager> selectionManagerProvider) {
    this.prefProvider = prefProvider;
    this.selectionManagerProvider = selectionManagerProvider;
  }

  @Override
  public FreeUpSpaceHandler get() {
    // Arguments are fetched left to right, pref first; whether two handlers share a selection
    // manager depends on what the selectionManager provider returns.
    return newInstance(prefProvider.get(), selectionManagerProvider.get());
  }

  public static FreeUpSpaceHandler_Factory create(Provider<FreeUpPreference> prefProvider,
      Provider<FreeUpSelectionManager> selectionManagerProvider) {
    return new FreeUpSpaceHandler_Factory(prefProvider, selectionManagerProvider);
  }

  public static FreeUpSpaceHandler newInstance(FreeUpPreference pref,
      FreeUpSelectionManager selectionManager) {
    return new FreeUpSpaceHandler(pref, selectionManager);
  }
}
