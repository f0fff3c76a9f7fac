/*
 * Builds ObjectBoxHelper objects from a context, a BoxStoreHelper and the PreferenceManager, each
 * held behind a provider. get() draws one value from each and passes them via newInstance to the
 * constructor in that order, and create wraps the factory constructor. A new ObjectBoxHelper is
 * constructed on every get() call.
 */
package com.zalvono.projectkailash.datasource.database;

import android.content.Context;

import com.zalvono.projectkailash.datasource.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectBoxHelper_Factory implements Factory<ObjectBoxHelper> {
  private final Provider<Context> contextProvider;

  /**
   * Typed only as BoxStoreHelper, the same type produced by each DatabaseModule factory in this
   * package, so which store reaches the helper depends on how this provider is wired.
   */
  private final Provider<BoxStoreHelper> boxStoreHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ObjectBoxHelper_Factory(Provider<Context> contextProvider,
      Provider<BoxStoreHelper> boxStoreHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.boxStoreHelperProvider = boxStoreHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ObjectBoxHelper get() {
    return newInstance(contextProvider.get(), boxStoreHelperProvider.get(), preferenceManagerProvider.get());
  }

  public static ObjectBoxHelper_Factory create(Provider<Context> contextProvider,
      Provider<BoxStoreHelper> boxStoreHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new ObjectBoxHelper_Factory(contextProvider, boxStoreHelperProvider, preferenceManagerProvider);
  }

  public static ObjectBoxHelper newInstance(Context context, BoxStoreHelper boxStoreHelper,
      PreferenceManager preferenceManager) {
    return new ObjectBoxHelper(context, boxStoreHelper, preferenceManager);
  }
}
