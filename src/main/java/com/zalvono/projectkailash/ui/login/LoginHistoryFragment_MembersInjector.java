/*
 * Sets the three injected fields of a LoginHistoryFragment: the android injector through
 * DaggerFragment's injector, then the fragment's own historyManager and viewModelFactory. create()
 * stores the providers. Each injectMembers call fetches one value from each provider and assigns
 * it with no null check. Repeating the call overwrites all three fields with new provider results.
 */
package com.zalvono.projectkailash.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.HistoryManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class LoginHistoryFragment_MembersInjector implements MembersInjector<LoginHistoryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HistoryManager> historyManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Private, so instances come only from create(). Providers are kept exactly as given.
   */
  private LoginHistoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HistoryManager> historyManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.historyManagerProvider = historyManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(LoginHistoryFragment instance) {
    // The supertype field is set first, then the two fields this fragment declares, in that order.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHistoryManager(instance, historyManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<LoginHistoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HistoryManager> historyManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginHistoryFragment_MembersInjector(androidInjectorProvider, historyManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Assigns the field directly, so it must be visible from this package. A null instance throws
   * NullPointerException.
   */
  public static void injectHistoryManager(LoginHistoryFragment instance,
      HistoryManager historyManager) {
    instance.historyManager = historyManager;
  }

  /**
   * Stores whatever factory it receives, including null. A later call replaces it.
   */
  public static void injectViewModelFactory(LoginHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
