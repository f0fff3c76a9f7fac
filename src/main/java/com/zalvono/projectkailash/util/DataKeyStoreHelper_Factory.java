/*
 * Supplies DataKeyStoreHelper objects: get() reads a Context from the stored provider and passes
 * it to newInstance, which calls the DataKeyStoreHelper constructor.
 */
package com.zalvono.projectkailash.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataKeyStoreHelper_Factory implements Factory<DataKeyStoreHelper> {
  private final Provider<Context> contextProvider;

  public DataKeyStoreHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataKeyStoreHelper get() {
    return newInstance(contextProvider.get());
  }

  public static DataKeyStoreHelper_Factory create(Provider<Context> contextProvider) {
    return new DataKeyStoreHelper_Factory(contextProvider);
  }

  /**
   * Lets a caller that already holds a Context build the helper directly, without going through
   * the provider.
   */
  public static DataKeyStoreHelper newInstance(Context context) {
    return new DataKeyStoreHelper(context);
  }
}
