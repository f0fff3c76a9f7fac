/*
 * Builds a PBReleaseSpaceManager from a Context: get() reads the context provider and hands the
 * value to newInstance, which calls the constructor.
 */
package com.zalvono.projectkailash.photobackup;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBReleaseSpaceManager_Factory implements Factory<PBReleaseSpaceManager> {
  private final Provider<Context> contextProvider;

  public PBReleaseSpaceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PBReleaseSpaceManager get() {
    // Nothing is cached here, so each get() returns a new PBReleaseSpaceManager.
    return newInstance(contextProvider.get());
  }

  public static PBReleaseSpaceManager_Factory create(Provider<Context> contextProvider) {
    return new PBReleaseSpaceManager_Factory(contextProvider);
  }

  public static PBReleaseSpaceManager newInstance(Context context) {
    return new PBReleaseSpaceManager(context);
  }
}
