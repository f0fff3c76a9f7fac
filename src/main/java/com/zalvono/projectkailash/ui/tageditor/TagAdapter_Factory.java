/*
 * Creates a TagAdapter around the Context supplied by its provider. Each get() reads the provider
 * again and builds a new adapter, and newInstance does the same from a given Context.
 */
package com.zalvono.projectkailash.ui.tageditor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagAdapter_Factory implements Factory<TagAdapter> {
  private final Provider<Context> contextProvider;

  public TagAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TagAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static TagAdapter_Factory create(Provider<Context> contextProvider) {
    return new TagAdapter_Factory(contextProvider);
  }

  public static TagAdapter newInstance(Context context) {
    return new TagAdapter(context);
  }
}
