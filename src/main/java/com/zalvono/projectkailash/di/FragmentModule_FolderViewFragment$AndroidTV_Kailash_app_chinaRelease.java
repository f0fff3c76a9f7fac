/*
 * Registers FolderFragment for dagger.android injection. The module declares a FragmentScoped
 * subcomponent for FolderFragment and binds that subcomponent's Factory into the map of
 * AndroidInjector factories.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.folder.FolderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_FolderViewFragment$AndroidTV_Kailash_app_chinaRelease.FolderFragmentSubcomponent.class)
public abstract class FragmentModule_FolderViewFragment$AndroidTV_Kailash_app_chinaRelease {

  private FragmentModule_FolderViewFragment$AndroidTV_Kailash_app_chinaRelease() {}

  /**
   * The map key is FolderFragment.class, not the class named in this module's name. Only injection
   * of a FolderFragment instance reaches this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(FolderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FolderFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link FolderFragment}.
   */
  @FragmentScoped
  @Subcomponent
  public interface FolderFragmentSubcomponent extends AndroidInjector<FolderFragment> {

    /**
     * Factory for building {@link FolderFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FolderFragment> {}
  }
}
