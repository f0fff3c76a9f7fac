/*
 * Creates a WatchingSrcHelper from an Android Context for Dagger. get() reads the context provider
 * on every call and passes the result to newInstance, which calls the constructor, while create()
 * wraps a provider in a new factory.
 */
package com.zalvono.projectkailash.mediawatcher;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchingSrcHelper_Factory implements Factory<WatchingSrcHelper> {
  private final Provider<Context> contextProvider;

  public WatchingSrcHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WatchingSrcHelper get() {
    return newInstance(contextProvider.get());
  }

  public static WatchingSrcHelper_Factory create(Provider<Context> contextProvider) {
    return new WatchingSrcHelper_Factory(contextProvider);
  }

  public static WatchingSrcHelper newInstance(Context context) {
    return new WatchingSrcHelper(context);
  }
}
