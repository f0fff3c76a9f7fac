/*
 * Registers ConfirmFaceActivity for class-keyed injection through a subcomponent created for each
 * activity instance.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.smartalbum.ConfirmFaceActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of any component that includes this module, with
 * access to that component's bindings.
 */
@dagger.Module(subcomponents = {
    ActivityBindingModule_ConfirmFaceActivity.ConfirmFaceActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_ConfirmFaceActivity {
  private ActivityBindingModule_ConfirmFaceActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ConfirmFaceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConfirmFaceActivitySubcomponent.Factory builder);

  // ActivityScoped objects are kept for the life of one subcomponent.
  @ActivityScoped
  @Subcomponent
  public interface ConfirmFaceActivitySubcomponent extends AndroidInjector<ConfirmFaceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConfirmFaceActivity> {
    }
  }
}
