/*
 * Sets the two injected fields of a LoginSettingsFragment: the android injector through
 * DaggerFragment's injector, then the fragment's own historyManager. create() stores both
 * providers, and every injectMembers call pulls a fresh value from each. Unlike the other login
 * injectors, it supplies no view model factory.
 */
package com.zalvono.projectkailash.ui.login;

import com.zalvono.projectkailash.datasource.HistoryManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class LoginSettingsFragment_MembersInjector implements MembersInjector<LoginSettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HistoryManager> historyManagerProvider;

  /**
   * Private, so instances come only from create(). Neither provider is null-checked here.
   */
  private LoginSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HistoryManager> historyManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.historyManagerProvider = historyManagerProvider;
  }

  @Override
  public void injectMembers(LoginSettingsFragment instance) {
    // The DaggerFragment field is filled before historyManager.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHistoryManager(instance, historyManagerProvider.get());
  }

  public static MembersInjector<LoginSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HistoryManager> historyManagerProvider) {
    return new LoginSettingsFragment_MembersInjector(androidInjectorProvider, historyManagerProvider);
  }

  /**
   * Direct field write: a null instance throws NullPointerException, and a null manager is stored
   * unchanged.
   */
  public static void injectHistoryManager(LoginSettingsFragment instance,
      HistoryManager historyManager) {
    instance.historyManager = historyManager;
  }
}
