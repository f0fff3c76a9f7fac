/*
 * Registers Video360Activity with the parent component's class-keyed injector map, backed by the
 * activity-scoped subcomponent declared below.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.lightbox.Video360Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_Video360Activity.Video360ActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_Video360Activity {
  private ActivityBindingModule_Video360Activity() {}

  @Binds
  @IntoMap
  @ClassKey(Video360Activity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      Video360ActivitySubcomponent.Factory builder);

  // It sees all parent bindings, and ActivityScoped ones are held once for each injected
  // Video360Activity.
  @ActivityScoped
  @Subcomponent
  public interface Video360ActivitySubcomponent extends AndroidInjector<Video360Activity> {
    /**
     * create takes the activity and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Video360Activity> {
    }
  }
}
