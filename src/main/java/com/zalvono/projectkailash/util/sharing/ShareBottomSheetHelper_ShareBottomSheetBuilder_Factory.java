/*
 * Supplies ShareBottomSheetHelper.ShareBottomSheetBuilder instances to Dagger from four providers:
 * a Context, an ImageRepository, an AlbumRepository and a FirebaseAnalyticsHelper. create only
 * stores the providers. get resolves just the Context at once and passes the other three providers
 * through to newInstance, which calls the builder constructor. Each builder therefore holds a
 * concrete Context but must ask the remaining providers itself when it needs a repository or the
 * analytics helper.
 */
package com.zalvono.projectkailash.util.sharing;

import android.content.Context;

import com.zalvono.projectkailash.datasource.AlbumRepository;
import com.zalvono.projectkailash.datasource.ImageRepository;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareBottomSheetHelper_ShareBottomSheetBuilder_Factory implements Factory<ShareBottomSheetHelper.ShareBottomSheetBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageRepository> imageRepoProvider;

  private final Provider<AlbumRepository> albumRepoProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  public ShareBottomSheetHelper_ShareBottomSheetBuilder_Factory(Provider<Context> contextProvider,
      Provider<ImageRepository> imageRepoProvider,
      Provider<AlbumRepository> albumRepoProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    this.contextProvider = contextProvider;
    this.imageRepoProvider = imageRepoProvider;
    this.albumRepoProvider = albumRepoProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
  }

  @Override
  public ShareBottomSheetHelper.ShareBottomSheetBuilder get() {
    // Only contextProvider.get() runs here, so building the repositories and the analytics helper,
    // and any failure while doing so, is put off until the builder first calls those providers.
    return newInstance(contextProvider.get(), imageRepoProvider, albumRepoProvider, firebaseAnalyticsHelperProvider);
  }

  public static ShareBottomSheetHelper_ShareBottomSheetBuilder_Factory create(
      Provider<Context> contextProvider, Provider<ImageRepository> imageRepoProvider,
      Provider<AlbumRepository> albumRepoProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new ShareBottomSheetHelper_ShareBottomSheetBuilder_Factory(contextProvider, imageRepoProvider, albumRepoProvider, firebaseAnalyticsHelperProvider);
  }

  public static ShareBottomSheetHelper.ShareBottomSheetBuilder newInstance(Context context,
      Provider<ImageRepository> imageRepoProvider, Provider<AlbumRepository> albumRepoProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
    return new ShareBottomSheetHelper.ShareBottomSheetBuilder(context, imageRepoProvider, albumRepoProvider, firebaseAnalyticsHelperProvider);
  }
}
