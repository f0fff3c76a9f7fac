/*
 * Supplies LoadingPanelHelper objects, which need no dependencies. create() always returns one
 * shared factory, while get() and newInstance build a new helper on each call.
 */
package com.zalvono.projectkailash.util;

import dagger.internal.Factory;

public final class LoadingPanelHelper_Factory implements Factory<LoadingPanelHelper> {
  @Override
  public LoadingPanelHelper get() {
    return newInstance();
  }

  public static LoadingPanelHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadingPanelHelper newInstance() {
    return new LoadingPanelHelper();
  }

  /**
   * The JVM initializes this holder class, and so INSTANCE, once, when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final LoadingPanelHelper_Factory INSTANCE = new LoadingPanelHelper_Factory();
  }
}
