/*
 * Registers an injector for SettingSideMenuFragment: the class key in the Binds method is that
 * fragment's class, so the dispatching injector finds this subcomponent's factory only for that
 * exact type and builds one subcomponent per fragment it injects.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.SettingSideMenuFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_SettingsSideMenuFragment$AndroidTV_Kailash_app_chinaRelease.SettingSideMenuFragmentSubcomponent.class
)
public abstract class FragmentModule_SettingsSideMenuFragment$AndroidTV_Kailash_app_chinaRelease {
  private FragmentModule_SettingsSideMenuFragment$AndroidTV_Kailash_app_chinaRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SettingSideMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingSideMenuFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface SettingSideMenuFragmentSubcomponent extends AndroidInjector<SettingSideMenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingSideMenuFragment> {}
  }
}
