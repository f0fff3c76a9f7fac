/*
 * Hooks SettingsAccountFragment into dagger.android injection. The module declares a
 * FragmentScoped subcomponent for the fragment and binds that subcomponent's Factory into the map
 * of AndroidInjector factories under SettingsAccountFragment.class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.fragments.SettingsAccountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_SettingsAccountFragment$AndroidTV_Kailash_app_chinaRelease.SettingsAccountFragmentSubcomponent.class)
public abstract class FragmentModule_SettingsAccountFragment$AndroidTV_Kailash_app_chinaRelease {

  private FragmentModule_SettingsAccountFragment$AndroidTV_Kailash_app_chinaRelease() {}

  /**
   * Only an instance whose class is exactly SettingsAccountFragment reaches this entry. A subclass
   * would need its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsAccountFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link SettingsAccountFragment}.
   */
  @FragmentScoped
  @Subcomponent
  public interface SettingsAccountFragmentSubcomponent extends AndroidInjector<SettingsAccountFragment> {

    /**
     * Factory for building {@link SettingsAccountFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsAccountFragment> {}
  }
}
