/*
 * Fills the four dependency fields of an ActionMenuFragment. create wraps four providers in a new
 * injector, because the constructor is private. injectMembers then takes one value from each
 * provider and assigns it: the Android injector first via the DaggerFragment helper, then the
 * preference manager, the sorting manager and the slideshow menu helper through this class's own
 * static setters. The static setters can also be called directly with ready-made values, which
 * skips the providers.
 */
package com.zalvono.projectkailash.ui.actionmenu;

import com.zalvono.projectkailash.datasource.PreferenceManager;
import com.zalvono.projectkailash.datasource.SortingManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

public final class ActionMenuFragment_MembersInjector implements MembersInjector<ActionMenuFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<SortingManager> sortingManagerProvider;

  private final Provider<SlideshowMenuHelper> slideshowMenuHelperProvider;

  private ActionMenuFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<SlideshowMenuHelper> slideshowMenuHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.sortingManagerProvider = sortingManagerProvider;
    this.slideshowMenuHelperProvider = slideshowMenuHelperProvider;
  }

  /**
   * Values are fetched from the providers at the moment of injection, one get() per field. They
   * are stored without a null check, so a provider that returns null leaves that field null.
   */
  @Override
  public void injectMembers(ActionMenuFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectSortingManager(instance, sortingManagerProvider.get());
    injectSlideshowMenuHelper(instance, slideshowMenuHelperProvider.get());
  }

  public static MembersInjector<ActionMenuFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceManager> prefManagerProvider,
      Provider<SortingManager> sortingManagerProvider,
      Provider<SlideshowMenuHelper> slideshowMenuHelperProvider) {
    return new ActionMenuFragment_MembersInjector(androidInjectorProvider, prefManagerProvider, sortingManagerProvider, slideshowMenuHelperProvider);
  }

  /**
   * Writes straight into the fragment's field, which therefore cannot be private; the same holds
   * for the two setters below.
   */
  public static void injectPrefManager(ActionMenuFragment instance, PreferenceManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectSortingManager(ActionMenuFragment instance,
      SortingManager sortingManager) {
    instance.sortingManager = sortingManager;
  }

  public static void injectSlideshowMenuHelper(ActionMenuFragment instance,
      SlideshowMenuHelper slideshowMenuHelper) {
    instance.slideshowMenuHelper = slideshowMenuHelper;
  }
}
