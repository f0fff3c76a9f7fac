/*
 * Fills the injected fields of a TimelineFragment from six providers after the framework has
 * created the fragment. injectMembers works down the class hierarchy. It first sets the Android
 * injector used by the support fragment base, then the three BaseFragment fields through
 * BaseFragment_MembersInjector, and last the fragment's own adapter and watcher settings. Each
 * provider is queried once per injectMembers call.
 */
package com.zalvono.projectkailash.ui.timeline;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.SelectionModeManager;
import com.zalvono.projectkailash.mediawatcher.KWatcherSettings;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SelectionModeManager> selectionModeManagerProvider;

  private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

  private final Provider<TimelineAdapter> mAdapterProvider;

  private final Provider<KWatcherSettings> mWatcherSettingProvider;

  public TimelineFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<TimelineAdapter> mAdapterProvider,
      Provider<KWatcherSettings> mWatcherSettingProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.selectionModeManagerProvider = selectionModeManagerProvider;
    this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mWatcherSettingProvider = mWatcherSettingProvider;
  }

  public static MembersInjector<TimelineFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SelectionModeManager> selectionModeManagerProvider,
      Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider,
      Provider<TimelineAdapter> mAdapterProvider,
      Provider<KWatcherSettings> mWatcherSettingProvider) {
    return new TimelineFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, selectionModeManagerProvider, firebaseAnalyticsHelperProvider, mAdapterProvider, mWatcherSettingProvider);
  }

  @Override
  public void injectMembers(TimelineFragment instance) {
    // The order mirrors the class hierarchy, so base-class fields are set before the subclass's.
    // If any provider throws, fields assigned earlier stay set and the rest keep whatever they
    // held before.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectSelectionModeManager(instance, selectionModeManagerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, firebaseAnalyticsHelperProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMWatcherSetting(instance, mWatcherSettingProvider.get());
  }

  /**
   * Writes the field directly, so mAdapter must be visible within this package. Because the method
   * is public and static, it can also set the field from a value already in hand, with no
   * provider.
   */
  public static void injectMAdapter(TimelineFragment instance, TimelineAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * Follows the same direct-assignment rule as injectMAdapter, applied to mWatcherSetting.
   */
  public static void injectMWatcherSetting(TimelineFragment instance,
      KWatcherSettings mWatcherSetting) {
    instance.mWatcherSetting = mWatcherSetting;
  }
}
