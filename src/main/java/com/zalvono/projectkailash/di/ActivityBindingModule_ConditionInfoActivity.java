/*
 * Lets ConditionInfoActivity be injected by binding the factory of its subcomponent into the
 * class-keyed map of injector factories.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.album.ConditionInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_ConditionInfoActivity.ConditionInfoActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_ConditionInfoActivity {
  private ActivityBindingModule_ConditionInfoActivity() {}

  // The key and the subcomponent's type argument both name ConditionInfoActivity, so they must be
  // kept in step whenever either changes.
  @Binds
  @IntoMap
  @ClassKey(ConditionInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConditionInfoActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface ConditionInfoActivitySubcomponent extends AndroidInjector<ConditionInfoActivity> {
    /**
     * Declaring it as a Subcomponent.Factory makes this interface the way the subcomponent is
     * created.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConditionInfoActivity> {
    }
  }
}
