/*
 * Supplies FFMpegHelper objects: get() asks the stored Context provider for a Context and passes
 * it to newInstance, which calls the FFMpegHelper constructor.
 */
package com.zalvono.projectkailash.upload.videoconverter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FFMpegHelper_Factory implements Factory<FFMpegHelper> {
  private final Provider<Context> contextProvider;

  public FFMpegHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * A new FFMpegHelper is made on every call, even when the Context returned is the same one as
   * before.
   */
  @Override
  public FFMpegHelper get() {
    return newInstance(contextProvider.get());
  }

  public static FFMpegHelper_Factory create(Provider<Context> contextProvider) {
    return new FFMpegHelper_Factory(contextProvider);
  }

  public static FFMpegHelper newInstance(Context context) {
    return new FFMpegHelper(context);
  }
}
