/*
 * Registers PBReleaseSpaceActivity with dagger.android. The module declares an activity-scoped
 * subcomponent that injects that activity, and it binds the subcomponent's factory into the
 * class-keyed map. AndroidInjector looks up that map to find the right injector for an activity at
 * runtime.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.ui.PBReleaseSpaceActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PbReleaseSpaceActivity.PBReleaseSpaceActivitySubcomponent.class)
public abstract class ActivityBindingModule_PbReleaseSpaceActivity {

  @ActivityScoped
  @Subcomponent
  public interface PBReleaseSpaceActivitySubcomponent extends AndroidInjector<PBReleaseSpaceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PBReleaseSpaceActivity> {}
  }

  private ActivityBindingModule_PbReleaseSpaceActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PBReleaseSpaceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PBReleaseSpaceActivitySubcomponent.Factory builder);
}
