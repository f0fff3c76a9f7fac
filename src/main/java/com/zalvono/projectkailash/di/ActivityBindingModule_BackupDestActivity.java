/*
 * Sets up BackupDestActivity injection through a per-activity subcomponent whose factory is stored
 * in the map of injector factories under the activity class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.ui.BackupDestActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_BackupDestActivity.BackupDestActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_BackupDestActivity {
  private ActivityBindingModule_BackupDestActivity() {}

  // Removing this entry leaves BackupDestActivity with no factory in the map, so injecting it
  // fails at runtime.
  @Binds
  @IntoMap
  @ClassKey(BackupDestActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BackupDestActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface BackupDestActivitySubcomponent extends AndroidInjector<BackupDestActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BackupDestActivity> {
    }
  }
}
