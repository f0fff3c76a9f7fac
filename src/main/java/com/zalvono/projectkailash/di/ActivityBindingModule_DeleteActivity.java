/*
 * Adds DeleteActivity to the class-keyed map of injector factories, backed by an activity-scoped
 * subcomponent.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.delete.DeleteActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_DeleteActivity.DeleteActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_DeleteActivity {
  private ActivityBindingModule_DeleteActivity() {}

  // This map entry is what makes injecting a DeleteActivity possible; without it no factory is
  // found for that class.
  @Binds
  @IntoMap
  @ClassKey(DeleteActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface DeleteActivitySubcomponent extends AndroidInjector<DeleteActivity> {
    /**
     * The factory inherits create, which receives the activity to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteActivity> {
    }
  }
}
