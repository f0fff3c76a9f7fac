/*
 * Hooks LightboxFragment into dagger.android injection. A FragmentScoped subcomponent is declared
 * for it, and that subcomponent's Factory is bound into the injector-factory map under
 * LightboxFragment.class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.lightbox.LightboxFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_LightboxFragment$AndroidTV_Kailash_app_chinaRelease.LightboxFragmentSubcomponent.class)
public abstract class FragmentModule_LightboxFragment$AndroidTV_Kailash_app_chinaRelease {

  private FragmentModule_LightboxFragment$AndroidTV_Kailash_app_chinaRelease() {}

  /**
   * Each injection of a LightboxFragment makes this factory create a fresh subcomponent.
   * FragmentScoped objects are therefore shared only within that one subcomponent, not across
   * fragment instances.
   */
  @Binds
  @IntoMap
  @ClassKey(LightboxFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LightboxFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link LightboxFragment}.
   */
  @FragmentScoped
  @Subcomponent
  public interface LightboxFragmentSubcomponent extends AndroidInjector<LightboxFragment> {

    /**
     * Factory for building {@link LightboxFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LightboxFragment> {}
  }
}
