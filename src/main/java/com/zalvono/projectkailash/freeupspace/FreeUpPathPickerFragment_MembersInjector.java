/*
 * Injects the path picker fragment. injectMembers first sets the android injector held by its
 * DaggerFragment base, then writes an adapter from the adapter provider into mAdapter.
 */
package com.zalvono.projectkailash.freeupspace;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FreeUpPathPickerFragment_MembersInjector implements MembersInjector<FreeUpPathPickerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FreeUpPathAdapter> mAdapterProvider;

  public FreeUpPathPickerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FreeUpPathAdapter> mAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FreeUpPathPickerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FreeUpPathAdapter> mAdapterProvider) {
    return new FreeUpPathPickerFragment_MembersInjector(androidInjectorProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FreeUpPathPickerFragment instance) {
    // The superclass field goes first, following field injection order, in which base-class
    // members are set before subclass members.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * This setter is public and static, so an injector for a subclass can set this field too; it
   * writes mAdapter directly, which requires that field not to be private.
   */
  public static void injectMAdapter(FreeUpPathPickerFragment instance, FreeUpPathAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
