/*
 * Produces UploadTaskThumb objects from a single Context provider. get() reads that provider on
 * every call and passes the result to newInstance, which calls the constructor, so each call
 * yields a fresh UploadTaskThumb.
 */
package com.zalvono.projectkailash.upload;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadTaskThumb_Factory implements Factory<UploadTaskThumb> {
  private final Provider<Context> contextProvider;

  public UploadTaskThumb_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadTaskThumb get() {
    return newInstance(contextProvider.get());
  }

  public static UploadTaskThumb_Factory create(Provider<Context> contextProvider) {
    return new UploadTaskThumb_Factory(contextProvider);
  }

  public static UploadTaskThumb newInstance(Context context) {
    return new UploadTaskThumb(context);
  }
}
