/*
 * Makes a MediaDatabaseHelper from an Android Context pulled from the stored Provider each time
 * get() runs. UploadManager_Factory takes this type as its only dependency.
 */
package com.zalvono.projectkailash.upload.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaDatabaseHelper_Factory implements Factory<MediaDatabaseHelper> {
  private final Provider<Context> contextProvider;

  public MediaDatabaseHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaDatabaseHelper get() {
    // Nothing is cached here: every call builds a new helper.
    return newInstance(contextProvider.get());
  }

  public static MediaDatabaseHelper_Factory create(Provider<Context> contextProvider) {
    return new MediaDatabaseHelper_Factory(contextProvider);
  }

  public static MediaDatabaseHelper newInstance(Context context) {
    return new MediaDatabaseHelper(context);
  }
}
