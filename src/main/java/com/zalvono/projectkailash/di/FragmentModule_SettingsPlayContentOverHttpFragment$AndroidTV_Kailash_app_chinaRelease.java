/*
 * Lets SettingsPlayContentOverHttpFragment be injected through dagger-android: the factory of the
 * nested subcomponent is entered into the injector map under the fragment's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.fragments.SettingsPlayContentOverHttpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_SettingsPlayContentOverHttpFragment$AndroidTV_Kailash_app_chinaRelease.SettingsPlayContentOverHttpFragmentSubcomponent.class
)
public abstract class FragmentModule_SettingsPlayContentOverHttpFragment$AndroidTV_Kailash_app_chinaRelease {
  private FragmentModule_SettingsPlayContentOverHttpFragment$AndroidTV_Kailash_app_chinaRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsPlayContentOverHttpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsPlayContentOverHttpFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface SettingsPlayContentOverHttpFragmentSubcomponent extends AndroidInjector<SettingsPlayContentOverHttpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsPlayContentOverHttpFragment> {}
  }
}
