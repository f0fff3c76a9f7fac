/*
 * Sets the single viewModelFactory field of an EditDateSheet, fetching the value from the provider
 * each time injectMembers runs.
 */
package com.zalvono.projectkailash.ui.dateeditor;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditDateSheet_MembersInjector implements MembersInjector<EditDateSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditDateSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditDateSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EditDateSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditDateSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be set without an injector. It assigns the field directly, replaces
   * any earlier value, and requires the field to be reachable from this package.
   */
  public static void injectViewModelFactory(EditDateSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
