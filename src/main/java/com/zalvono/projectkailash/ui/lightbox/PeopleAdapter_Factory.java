/*
 * Builds PeopleAdapter instances from a Context provider and a ThumbBindingHelper provider. It
 * resolves both on each get and passes them to newInstance, which calls the adapter's constructor.
 */
package com.zalvono.projectkailash.ui.lightbox;

import android.content.Context;

import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeopleAdapter_Factory implements Factory<PeopleAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  public PeopleAdapter_Factory(Provider<Context> contextProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    this.contextProvider = contextProvider;
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
  }

  @Override
  public PeopleAdapter get() {
    // Each call yields a new adapter. The Context is fetched before the thumb helper, so a failing
    // Context provider leaves the helper provider unasked.
    return newInstance(contextProvider.get(), thumbBindingHelperProvider.get());
  }

  public static PeopleAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    return new PeopleAdapter_Factory(contextProvider, thumbBindingHelperProvider);
  }

  public static PeopleAdapter newInstance(Context context, ThumbBindingHelper thumbBindingHelper) {
    return new PeopleAdapter(context, thumbBindingHelper);
  }
}
