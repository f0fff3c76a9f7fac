/*
 * Sets the three injected fields of a LoginFragment. The android injector goes through
 * DaggerFragment's injector, then preferenceManager and viewModelFactory are written into
 * LoginFragment itself. create() stores the providers, and each injectMembers call takes one value
 * from each and assigns it. Unlike the lightbox injector, viewModelFactory is set here directly
 * rather than through a BaseFragment injector.
 */
package com.zalvono.projectkailash.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.PreferenceManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Private, so instances come only from create(). Providers are stored without null checks.
   */
  private LoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The DaggerFragment field is filled before the fragment's own fields. Each provider is asked
    // exactly once per call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<LoginFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginFragment_MembersInjector(androidInjectorProvider, preferenceManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Direct field write, so the field must be reachable from this package. A null instance throws
   * NullPointerException, and a null value is stored as is.
   */
  public static void injectPreferenceManager(LoginFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * Can be called alone to swap just the factory, leaving the other fields as they are.
   */
  public static void injectViewModelFactory(LoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
