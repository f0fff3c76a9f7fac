/*
 * Builds PersonAdapter instances for Dagger from a ThumbBindingHelper provider and a
 * PersonSelectionModeManager provider. Both are resolved only when get() is called and are passed
 * to newInstance in that order. Unlike the merge-dialog adapter, it receives the person selection
 * manager rather than the confirm-face manager.
 */
package com.zalvono.projectkailash.ui.smartalbum;

import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonAdapter_Factory implements Factory<PersonAdapter> {
  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  private final Provider<PersonSelectionModeManager> personSelectionModeManagerProvider;

  public PersonAdapter_Factory(Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<PersonSelectionModeManager> personSelectionModeManagerProvider) {
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
    this.personSelectionModeManagerProvider = personSelectionModeManagerProvider;
  }

  @Override
  public PersonAdapter get() {
    // The providers are read left to right, thumb helper first, and a new adapter is constructed
    // on every call.
    return newInstance(thumbBindingHelperProvider.get(), personSelectionModeManagerProvider.get());
  }

  public static PersonAdapter_Factory create(
      Provider<ThumbBindingHelper> thumbBindingHelperProvider,
      Provider<PersonSelectionModeManager> personSelectionModeManagerProvider) {
    return new PersonAdapter_Factory(thumbBindingHelperProvider, personSelectionModeManagerProvider);
  }

  /**
   * Shared by get() and by callers that already hold both collaborators.
   */
  public static PersonAdapter newInstance(ThumbBindingHelper thumbBindingHelper,
      PersonSelectionModeManager personSelectionModeManager) {
    return new PersonAdapter(thumbBindingHelper, personSelectionModeManager);
  }
}
