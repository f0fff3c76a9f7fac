/*
 * Registers Photo360Activity with the class-keyed injector map, backed by the activity-scoped
 * subcomponent declared below.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.lightbox.Photo360Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_Photo360Activity.Photo360ActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_Photo360Activity {
  // The constructor is private because the module has only abstract bindings and is never
  // constructed.
  private ActivityBindingModule_Photo360Activity() {}

  @Binds
  @IntoMap
  @ClassKey(Photo360Activity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      Photo360ActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface Photo360ActivitySubcomponent extends AndroidInjector<Photo360Activity> {
    /**
     * create receives the activity instance and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Photo360Activity> {
    }
  }
}
