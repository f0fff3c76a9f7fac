/*
 * Supplies PhotoRequestAdapter instances to Dagger; the adapter takes no dependencies, so every
 * get() call builds a fresh one.
 */
package com.zalvono.projectkailash.ui.sharetab;

import dagger.internal.Factory;

public final class PhotoRequestAdapter_Factory implements Factory<PhotoRequestAdapter> {
  @Override
  public PhotoRequestAdapter get() {
    return newInstance();
  }

  public static PhotoRequestAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoRequestAdapter newInstance() {
    return new PhotoRequestAdapter();
  }

  /**
   * Loaded on the first create() call, so the one shared factory is built lazily and exactly once
   * under JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final PhotoRequestAdapter_Factory INSTANCE = new PhotoRequestAdapter_Factory();
  }
}
