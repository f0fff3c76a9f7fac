/*
 * Makes SleepBackupActivity injectable via a child component registered in the parent's injector
 * map under SleepBackupActivity's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.ui.SleepBackupActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_SleepBackupActivity.SleepBackupActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_SleepBackupActivity {
  // The module is never instantiated because all its bindings are abstract.
  private ActivityBindingModule_SleepBackupActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SleepBackupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SleepBackupActivitySubcomponent.Factory builder);

  // A new instance is built for each injection, so ActivityScoped bindings are shared within one
  // SleepBackupActivity but not between two of them.
  @ActivityScoped
  @Subcomponent
  public interface SleepBackupActivitySubcomponent extends AndroidInjector<SleepBackupActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SleepBackupActivity> {
    }
  }
}
