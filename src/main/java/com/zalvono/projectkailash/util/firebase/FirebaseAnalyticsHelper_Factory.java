/*
 * Supplies FirebaseAnalyticsHelper instances: each get() pulls a FirebaseAnalyticsUtil from the
 * stored provider and passes it to the helper's constructor through newInstance.
 */
package com.zalvono.projectkailash.util.firebase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsHelper_Factory implements Factory<FirebaseAnalyticsHelper> {
  private final Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider;

  public FirebaseAnalyticsHelper_Factory(
      Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider) {
    this.firebaseAnalyticsUtilProvider = firebaseAnalyticsUtilProvider;
  }

  @Override
  public FirebaseAnalyticsHelper get() {
    // Each call constructs a new helper. Callers that already hold a util can call newInstance
    // directly and skip the provider.
    return newInstance(firebaseAnalyticsUtilProvider.get());
  }

  public static FirebaseAnalyticsHelper_Factory create(
      Provider<FirebaseAnalyticsUtil> firebaseAnalyticsUtilProvider) {
    return new FirebaseAnalyticsHelper_Factory(firebaseAnalyticsUtilProvider);
  }

  public static FirebaseAnalyticsHelper newInstance(FirebaseAnalyticsUtil firebaseAnalyticsUtil) {
    return new FirebaseAnalyticsHelper(firebaseAnalyticsUtil);
  }
}
