/*
 * Supplies MapViewContentHelper objects, which take no dependencies, through one shared factory;
 * get() and newInstance() both build a new helper on every call.
 */
package com.zalvono.projectkailash.ui.smartalbum.mapview;

import dagger.internal.Factory;

public final class MapViewContentHelper_Factory implements Factory<MapViewContentHelper> {
  @Override
  public MapViewContentHelper get() {
    return newInstance();
  }

  public static MapViewContentHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapViewContentHelper newInstance() {
    return new MapViewContentHelper();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so the single factory
   * is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final MapViewContentHelper_Factory INSTANCE = new MapViewContentHelper_Factory();
  }
}
