/*
 * Wires injection for SharingFragment: the Binds method adds the subcomponent factory to the map
 * of injector factories keyed by fragment class, and each injection of that fragment creates its
 * own FragmentScoped subcomponent.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.sharing.SharingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_SharingFragment$AndroidTV_Kailash_app_chinaRelease.SharingFragmentSubcomponent.class
)
public abstract class FragmentModule_SharingFragment$AndroidTV_Kailash_app_chinaRelease {
  private FragmentModule_SharingFragment$AndroidTV_Kailash_app_chinaRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SharingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SharingFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface SharingFragmentSubcomponent extends AndroidInjector<SharingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SharingFragment> {}
  }
}
