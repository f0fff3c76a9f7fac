/*
 * Supplies RenamePersonActivity's injector: an activity-scoped child component whose factory the
 * parent stores under RenamePersonActivity's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.smartalbum.RenamePersonActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_RenamePersonActivity.RenamePersonActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_RenamePersonActivity {
  // The module is abstract with a private constructor because it declares bindings only and is
  // never instantiated.
  private ActivityBindingModule_RenamePersonActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RenamePersonActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RenamePersonActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface RenamePersonActivitySubcomponent extends AndroidInjector<RenamePersonActivity> {
    /**
     * No methods are added here; create comes from the inherited factory type.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RenamePersonActivity> {
    }
  }
}
