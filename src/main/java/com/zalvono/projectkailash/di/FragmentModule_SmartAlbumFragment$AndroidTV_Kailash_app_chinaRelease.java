/*
 * Makes SmartAlbumFragment injectable by dagger-android; the factory of the nested subcomponent
 * goes into the injector map under SmartAlbumFragment.class, and every injection builds a fresh
 * FragmentScoped subcomponent for that fragment.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.smartalbum.fragment.SmartAlbumFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_SmartAlbumFragment$AndroidTV_Kailash_app_chinaRelease.SmartAlbumFragmentSubcomponent.class
)
public abstract class FragmentModule_SmartAlbumFragment$AndroidTV_Kailash_app_chinaRelease {
  private FragmentModule_SmartAlbumFragment$AndroidTV_Kailash_app_chinaRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SmartAlbumFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SmartAlbumFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface SmartAlbumFragmentSubcomponent extends AndroidInjector<SmartAlbumFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SmartAlbumFragment> {}
  }
}
