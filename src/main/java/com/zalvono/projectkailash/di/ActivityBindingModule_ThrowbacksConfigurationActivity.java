/*
 * Registers ThrowbacksConfigurationActivity for injection. The module brings in an activity-scoped
 * subcomponent as a child of its installing component and binds that subcomponent's factory into
 * the injector map under the activity's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.appwidget.throwbacks.configuration.ThrowbacksConfigurationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_ThrowbacksConfigurationActivity.ThrowbacksConfigurationActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_ThrowbacksConfigurationActivity {
  private ActivityBindingModule_ThrowbacksConfigurationActivity() {}

  // Lookup uses the exact runtime class, and a duplicate key in one component fails the build.
  @Binds
  @IntoMap
  @ClassKey(ThrowbacksConfigurationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ThrowbacksConfigurationActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ThrowbacksConfigurationActivitySubcomponent extends AndroidInjector<ThrowbacksConfigurationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThrowbacksConfigurationActivity> {
    }
  }
}
