/*
 * Registers LoginFragment with dagger.android. The module names a FragmentScoped subcomponent for
 * the fragment and maps the subcomponent's Factory under LoginFragment.class. Injection requests
 * for a LoginFragment are routed to that factory.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.login.LoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_LoginFragment$AndroidTV_Kailash_app_chinaRelease.LoginFragmentSubcomponent.class)
public abstract class FragmentModule_LoginFragment$AndroidTV_Kailash_app_chinaRelease {

  private FragmentModule_LoginFragment$AndroidTV_Kailash_app_chinaRelease() {}

  /**
   * The Factory's create call receives the LoginFragment instance itself. That makes the fragment
   * available as a binding inside its own subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link LoginFragment}.
   */
  @FragmentScoped
  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

    /**
     * Factory for building {@link LoginFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
