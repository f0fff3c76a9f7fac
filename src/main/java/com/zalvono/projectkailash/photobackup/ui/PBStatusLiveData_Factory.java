/*
 * Hands out PBStatusLiveData objects. The factory itself is one shared, lazily made instance, but
 * each get() builds a new PBStatusLiveData.
 */
package com.zalvono.projectkailash.photobackup.ui;

import dagger.internal.Factory;

public final class PBStatusLiveData_Factory implements Factory<PBStatusLiveData> {
  @Override
  public PBStatusLiveData get() {
    return newInstance();
  }

  public static PBStatusLiveData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PBStatusLiveData newInstance() {
    return new PBStatusLiveData();
  }

  /**
   * The JVM initializes this holder once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PBStatusLiveData_Factory INSTANCE = new PBStatusLiveData_Factory();
  }
}
