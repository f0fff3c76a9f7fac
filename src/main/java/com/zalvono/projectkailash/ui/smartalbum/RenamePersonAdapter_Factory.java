/*
 * Builds RenamePersonAdapter objects from a Context provider and a ThumbBindingHelper provider.
 * get resolves both providers and hands the values to newInstance, which calls the adapter
 * constructor, so each get call produces a new adapter.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import android.content.Context;

import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class RenamePersonAdapter_Factory implements Factory<RenamePersonAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ThumbBindingHelper> thumbnailDraweeBindingHelperProvider;

  public RenamePersonAdapter_Factory(Provider<Context> contextProvider,
      Provider<ThumbBindingHelper> thumbnailDraweeBindingHelperProvider) {
    this.contextProvider = contextProvider;
    this.thumbnailDraweeBindingHelperProvider = thumbnailDraweeBindingHelperProvider;
  }

  @Override
  public RenamePersonAdapter get() {
    // Both providers are queried on every call, context first, and nothing is cached here, so two
    // calls return two distinct adapters.
    return newInstance(contextProvider.get(), thumbnailDraweeBindingHelperProvider.get());
  }

  public static RenamePersonAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ThumbBindingHelper> thumbnailDraweeBindingHelperProvider) {
    return new RenamePersonAdapter_Factory(contextProvider, thumbnailDraweeBindingHelperProvider);
  }

  public static RenamePersonAdapter newInstance(Context context,
      ThumbBindingHelper thumbnailDraweeBindingHelper) {
    return new RenamePersonAdapter(context, thumbnailDraweeBindingHelper);
  }
}
