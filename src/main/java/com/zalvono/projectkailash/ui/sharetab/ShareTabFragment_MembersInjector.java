/*
 * Fills the injectable fields of a ShareTabFragment after the fragment already exists. The
 * constructor stores one Provider per dependency, and injectMembers pulls a value from each and
 * writes it into the fragment. Fields inherited from the Dagger fragment base and from
 * BaseFragment are filled through those classes' own injectors, before the two adapter fields that
 * ShareTabFragment declares itself. The static inject methods write the fields directly, so those
 * fields must stay visible to this package and non-final.
 */
package com.zalvono.projectkailash.ui.sharetab;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.ui.album.AlbumAdapter;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ShareTabFragment_MembersInjector implements MembersInjector<ShareTabFragment> {
  /**
   * Each provider is asked again on every injectMembers call. Whether two fragments share an
   * adapter or view-model factory therefore depends on how each provider is scoped, not on this
   * class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<AlbumAdapter> mAlbumAdapterProvider;

  private final Provider<PhotoRequestAdapter> mPRAdapterProvider;

  public ShareTabFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<AlbumAdapter> mAlbumAdapterProvider,
      Provider<PhotoRequestAdapter> mPRAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.mAlbumAdapterProvider = mAlbumAdapterProvider;
    this.mPRAdapterProvider = mPRAdapterProvider;
  }

  /**
   * Static entry point for building the injector; it passes its arguments through unchanged, in
   * the order the constructor takes them, and makes a new injector on every call.
   */
  public static MembersInjector<ShareTabFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<AlbumAdapter> mAlbumAdapterProvider,
      Provider<PhotoRequestAdapter> mPRAdapterProvider) {
    return new ShareTabFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, selectionModeManagerProvider, firebaseAnalyticsHelperProvider, mAlbumAdapterProvider, mPRAdapterProvider);
  }

  @Override
  public void injectMembers(ShareTabFragment instance) {
    // Superclass members are set first: the Android injector, then BaseFragment's fields, then the
    // subclass fields. If any provider throws, the fields after it are left unassigned.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectSelectionModeManager(instance, selectionModeManagerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectMAlbumAdapter(instance, mAlbumAdapterProvider.get());
    injectMPRAdapter(instance, mPRAdapterProvider.get());
  }

  public static void injectMAlbumAdapter(ShareTabFragment instance, AlbumAdapter mAlbumAdapter) {
    instance.mAlbumAdapter = mAlbumAdapter;
  }

  public static void injectMPRAdapter(ShareTabFragment instance, PhotoRequestAdapter mPRAdapter) {
    instance.mPRAdapter = mPRAdapter;
  }
}
