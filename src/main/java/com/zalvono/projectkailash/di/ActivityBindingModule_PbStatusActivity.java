/*
 * Gives PBStatusActivity an injector by declaring its activity-scoped subcomponent and binding
 * that subcomponent's factory into the parent's class-keyed injector map.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.ui.PBStatusActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_PbStatusActivity.PBStatusActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_PbStatusActivity {
  private ActivityBindingModule_PbStatusActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PBStatusActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PBStatusActivitySubcomponent.Factory builder);

  // Parent bindings are visible here, and bindings tagged ActivityScoped are cached for this
  // activity only.
  @ActivityScoped
  @Subcomponent
  public interface PBStatusActivitySubcomponent extends AndroidInjector<PBStatusActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PBStatusActivity> {
    }
  }
}
