/*
 * Builds MergePeopleDialogAdapter objects for Dagger. It holds the two providers from construction
 * and reads neither until get() is called. Each get() then pulls one ConfirmFaceManager and one
 * ThumbBindingHelper and passes them to newInstance, which calls the adapter constructor with them
 * in that order.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MergePeopleDialogAdapter_Factory implements Factory<MergePeopleDialogAdapter> {
  private final Provider<ConfirmFaceManager> confirmFaceManagerProvider;

  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  public MergePeopleDialogAdapter_Factory(Provider<ConfirmFaceManager> confirmFaceManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    this.confirmFaceManagerProvider = confirmFaceManagerProvider;
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
  }

  @Override
  public MergePeopleDialogAdapter get() {
    // The providers are read here rather than in the constructor. Whether the adapter shares its
    // collaborators with other objects therefore depends on the scope of the bindings behind them.
    return newInstance(confirmFaceManagerProvider.get(), thumbBindingHelperProvider.get());
  }

  public static MergePeopleDialogAdapter_Factory create(
      Provider<ConfirmFaceManager> confirmFaceManagerProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    return new MergePeopleDialogAdapter_Factory(confirmFaceManagerProvider, thumbBindingHelperProvider);
  }

  /**
   * This static path skips the providers. Because get() also routes through it, both ways of
   * building an adapter construct it the same way.
   */
  public static MergePeopleDialogAdapter newInstance(ConfirmFaceManager confirmFaceManager,
      ThumbBindingHelper thumbBindingHelper) {
    return new MergePeopleDialogAdapter(confirmFaceManager, thumbBindingHelper);
  }
}
