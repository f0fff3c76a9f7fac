/*
 * Produces a new PeopleChooserAdapter on each get() by resolving a ThumbBindingHelper from its one
 * provider and passing it to the adapter constructor through newInstance.
 */
package com.zalvono.projectkailash.appwidget.albums.configuration;

import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeopleChooserAdapter_Factory implements Factory<PeopleChooserAdapter> {
  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  public PeopleChooserAdapter_Factory(Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
  }

  @Override
  public PeopleChooserAdapter get() {
    return newInstance(thumbBindingHelperProvider.get());
  }

  public static PeopleChooserAdapter_Factory create(
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    return new PeopleChooserAdapter_Factory(thumbBindingHelperProvider);
  }

  /**
   * Callers holding a helper can build an adapter here directly without any provider.
   */
  public static PeopleChooserAdapter newInstance(ThumbBindingHelper thumbBindingHelper) {
    return new PeopleChooserAdapter(thumbBindingHelper);
  }
}
