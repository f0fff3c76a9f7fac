/*
 * Creates FirebaseAnalyticsUtil objects from an Android Context: get() reads the context provider
 * at call time and passes the result to newInstance, which calls the constructor.
 */
package com.zalvono.projectkailash.util.firebase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsUtil_Factory implements Factory<FirebaseAnalyticsUtil> {
  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsUtil get() {
    return newInstance(contextProvider.get());
  }

  public static FirebaseAnalyticsUtil_Factory create(Provider<Context> contextProvider) {
    return new FirebaseAnalyticsUtil_Factory(contextProvider);
  }

  /**
   * Direct path for callers that already hold a Context; no provider is involved.
   */
  public static FirebaseAnalyticsUtil newInstance(Context context) {
    return new FirebaseAnalyticsUtil(context);
  }
}
