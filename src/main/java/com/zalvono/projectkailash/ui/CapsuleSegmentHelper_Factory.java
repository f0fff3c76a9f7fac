/*
 * Builds CapsuleSegmentHelper objects. get takes a PreferenceManager and then a
 * FirebaseAnalyticsHelper from its two Providers and passes them to the constructor through
 * newInstance.
 */
package com.zalvono.projectkailash.ui;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CapsuleSegmentHelper_Factory implements Factory<CapsuleSegmentHelper> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public CapsuleSegmentHelper_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  // Constructs a new helper on every call, so it is reused only if whatever wraps this Factory
  // caches it. Java evaluates arguments left to right, so the preference Provider is asked before
  // the analytics one.
  @Override
  public CapsuleSegmentHelper get() {
    return newInstance(preferenceManagerProvider.get(), firebaseAnalyticsHelperProvider.get());
  }

  public static CapsuleSegmentHelper_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new CapsuleSegmentHelper_Factory(preferenceManagerProvider, firebaseAnalyticsHelperProvider);
  }

  // Lets a caller that already holds both objects build the helper without Providers. The
  // arguments go to the constructor unchanged, with no null checks.
  public static CapsuleSegmentHelper newInstance(PreferenceManager preferenceManager,
      FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
    return new CapsuleSegmentHelper(preferenceManager, firebaseAnalyticsHelper);
  }
}
