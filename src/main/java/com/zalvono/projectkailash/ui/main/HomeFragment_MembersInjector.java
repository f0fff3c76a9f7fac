/*
 * Injects a HomeFragment from six providers. injectMembers first sets the android injector through
 * the DaggerFragment injector. It then sets the view model factory, selection mode manager and
 * analytics helper through BaseFragment_MembersInjector's static methods. Last come HomeFragment's
 * own preference and user settings fields.
 */
package com.zalvono.projectkailash.ui.main;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This and the next two providers feed inherited members that BaseFragment_MembersInjector sets;
   * this class passes their values on instead of assigning them itself.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  /**
   * create forwards the six providers positionally to the constructor, so both parameter lists
   * must keep the same order.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    return new HomeFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, selectionModeManagerProvider, firebaseAnalyticsHelperProvider, prefManagerProvider, userSettingsManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Order runs from the DaggerFragment member through the BaseFragment members down to
    // HomeFragment's own. Each get() runs in this sequence, so if one provider throws, every field
    // after it stays unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectSelectionModeManager(instance, selectionModeManagerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectUserSettingsManager(instance, userSettingsManagerProvider.get());
  }

  public static void injectPrefManager(HomeFragment instance, PreferenceManager prefManager) {
    // Direct write: prefManager must be accessible from this class, so making it private would
    // break this injector.
    instance.prefManager = prefManager;
  }

  public static void injectUserSettingsManager(HomeFragment instance,
      UserSettingsManager userSettingsManager) {
    // Set last, after every inherited member is in place.
    instance.userSettingsManager = userSettingsManager;
  }
}
