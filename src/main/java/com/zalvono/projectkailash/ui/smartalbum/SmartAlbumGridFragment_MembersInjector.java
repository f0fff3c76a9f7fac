/*
 * Fills the dependency fields of a SmartAlbumGridFragment from five providers. injectMembers first
 * sets the fragment's android injector through the Dagger Android fragment helper. It then sets
 * three fields through BaseFragment_MembersInjector, and finally sets the fragment's own mAdapter.
 * Each call asks every provider again, so one injector can be reused across fragment instances.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SmartAlbumGridFragment_MembersInjector implements MembersInjector<SmartAlbumGridFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  /**
   * Supplies the adapter written into the fragment's own field. SmartAlbumGridAdapter_Factory in
   * this package can build that type, but which binding backs this provider is set outside this
   * class.
   */
  private final Provider<SmartAlbumGridAdapter> mAdapterProvider;

  public SmartAlbumGridFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<SmartAlbumGridAdapter> mAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SmartAlbumGridFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<SmartAlbumGridAdapter> mAdapterProvider) {
    return new SmartAlbumGridFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, selectionModeManagerProvider, firebaseAnalyticsHelperProvider, mAdapterProvider);
  }

  /**
   * The base type fields go in before mAdapter, and each provider is called once. If one throws,
   * the fragment keeps only the fields set before it.
   */
  @Override
  public void injectMembers(SmartAlbumGridFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectSelectionModeManager(instance, selectionModeManagerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the field directly, so mAdapter on SmartAlbumGridFragment must stay visible to this
   * package. A null argument is stored as is.
   */
  public static void injectMAdapter(SmartAlbumGridFragment instance,
      SmartAlbumGridAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
