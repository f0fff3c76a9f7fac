/*
 * Fills the dependency fields of an AddToAlbumFragment from five providers. injectMembers passes
 * the android injector to DaggerFragment_MembersInjector, and passes the view-model factory,
 * selection-mode manager and analytics helper to BaseFragment_MembersInjector. The adapter goes
 * straight into the fragment's own mAdapter field. Because the adapter provider is asked on every
 * injection, each fragment receives whatever AddToAlbumAdapter that provider yields at that
 * moment.
 */
package com.zalvono.projectkailash.ui.album;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AddToAlbumFragment_MembersInjector implements MembersInjector<AddToAlbumFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<AddToAlbumAdapter> mAdapterProvider;

  /**
   * Providers are kept as given, with no null check; a null one fails only when injectMembers
   * calls get() on it.
   */
  public AddToAlbumFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SelectionModeManager> selectionModeManagerProvider, Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider, Provider<AddToAlbumAdapter> mAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<AddToAlbumFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<AddToAlbumAdapter> mAdapterProvider) {
    return new AddToAlbumFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, selectionModeManagerProvider, firebaseAnalyticsHelperProvider, mAdapterProvider);
  }

  /**
   * Steps follow the class hierarchy, with the android injector first and the fragment's own field
   * last. Each step writes a different field, so the order only decides the sequence of get()
   * calls, and an exception in one leaves the later fields unset.
   */
  @Override
  public void injectMembers(AddToAlbumFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectSelectionModeManager(instance, selectionModeManagerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Direct field write, so mAdapter in AddToAlbumFragment cannot be private. The adapter is stored
   * without a null check and replaces any earlier one.
   */
  public static void injectMAdapter(AddToAlbumFragment instance, AddToAlbumAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
