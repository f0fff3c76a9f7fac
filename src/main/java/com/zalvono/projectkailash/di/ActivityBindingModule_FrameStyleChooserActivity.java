/*
 * Registers FrameStyleChooserActivity for injection: its subcomponent factory goes into the map of
 * injector factories keyed by activity class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.appwidget.common.FrameStyleChooserActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_FrameStyleChooserActivity.FrameStyleChooserActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_FrameStyleChooserActivity {
  // Private constructor; the module exists only for its annotations and abstract binding.
  private ActivityBindingModule_FrameStyleChooserActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FrameStyleChooserActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FrameStyleChooserActivitySubcomponent.Factory builder);

  // ActivityScoped ties scoped objects to one subcomponent, and the factory makes a new one for
  // each activity injected.
  @ActivityScoped
  @Subcomponent
  public interface FrameStyleChooserActivitySubcomponent extends AndroidInjector<FrameStyleChooserActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FrameStyleChooserActivity> {
    }
  }
}
