/*
 * Gives LightboxActivity its injector. An activity-scoped child component is declared here, and
 * its factory is added to the component's injector map under the activity's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.lightbox.LightboxActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_LightboxActivity.LightboxActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_LightboxActivity {
  private ActivityBindingModule_LightboxActivity() {}

  // If a second module uses the same ClassKey in one component, the build is rejected as a
  // duplicate map key.
  @Binds
  @IntoMap
  @ClassKey(LightboxActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LightboxActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface LightboxActivitySubcomponent extends AndroidInjector<LightboxActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LightboxActivity> {
    }
  }
}
