/*
 * Wires LoginActivity into member injection. Its activity-scoped subcomponent is declared here,
 * and its factory is bound into the injector map under LoginActivity's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_LoginActivity {
  // The private constructor keeps the module from being instantiated. With only abstract binds
  // methods, Dagger needs no instance of it.
  private ActivityBindingModule_LoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {
    }
  }
}
