/*
 * Lets WizardActivity receive dependencies through its own activity-scoped child component, mapped
 * by WizardActivity's class in the parent's injector map.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.wizard.WizardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_WizardActivity.WizardActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_WizardActivity {
  private ActivityBindingModule_WizardActivity() {}

  // If this module is removed or not installed, WizardActivity has no factory and injecting it
  // fails at runtime.
  @Binds
  @IntoMap
  @ClassKey(WizardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WizardActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface WizardActivitySubcomponent extends AndroidInjector<WizardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WizardActivity> {
    }
  }
}
