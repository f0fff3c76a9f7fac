/*
 * Supplies LightboxPositionHelper objects, which need no dependencies, so one shared factory is
 * handed out by create().
 */
package com.zalvono.projectkailash.ui.lightbox;

import dagger.internal.Factory;

public final class LightboxPositionHelper_Factory implements Factory<LightboxPositionHelper> {
  @Override
  public LightboxPositionHelper get() {
    // Only the factory is shared; each get() still builds a new helper.
    return newInstance();
  }

  public static LightboxPositionHelper_Factory create() {
    // InstanceHolder loads on the first create() call, so the factory is built lazily and the same
    // object is returned every time after.
    return InstanceHolder.INSTANCE;
  }

  public static LightboxPositionHelper newInstance() {
    return new LightboxPositionHelper();
  }

  private static final class InstanceHolder {
    static final LightboxPositionHelper_Factory INSTANCE = new LightboxPositionHelper_Factory();
  }
}
