/*
 * Lets PersonActivity receive dependencies through its own child component, which is reached via a
 * factory mapped under PersonActivity's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.smartalbum.PersonActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_PersonActivity.PersonActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_PersonActivity {
  private ActivityBindingModule_PersonActivity() {}

  // The parameter is the subcomponent's factory. Dagger supplies it and files it in the map as an
  // AndroidInjector.Factory of any type.
  @Binds
  @IntoMap
  @ClassKey(PersonActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PersonActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface PersonActivitySubcomponent extends AndroidInjector<PersonActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PersonActivity> {
    }
  }
}
