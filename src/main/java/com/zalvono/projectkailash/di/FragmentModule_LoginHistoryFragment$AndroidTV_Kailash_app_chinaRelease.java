/*
 * Makes LoginHistoryFragment injectable through dagger.android. A FragmentScoped subcomponent is
 * declared for the fragment, and its Factory goes into the multibound injector-factory map under
 * LoginHistoryFragment.class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.login.LoginHistoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module. Its
 * bindings can therefore draw on that parent's graph.
 */
@Module(subcomponents = FragmentModule_LoginHistoryFragment$AndroidTV_Kailash_app_chinaRelease.LoginHistoryFragmentSubcomponent.class)
public abstract class FragmentModule_LoginHistoryFragment$AndroidTV_Kailash_app_chinaRelease {

  private FragmentModule_LoginHistoryFragment$AndroidTV_Kailash_app_chinaRelease() {}

  @Binds
  @IntoMap
  @ClassKey(LoginHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginHistoryFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link LoginHistoryFragment}.
   */
  @FragmentScoped
  @Subcomponent
  public interface LoginHistoryFragmentSubcomponent extends AndroidInjector<LoginHistoryFragment> {

    /**
     * Factory for building {@link LoginHistoryFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginHistoryFragment> {}
  }
}
