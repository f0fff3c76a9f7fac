/*
 * Fills the injectable fields of a FolderFragment from five providers. injectMembers works down
 * the class chain: first the android injector that DaggerFragment declares, then the view-model
 * factory, selection-mode manager and analytics helper that BaseFragment declares, set through
 * BaseFragment_MembersInjector, and last the fragment's own adapter. Each provider is asked once
 * per injectMembers call, so the fragment holds whatever object each binding hands out at that
 * moment.
 */
package com.zalvono.projectkailash.ui.folder;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FolderFragment_MembersInjector implements MembersInjector<FolderFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<FolderAdapter> mAdapterProvider;

  /**
   * The five providers are stored without being resolved, so no dependency is created until
   * injectMembers runs.
   */
  public FolderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<FolderAdapter> mAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FolderFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<FolderAdapter> mAdapterProvider) {
    return new FolderFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider,
        selectionModeManagerProvider, firebaseAnalyticsHelperProvider, mAdapterProvider);
  }

  /**
   * The calls are independent field writes, and their order only follows the class hierarchy from
   * DaggerFragment down to FolderFragment. Until this runs, all five fields keep their default
   * value of null.
   */
  @Override
  public void injectMembers(FolderFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectSelectionModeManager(instance, selectionModeManagerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so FolderFragment.mAdapter must be visible within this package.
   * Because the method is static, a caller can set only the adapter without building a whole
   * injector.
   */
  public static void injectMAdapter(FolderFragment instance, FolderAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
