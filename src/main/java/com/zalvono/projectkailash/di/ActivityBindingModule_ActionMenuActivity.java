/*
 * Registers ActionMenuActivity with dagger.android. The module declares an ActivityScoped
 * subcomponent and puts that subcomponent's Factory into the injector-factory map under
 * ActionMenuActivity.class. Injecting the activity then finds this factory, builds the
 * subcomponent and fills the activity's members.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.actionmenu.ActionMenuActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_ActionMenuActivity.ActionMenuActivitySubcomponent.class)
public abstract class ActivityBindingModule_ActionMenuActivity  {

  /**
   * The module is abstract and is only read by Dagger, so the private constructor keeps it from
   * ever being instantiated.
   */
  private ActivityBindingModule_ActionMenuActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ActionMenuActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActionMenuActivitySubcomponent.Factory builder);

  /**
   * Subcomponent for {@link ActionMenuActivity}.
   */
  @ActivityScoped
  @Subcomponent
  public interface ActionMenuActivitySubcomponent extends AndroidInjector<ActionMenuActivity> {

    /**
     * Factory for building {@link ActionMenuActivitySubcomponent}.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActionMenuActivity> {}
  }
}
