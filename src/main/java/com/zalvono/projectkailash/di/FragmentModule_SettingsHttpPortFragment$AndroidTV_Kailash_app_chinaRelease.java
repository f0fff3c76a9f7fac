/*
 * Makes SettingsHttpPortFragment injectable: its subcomponent factory is bound into the
 * class-keyed map of injector factories, so injecting such a fragment finds the factory by class,
 * creates a fresh subcomponent and fills the fragment's fields.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.fragments.SettingsHttpPortFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_SettingsHttpPortFragment$AndroidTV_Kailash_app_chinaRelease.SettingsHttpPortFragmentSubcomponent.class
)
public abstract class FragmentModule_SettingsHttpPortFragment$AndroidTV_Kailash_app_chinaRelease {
  /**
   * Private so the module is never instantiated; Dagger only reads its annotations and the
   * abstract Binds method.
   */
  private FragmentModule_SettingsHttpPortFragment$AndroidTV_Kailash_app_chinaRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsHttpPortFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsHttpPortFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface SettingsHttpPortFragmentSubcomponent extends AndroidInjector<SettingsHttpPortFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsHttpPortFragment> {}
  }
}
