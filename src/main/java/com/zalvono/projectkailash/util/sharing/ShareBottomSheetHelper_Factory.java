/*
 * Supplies ShareBottomSheetHelper instances to Dagger, handing each one a provider of
 * ShareBottomSheetBuilder rather than a finished builder. create stores that provider, and get
 * passes it unchanged to newInstance.
 */
package com.zalvono.projectkailash.util.sharing;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareBottomSheetHelper_Factory implements Factory<ShareBottomSheetHelper> {
  private final Provider<ShareBottomSheetHelper.ShareBottomSheetBuilder> shareBottomSheetProvider;

  public ShareBottomSheetHelper_Factory(
      Provider<ShareBottomSheetHelper.ShareBottomSheetBuilder> shareBottomSheetProvider) {
    this.shareBottomSheetProvider = shareBottomSheetProvider;
  }

  @Override
  public ShareBottomSheetHelper get() {
    // The provider itself is passed, not the result of its get, so no builder is made here and the
    // helper can obtain builders later, once or several times.
    return newInstance(shareBottomSheetProvider);
  }

  public static ShareBottomSheetHelper_Factory create(
      Provider<ShareBottomSheetHelper.ShareBottomSheetBuilder> shareBottomSheetProvider) {
    return new ShareBottomSheetHelper_Factory(shareBottomSheetProvider);
  }

  public static ShareBottomSheetHelper newInstance(
      Provider<ShareBottomSheetHelper.ShareBottomSheetBuilder> shareBottomSheetProvider) {
    return new ShareBottomSheetHelper(shareBottomSheetProvider);
  }
}
