/*
 * Makes PhotosTabFragment injectable through dagger.android. The module declares a FragmentScoped
 * subcomponent for the fragment and maps that subcomponent's Factory under
 * PhotosTabFragment.class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.photos.PhotosTabFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_PhotosTabFragment$AndroidTV_Kailash_app_chinaRelease.PhotosTabFragmentSubcomponent.class)
public abstract class FragmentModule_PhotosTabFragment$AndroidTV_Kailash_app_chinaRelease {

  private FragmentModule_PhotosTabFragment$AndroidTV_Kailash_app_chinaRelease() {}

  /**
   * Binds has no body because the Factory passed in becomes the map value as is. Each injection of
   * a PhotosTabFragment creates one new subcomponent through it.
   */
  @Binds
  @IntoMap
  @ClassKey(PhotosTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotosTabFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link PhotosTabFragment}.
   */
  @FragmentScoped
  @Subcomponent
  public interface PhotosTabFragmentSubcomponent extends AndroidInjector<PhotosTabFragment> {

    /**
     * Factory for building {@link PhotosTabFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotosTabFragment> {}
  }
}
