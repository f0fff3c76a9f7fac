/*
 * Dagger Factory for SynoTracer, which needs no dependencies; create always returns one shared
 * factory, while get and newInstance build a new SynoTracer each time.
 */
package com.zalvono.projectkailash.util;

import dagger.internal.Factory;

public final class SynoTracer_Factory implements Factory<SynoTracer> {
  @Override
  public SynoTracer get() {
    return newInstance();
  }

  public static SynoTracer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SynoTracer newInstance() {
    return new SynoTracer();
  }

  private static final class InstanceHolder {
    private static final SynoTracer_Factory INSTANCE = new SynoTracer_Factory();
  }
}
