/*
 * Fills a PrefDeletionSettingsFragment with its dependencies. Four of the five providers serve
 * fields set by DaggerFragment_MembersInjector and BaseFragment_MembersInjector, and this class
 * writes only the PreferenceManager itself. injectMembers runs the base-class setters first and
 * the fragment's own setter last, pulling each value from its provider just before storing it.
 */
package com.zalvono.projectkailash.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PrefDeletionSettingsFragment_MembersInjector implements MembersInjector<PrefDeletionSettingsFragment> {
  /**
   * Supplies the Android injector that DaggerFragment_MembersInjector stores on the fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The view model factory, the selection mode manager and the analytics helper all go through
   * BaseFragment_MembersInjector rather than through setters of this class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Stores the providers without calling them, so a lookup failure appears only when injectMembers
   * runs.
   */
  public PrefDeletionSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<PrefDeletionSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new PrefDeletionSettingsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, selectionModeManagerProvider, firebaseAnalyticsHelperProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(PrefDeletionSettingsFragment instance) {
    // The order is the Android injector, then the three BaseFragment fields, then the fragment's
    // own preference manager. If a provider throws, the fields after it are not written by this
    // call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectSelectionModeManager(instance, selectionModeManagerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * A direct field assignment with no null check; the fragment's preferenceManager field must stay
   * visible from this package.
   */
  public static void injectPreferenceManager(PrefDeletionSettingsFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
