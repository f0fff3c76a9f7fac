/*
 * Registers a subcomponent factory for BaseActivity in the class-keyed map of injector factories.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.BaseActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_BaseActivity.BaseActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_BaseActivity {
  private ActivityBindingModule_BaseActivity() {}

  // The lookup uses the exact class of the activity being injected, so this entry serves instances
  // of BaseActivity itself and not its subclasses.
  @Binds
  @IntoMap
  @ClassKey(BaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseActivity> {
    }
  }
}
