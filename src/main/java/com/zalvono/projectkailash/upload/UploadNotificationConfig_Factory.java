/*
 * Builds UploadNotificationConfig from an Android Context taken from the stored Provider.
 */
package com.zalvono.projectkailash.upload;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadNotificationConfig_Factory implements Factory<UploadNotificationConfig> {
  private final Provider<Context> contextProvider;

  public UploadNotificationConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadNotificationConfig get() {
    // The Context is fetched on each call, so each UploadNotificationConfig is a new object
    // holding whatever Context the Provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static UploadNotificationConfig_Factory create(Provider<Context> contextProvider) {
    return new UploadNotificationConfig_Factory(contextProvider);
  }

  public static UploadNotificationConfig newInstance(Context context) {
    return new UploadNotificationConfig(context);
  }
}
