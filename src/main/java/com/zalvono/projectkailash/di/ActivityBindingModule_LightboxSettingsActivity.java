/*
 * Lets LightboxSettingsActivity be injected through a child component. The factory bound below
 * goes into the parent's map of injector factories, and the dispatching injector picks it from
 * there by the activity's concrete class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.lightbox.settings.LightboxSettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_LightboxSettingsActivity.LightboxSettingsActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_LightboxSettingsActivity {
  private ActivityBindingModule_LightboxSettingsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LightboxSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LightboxSettingsActivitySubcomponent.Factory builder);

  // ActivityScoped bindings resolve to one instance for each injected activity, not one for the
  // whole app.
  @ActivityScoped
  @Subcomponent
  public interface LightboxSettingsActivitySubcomponent extends AndroidInjector<LightboxSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LightboxSettingsActivity> {
    }
  }
}
