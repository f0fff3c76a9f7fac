/*
 * Registers PBChooseSourceActivity for injection. The class key below ties the activity's runtime
 * class to the factory of its activity-scoped subcomponent.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_PbChooseSourceActivity.PBChooseSourceActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_PbChooseSourceActivity {
  private ActivityBindingModule_PbChooseSourceActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PBChooseSourceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PBChooseSourceActivitySubcomponent.Factory builder);

  // Each injection call builds a fresh subcomponent, so activity-scoped objects are shared only
  // within that one activity's graph.
  @ActivityScoped
  @Subcomponent
  public interface PBChooseSourceActivitySubcomponent extends AndroidInjector<PBChooseSourceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PBChooseSourceActivity> {
    }
  }
}
