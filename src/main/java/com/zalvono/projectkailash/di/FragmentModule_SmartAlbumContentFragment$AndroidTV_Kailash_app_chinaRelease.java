/*
 * Enables field injection into SmartAlbumContentFragment: its subcomponent factory is put into the
 * class-keyed injector map, so injecting one fragment creates one subcomponent. A second entry
 * under the same ClassKey in the same map would be a duplicate key.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.smartalbum.fragment.SmartAlbumContentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_SmartAlbumContentFragment$AndroidTV_Kailash_app_chinaRelease.SmartAlbumContentFragmentSubcomponent.class
)
public abstract class FragmentModule_SmartAlbumContentFragment$AndroidTV_Kailash_app_chinaRelease {
  private FragmentModule_SmartAlbumContentFragment$AndroidTV_Kailash_app_chinaRelease() {}

  @Binds
  @IntoMap
  @ClassKey(SmartAlbumContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SmartAlbumContentFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface SmartAlbumContentFragmentSubcomponent extends AndroidInjector<SmartAlbumContentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SmartAlbumContentFragment> {}
  }
}
