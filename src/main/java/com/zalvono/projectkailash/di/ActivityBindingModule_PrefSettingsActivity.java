/*
 * Makes PrefSettingsActivity injectable by pairing an activity-scoped subcomponent with a map
 * entry keyed by the activity's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.PrefSettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_PrefSettingsActivity.PrefSettingsActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_PrefSettingsActivity {
  private ActivityBindingModule_PrefSettingsActivity() {}

  // When the activity is injected, the dispatching injector looks up this key, calls the factory's
  // create with the activity, and injects its members.
  @Binds
  @IntoMap
  @ClassKey(PrefSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrefSettingsActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface PrefSettingsActivitySubcomponent extends AndroidInjector<PrefSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrefSettingsActivity> {
    }
  }
}
