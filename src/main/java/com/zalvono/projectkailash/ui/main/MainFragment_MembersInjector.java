/*
 * Fills the injectable fields of a MainFragment from four providers. injectMembers asks each
 * provider for a value at injection time and writes the values in a fixed order: first the
 * androidInjector through the DaggerFragment helper, then the two BaseFragment fields, then this
 * fragment's own sideMenuManager. The static injectSideMenuManager method can also be called alone
 * to set just that field.
 */
package com.zalvono.projectkailash.ui.main;

import androidx.lifecycle.ViewModelProvider;

import com.zalvono.projectkailash.datasource.UserSettingsManager;
import com.zalvono.projectkailash.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  /**
   * Providers are stored instead of values, so each injectMembers call fetches its dependencies at
   * that moment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SideMenuManager> sideMenuManagerProvider;

  private MainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SideMenuManager> sideMenuManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sideMenuManagerProvider = sideMenuManagerProvider;
  }

  /**
   * Inherited fields are set before the fragment's own field; a provider that throws stops the
   * method partway, leaving every later field unassigned.
   */
  @Override
  public void injectMembers(MainFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectUserSettingsManager(instance, userSettingsManagerProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSideMenuManager(instance, sideMenuManagerProvider.get());
  }

  public static MembersInjector<MainFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SideMenuManager> sideMenuManagerProvider) {
    return new MainFragment_MembersInjector(androidInjectorProvider, userSettingsManagerProvider, viewModelFactoryProvider, sideMenuManagerProvider);
  }

  /**
   * Writes the field directly, so sideMenuManager cannot be private in MainFragment; a null
   * argument is stored as is.
   */
  public static void injectSideMenuManager(MainFragment instance, SideMenuManager sideMenuManager) {
    instance.sideMenuManager = sideMenuManager;
  }
}
