/*
 * Sets up injection for FreeUpSpaceActivity through a subcomponent whose factory is bound, under
 * that class key, into the injector factory map.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.freeupspace.FreeUpSpaceActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_FreeUpSpaceActivity.FreeUpSpaceActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_FreeUpSpaceActivity {
  private ActivityBindingModule_FreeUpSpaceActivity() {}

  // Without this entry, injecting FreeUpSpaceActivity finds no factory and fails at runtime.
  @Binds
  @IntoMap
  @ClassKey(FreeUpSpaceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FreeUpSpaceActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface FreeUpSpaceActivitySubcomponent extends AndroidInjector<FreeUpSpaceActivity> {
    /**
     * The factory's create receives the activity and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FreeUpSpaceActivity> {
    }
  }
}
