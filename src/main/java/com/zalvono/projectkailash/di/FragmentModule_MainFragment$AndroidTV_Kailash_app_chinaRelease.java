/*
 * Wires MainFragment into dagger.android. A FragmentScoped subcomponent is declared for the
 * fragment, and the Binds method places its Factory into the injector-factory map under
 * MainFragment.class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.main.MainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_MainFragment$AndroidTV_Kailash_app_chinaRelease.MainFragmentSubcomponent.class)
public abstract class FragmentModule_MainFragment$AndroidTV_Kailash_app_chinaRelease {

  /**
   * The module is abstract and only read by Dagger, so the private constructor keeps it from being
   * instantiated.
   */
  private FragmentModule_MainFragment$AndroidTV_Kailash_app_chinaRelease() {}

  @Binds
  @IntoMap
  @ClassKey(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link MainFragment}.
   */
  @FragmentScoped
  @Subcomponent
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {

    /**
     * Factory for building {@link MainFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainFragment> {}
  }
}
