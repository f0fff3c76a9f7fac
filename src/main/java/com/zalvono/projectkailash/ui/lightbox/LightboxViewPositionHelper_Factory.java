/*
 * Supplies LightboxViewPositionHelper objects that take no inputs. get builds a new helper on each
 * call, while create always returns one shared factory.
 */
package com.zalvono.projectkailash.ui.lightbox;

import dagger.internal.Factory;

public final class LightboxViewPositionHelper_Factory implements Factory<LightboxViewPositionHelper> {
  @Override
  public LightboxViewPositionHelper get() {
    return newInstance();
  }

  public static LightboxViewPositionHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LightboxViewPositionHelper newInstance() {
    return new LightboxViewPositionHelper();
  }

  /**
   * The JVM initializes this holder on first use of INSTANCE, so the single factory is created
   * once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final LightboxViewPositionHelper_Factory INSTANCE = new LightboxViewPositionHelper_Factory();
  }
}
