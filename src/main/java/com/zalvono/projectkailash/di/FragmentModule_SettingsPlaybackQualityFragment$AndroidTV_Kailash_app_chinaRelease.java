/*
 * Binds the injector factory for SettingsPlaybackQualityFragment into the class-keyed multibinding
 * map, so each time that fragment is injected a new FragmentScoped subcomponent is created and
 * used to inject its fields.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.fragments.SettingsPlaybackQualityFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_SettingsPlaybackQualityFragment$AndroidTV_Kailash_app_chinaRelease.SettingsPlaybackQualityFragmentSubcomponent.class
)
public abstract class FragmentModule_SettingsPlaybackQualityFragment$AndroidTV_Kailash_app_chinaRelease {
  private FragmentModule_SettingsPlaybackQualityFragment$AndroidTV_Kailash_app_chinaRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsPlaybackQualityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsPlaybackQualityFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface SettingsPlaybackQualityFragmentSubcomponent extends AndroidInjector<SettingsPlaybackQualityFragment> {
    /**
     * The inherited create method takes the fragment instance, which the subcomponent then binds
     * and injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsPlaybackQualityFragment> {}
  }
}
