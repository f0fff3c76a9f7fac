/*
 * Registers PlayerFragment with dagger.android. A FragmentScoped subcomponent is declared for it,
 * and its Factory is bound into the injector-factory map keyed by PlayerFragment.class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.player.PlayerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_PlayerFragment$AndroidTV_Kailash_app_chinaRelease.PlayerFragmentSubcomponent.class)
public abstract class FragmentModule_PlayerFragment$AndroidTV_Kailash_app_chinaRelease {

  private FragmentModule_PlayerFragment$AndroidTV_Kailash_app_chinaRelease() {}

  /**
   * Looking up PlayerFragment.class in that map yields this factory. The factory builds the
   * subcomponent that injects the fragment's members.
   */
  @Binds
  @IntoMap
  @ClassKey(PlayerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayerFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link PlayerFragment}.
   */
  @FragmentScoped
  @Subcomponent
  public interface PlayerFragmentSubcomponent extends AndroidInjector<PlayerFragment> {

    /**
     * Factory for building {@link PlayerFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlayerFragment> {}
  }
}
