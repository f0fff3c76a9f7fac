/*
 * Registers LoginSettingsFragment for dagger.android injection. The module declares a
 * FragmentScoped subcomponent for it and binds the subcomponent's Factory into the map of
 * AndroidInjector factories keyed by LoginSettingsFragment.class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.login.LoginSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_LoginSettingsFragment$AndroidTV_Kailash_app_chinaRelease.LoginSettingsFragmentSubcomponent.class)
public abstract class FragmentModule_LoginSettingsFragment$AndroidTV_Kailash_app_chinaRelease {

  private FragmentModule_LoginSettingsFragment$AndroidTV_Kailash_app_chinaRelease() {}

  /**
   * The key must be the fragment's exact runtime class, because the lookup uses that class. A
   * duplicate entry for the same key elsewhere would fail when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginSettingsFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link LoginSettingsFragment}.
   */
  @FragmentScoped
  @Subcomponent
  public interface LoginSettingsFragmentSubcomponent extends AndroidInjector<LoginSettingsFragment> {

    /**
     * Factory for building {@link LoginSettingsFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginSettingsFragment> {}
  }
}
