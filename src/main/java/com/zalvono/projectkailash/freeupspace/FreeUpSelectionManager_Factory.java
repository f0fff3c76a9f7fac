/*
 * Returns a fresh FreeUpSelectionManager from each get(); create() hands out one shared instance
 * of this stateless factory.
 */
package com.zalvono.projectkailash.freeupspace;

import dagger.internal.Factory;

public final class FreeUpSelectionManager_Factory implements Factory<FreeUpSelectionManager> {
  @Override
  public FreeUpSelectionManager get() {
    return newInstance();
  }

  public static FreeUpSelectionManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreeUpSelectionManager newInstance() {
    return new FreeUpSelectionManager();
  }

  /**
   * Initialized lazily on the first create() call, through class initialization.
   */
  private static final class InstanceHolder {
    private static final FreeUpSelectionManager_Factory INSTANCE = new FreeUpSelectionManager_Factory();
  }
}
