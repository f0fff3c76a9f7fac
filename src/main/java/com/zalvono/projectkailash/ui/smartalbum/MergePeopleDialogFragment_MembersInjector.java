/*
 * Fills the injectable fields of an existing MergePeopleDialogFragment rather than going through
 * its constructor. injectMembers first sets the Android injector through the DaggerDialogFragment
 * injector. It then assigns personSelectionModeManager, confirmFaceManager and mAdapter from their
 * providers, in that order. The static setters write straight into the fragment's fields, so those
 * fields cannot be private. Each setter can also be called alone to set a single field.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class MergePeopleDialogFragment_MembersInjector implements MembersInjector<MergePeopleDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PersonSelectionModeManager> personSelectionModeManagerProvider;

  private final Provider<ConfirmFaceManager> confirmFaceManagerProvider;

  private final Provider<MergePeopleDialogAdapter> mAdapterProvider;

  public MergePeopleDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PersonSelectionModeManager> personSelectionModeManagerProvider,
      Provider<ConfirmFaceManager> confirmFaceManagerProvider,
      Provider<MergePeopleDialogAdapter> mAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.personSelectionModeManagerProvider = personSelectionModeManagerProvider;
    this.confirmFaceManagerProvider = confirmFaceManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Wraps the four providers without calling any of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<MergePeopleDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PersonSelectionModeManager> personSelectionModeManagerProvider,
      Provider<ConfirmFaceManager> confirmFaceManagerProvider,
      Provider<MergePeopleDialogAdapter> mAdapterProvider) {
    return new MergePeopleDialogFragment_MembersInjector(androidInjectorProvider, personSelectionModeManagerProvider, confirmFaceManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MergePeopleDialogFragment instance) {
    // The inherited injector field is set before the fragment's own fields. Each provider is
    // called just before its assignment, so if one throws, the fields after it stay unset.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPersonSelectionModeManager(instance, personSelectionModeManagerProvider.get());
    injectConfirmFaceManager(instance, confirmFaceManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectPersonSelectionModeManager(MergePeopleDialogFragment instance,
      PersonSelectionModeManager personSelectionModeManager) {
    instance.personSelectionModeManager = personSelectionModeManager;
  }

  public static void injectConfirmFaceManager(MergePeopleDialogFragment instance,
      ConfirmFaceManager confirmFaceManager) {
    instance.confirmFaceManager = confirmFaceManager;
  }

  public static void injectMAdapter(MergePeopleDialogFragment instance,
      MergePeopleDialogAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
