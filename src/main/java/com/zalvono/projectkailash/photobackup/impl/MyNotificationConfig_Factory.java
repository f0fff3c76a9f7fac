/*
 * Provides a MyNotificationConfig built from a Context. get() fetches the Context from its
 * provider each time and passes it to newInstance, so each call returns a new instance. create()
 * only stores the provider for later use.
 */
package com.zalvono.projectkailash.photobackup.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyNotificationConfig_Factory implements Factory<MyNotificationConfig> {
  private final Provider<Context> contextProvider;

  public MyNotificationConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyNotificationConfig get() {
    return newInstance(contextProvider.get());
  }

  public static MyNotificationConfig_Factory create(Provider<Context> contextProvider) {
    return new MyNotificationConfig_Factory(contextProvider);
  }

  public static MyNotificationConfig newInstance(Context context) {
    return new MyNotificationConfig(context);
  }
}
