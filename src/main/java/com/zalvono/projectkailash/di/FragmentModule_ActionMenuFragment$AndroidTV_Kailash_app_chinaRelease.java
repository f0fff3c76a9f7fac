/*
 * Wires ActionMenuFragment into dagger.android member injection. The module lists a FragmentScoped
 * subcomponent for that fragment. The abstract Binds method adds the subcomponent's Factory to the
 * multibound map of AndroidInjector factories under ActionMenuFragment.class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.actionmenu.ActionMenuFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ActionMenuFragment$AndroidTV_Kailash_app_chinaRelease.ActionMenuFragmentSubcomponent.class)
public abstract class FragmentModule_ActionMenuFragment$AndroidTV_Kailash_app_chinaRelease {

  private FragmentModule_ActionMenuFragment$AndroidTV_Kailash_app_chinaRelease() {}

  /**
   * Binds needs no body because Dagger uses the supplied Factory itself as the map value. A second
   * entry with the same class key would be rejected when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(ActionMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActionMenuFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link ActionMenuFragment}.
   */
  @FragmentScoped
  @Subcomponent
  public interface ActionMenuFragmentSubcomponent extends AndroidInjector<ActionMenuFragment> {

    /**
     * Factory for building {@link ActionMenuFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActionMenuFragment> {}
  }
}
