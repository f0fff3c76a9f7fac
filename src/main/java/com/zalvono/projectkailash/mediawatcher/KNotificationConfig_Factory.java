/*
 * Creates a KNotificationConfig from an Android Context for Dagger. get() reads the context
 * provider on each call and passes the result to newInstance, which calls the constructor, while
 * create() wraps a provider in a new factory.
 */
package com.zalvono.projectkailash.mediawatcher;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KNotificationConfig_Factory implements Factory<KNotificationConfig> {
  private final Provider<Context> contextProvider;

  public KNotificationConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KNotificationConfig get() {
    return newInstance(contextProvider.get());
  }

  public static KNotificationConfig_Factory create(Provider<Context> contextProvider) {
    return new KNotificationConfig_Factory(contextProvider);
  }

  public static KNotificationConfig newInstance(Context context) {
    return new KNotificationConfig(context);
  }
}
