/*
 * Registers SleepBackupEntryActivity with the injector map of the installing component. The entry
 * is backed by an activity-scoped subcomponent that can use every binding of that parent.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.ui.SleepBackupEntryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_SleepBackupEntryActivity.SleepBackupEntryActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_SleepBackupEntryActivity {
  private ActivityBindingModule_SleepBackupEntryActivity() {}

  // The map key is the activity class, and a clash with another module's key in the same component
  // is a build error.
  @Binds
  @IntoMap
  @ClassKey(SleepBackupEntryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SleepBackupEntryActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface SleepBackupEntryActivitySubcomponent extends AndroidInjector<SleepBackupEntryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SleepBackupEntryActivity> {
    }
  }
}
