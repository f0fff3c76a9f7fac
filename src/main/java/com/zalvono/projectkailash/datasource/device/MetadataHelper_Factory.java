/*
 * Supplies MetadataHelper instances to Dagger from a Context provider; get() fetches the Context
 * on each call and newInstance builds a new helper around it.
 */
package com.zalvono.projectkailash.datasource.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataHelper_Factory implements Factory<MetadataHelper> {
  private final Provider<Context> contextProvider;

  public MetadataHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MetadataHelper get() {
    return newInstance(contextProvider.get());
  }

  public static MetadataHelper_Factory create(Provider<Context> contextProvider) {
    return new MetadataHelper_Factory(contextProvider);
  }

  /**
   * Usable directly when a Context is already at hand, skipping the provider.
   */
  public static MetadataHelper newInstance(Context context) {
    return new MetadataHelper(context);
  }
}
