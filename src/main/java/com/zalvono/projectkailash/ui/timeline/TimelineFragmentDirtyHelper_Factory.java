/*
 * Supplies TimelineFragmentDirtyHelper instances, which need no dependencies. Every get() call
 * constructs a new helper, while create() always returns one shared factory.
 */
package com.zalvono.projectkailash.ui.timeline;

import dagger.internal.Factory;

public final class TimelineFragmentDirtyHelper_Factory implements Factory<TimelineFragmentDirtyHelper> {
  @Override
  public TimelineFragmentDirtyHelper get() {
    return newInstance();
  }

  public static TimelineFragmentDirtyHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimelineFragmentDirtyHelper newInstance() {
    return new TimelineFragmentDirtyHelper();
  }

  /**
   * Creates the single shared factory lazily, through class initialization, the first time
   * create() touches it.
   */
  private static final class InstanceHolder {
    private static final TimelineFragmentDirtyHelper_Factory INSTANCE = new TimelineFragmentDirtyHelper_Factory();
  }
}
