/*
 * Supplies MotionPhotoHelper objects: get() takes a Context from the stored provider and passes it
 * to newInstance, which calls the helper's constructor.
 */
package com.zalvono.projectkailash.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MotionPhotoHelper_Factory implements Factory<MotionPhotoHelper> {
  private final Provider<Context> contextProvider;

  public MotionPhotoHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new helper on each call; nothing is cached in this factory.
   */
  @Override
  public MotionPhotoHelper get() {
    return newInstance(contextProvider.get());
  }

  public static MotionPhotoHelper_Factory create(Provider<Context> contextProvider) {
    return new MotionPhotoHelper_Factory(contextProvider);
  }

  public static MotionPhotoHelper newInstance(Context context) {
    return new MotionPhotoHelper(context);
  }
}
