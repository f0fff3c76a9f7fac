/*
 * Hooks OutOfSyncChangesActivity into injection through an activity-scoped child component. The
 * parent's injector map, keyed by activity class, holds that component's factory.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_OutOfSyncChangesActivity.OutOfSyncChangesActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_OutOfSyncChangesActivity {
  private ActivityBindingModule_OutOfSyncChangesActivity() {}

  // If this module is not installed in a component, the lookup by class finds nothing and
  // injecting the activity fails at runtime.
  @Binds
  @IntoMap
  @ClassKey(OutOfSyncChangesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OutOfSyncChangesActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface OutOfSyncChangesActivitySubcomponent extends AndroidInjector<OutOfSyncChangesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OutOfSyncChangesActivity> {
    }
  }
}
