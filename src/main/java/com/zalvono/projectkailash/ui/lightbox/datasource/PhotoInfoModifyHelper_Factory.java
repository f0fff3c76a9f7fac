/*
 * Supplies PhotoInfoModifyHelper objects for injection: create() always returns one shared
 * factory, and each get() on it builds a new helper through the no-argument constructor.
 */
package com.zalvono.projectkailash.ui.lightbox.datasource;

import dagger.internal.Factory;

public final class PhotoInfoModifyHelper_Factory implements Factory<PhotoInfoModifyHelper> {
  @Override
  public PhotoInfoModifyHelper get() {
    return newInstance();
  }

  public static PhotoInfoModifyHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoInfoModifyHelper newInstance() {
    return new PhotoInfoModifyHelper();
  }

  /**
   * The holder class creates the shared factory only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PhotoInfoModifyHelper_Factory INSTANCE = new PhotoInfoModifyHelper_Factory();
  }
}
