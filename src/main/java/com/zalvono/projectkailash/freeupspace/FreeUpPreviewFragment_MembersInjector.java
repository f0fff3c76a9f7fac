/*
 * Injects the free-up preview fragment. injectMembers sets the DaggerFragment base's android
 * injector, then the preference and the thumbnail binding helper, each fetched from its provider
 * at call time.
 */
package com.zalvono.projectkailash.freeupspace;

import com.zalvono.projectkailash.util.ThumbBindingHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FreeUpPreviewFragment_MembersInjector implements MembersInjector<FreeUpPreviewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FreeUpPreference> prefProvider;

  private final Provider<ThumbBindingHelper> thumbBindingHelperProvider;

  /**
   * Stores the providers without calling them, so constructing the injector does no work and every
   * dependency lookup waits until injectMembers.
   */
  public FreeUpPreviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FreeUpPreference> prefProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefProvider = prefProvider;
    this.thumbBindingHelperProvider = thumbBindingHelperProvider;
  }

  public static MembersInjector<FreeUpPreviewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FreeUpPreference> prefProvider,
      Provider<ThumbBindingHelper> thumbBindingHelperProvider) {
    return new FreeUpPreviewFragment_MembersInjector(androidInjectorProvider, prefProvider, thumbBindingHelperProvider);
  }

  @Override
  public void injectMembers(FreeUpPreviewFragment instance) {
    // The base-class member goes first, as field injection sets superclass members before those
    // declared on the fragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPref(instance, prefProvider.get());
    injectThumbBindingHelper(instance, thumbBindingHelperProvider.get());
  }

  /**
   * Writes the field directly, which needs pref to be non-private and reachable from this package;
   * the same holds for thumbBindingHelper below.
   */
  public static void injectPref(FreeUpPreviewFragment instance, FreeUpPreference pref) {
    instance.pref = pref;
  }

  public static void injectThumbBindingHelper(FreeUpPreviewFragment instance,
      ThumbBindingHelper thumbBindingHelper) {
    instance.thumbBindingHelper = thumbBindingHelper;
  }
}
