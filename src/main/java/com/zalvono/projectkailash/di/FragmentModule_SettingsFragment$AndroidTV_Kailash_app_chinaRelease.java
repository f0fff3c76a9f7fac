/*
 * Tells dagger-android how to inject a SettingsFragment: the Binds method puts the nested
 * subcomponent's factory into a map keyed by SettingsFragment.class, and a dispatching injector
 * that receives such a fragment looks up that key, builds one new subcomponent and injects the
 * fragment's fields with it.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_SettingsFragment$AndroidTV_Kailash_app_chinaRelease.SettingsFragmentSubcomponent.class
)
public abstract class FragmentModule_SettingsFragment$AndroidTV_Kailash_app_chinaRelease {
  private FragmentModule_SettingsFragment$AndroidTV_Kailash_app_chinaRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are shared only inside one subcomponent, so each injected fragment
   * gets its own copies.
   */
  @FragmentScoped
  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
