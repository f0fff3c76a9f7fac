/*
 * Builds ConfirmFaceAdapter instances from a ConfirmFaceManager and a ThumbBindingHelper, each
 * pulled from its Provider only when get() runs. newInstance holds the single constructor call,
 * and get() routes through it.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmFaceAdapter_Factory implements Factory<ConfirmFaceAdapter> {
  private final Provider<ConfirmFaceManager> confirmFaceManagerProvider;

  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  public ConfirmFaceAdapter_Factory(Provider<ConfirmFaceManager> confirmFaceManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    this.confirmFaceManagerProvider = confirmFaceManagerProvider;
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
  }

  @Override
  public ConfirmFaceAdapter get() {
    // Each call yields a new adapter; whether adapters share one manager depends on how that
    // provider is scoped.
    return newInstance(confirmFaceManagerProvider.get(), thumbBindingHelperProvider.get());
  }

  public static ConfirmFaceAdapter_Factory create(
      Provider<ConfirmFaceManager> confirmFaceManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    return new ConfirmFaceAdapter_Factory(confirmFaceManagerProvider, thumbBindingHelperProvider);
  }

  /**
   * Static path for building an adapter from values already in hand, without any provider.
   */
  public static ConfirmFaceAdapter newInstance(ConfirmFaceManager confirmFaceManager,
      ThumbBindingHelper thumbBindingHelper) {
    return new ConfirmFaceAdapter(confirmFaceManager, thumbBindingHelper);
  }
}
