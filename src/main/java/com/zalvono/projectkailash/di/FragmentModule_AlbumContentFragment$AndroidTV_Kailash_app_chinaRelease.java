/*
 * Makes AlbumContentFragment injectable through dagger.android. A FragmentScoped subcomponent is
 * declared for the fragment, and its Factory is placed into the injector-factory map keyed by
 * AlbumContentFragment.class. When injection is requested, that factory creates the subcomponent,
 * which fills the fragment's members.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.album.fragment.AlbumContentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_AlbumContentFragment$AndroidTV_Kailash_app_chinaRelease.AlbumContentFragmentSubcomponent.class)
public abstract class FragmentModule_AlbumContentFragment$AndroidTV_Kailash_app_chinaRelease {

  private FragmentModule_AlbumContentFragment$AndroidTV_Kailash_app_chinaRelease() {}

  /**
   * The lookup goes by the fragment's concrete class, so a subclass of AlbumContentFragment would
   * not match this key.
   */
  @Binds
  @IntoMap
  @ClassKey(AlbumContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlbumContentFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link AlbumContentFragment}.
   */
  @FragmentScoped
  @Subcomponent
  public interface AlbumContentFragmentSubcomponent extends AndroidInjector<AlbumContentFragment> {

    /**
     * Factory for building {@link AlbumContentFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlbumContentFragment> {}
  }
}
