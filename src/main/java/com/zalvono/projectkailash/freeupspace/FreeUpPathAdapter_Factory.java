/*
 * Produces a new FreeUpPathAdapter on each get(), while the factory itself is one lazily created
 * shared instance because it holds no state.
 */
package com.zalvono.projectkailash.freeupspace;

import dagger.internal.Factory;

public final class FreeUpPathAdapter_Factory implements Factory<FreeUpPathAdapter> {
  @Override
  public FreeUpPathAdapter get() {
    return newInstance();
  }

  public static FreeUpPathAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreeUpPathAdapter newInstance() {
    return new FreeUpPathAdapter();
  }

  /**
   * Holder-class idiom: INSTANCE is created when create() first touches this class, and class
   * initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final FreeUpPathAdapter_Factory INSTANCE = new FreeUpPathAdapter_Factory();
  }
}
