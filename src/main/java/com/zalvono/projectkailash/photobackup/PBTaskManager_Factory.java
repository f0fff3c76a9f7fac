/*
 * Builds a PBTaskManager from a Context and a PBObjectBoxHelper: get() reads the two providers and
 * passes the values to newInstance, which calls the constructor.
 */
package com.zalvono.projectkailash.photobackup;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PBTaskManager_Factory implements Factory<PBTaskManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider;

  public PBTaskManager_Factory(Provider<Context> contextProvider,
      Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider) {
    this.contextProvider = contextProvider;
    this.pbObjectBoxHelperProvider = pbObjectBoxHelperProvider;
  }

  @Override
  public PBTaskManager get() {
    // Context is resolved before the ObjectBox helper, and a new task manager is created on every
    // call.
    return newInstance(contextProvider.get(), pbObjectBoxHelperProvider.get());
  }

  public static PBTaskManager_Factory create(Provider<Context> contextProvider,
      Provider<PBObjectBoxHelper> pbObjectBoxHelperProvider) {
    return new PBTaskManager_Factory(contextProvider, pbObjectBoxHelperProvider);
  }

  /**
   * Takes ready values, bypassing the providers.
   */
  public static PBTaskManager newInstance(Context context, PBObjectBoxHelper pbObjectBoxHelper) {
    return new PBTaskManager(context, pbObjectBoxHelper);
  }
}
