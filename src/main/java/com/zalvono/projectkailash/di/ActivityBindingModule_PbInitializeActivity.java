/*
 * Makes PBInitializeActivity injectable. A child component is declared for it, and that
 * component's factory is entered in the injector map of whichever component installs this module.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.ui.PBInitializeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_PbInitializeActivity.PBInitializeActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_PbInitializeActivity {
  private ActivityBindingModule_PbInitializeActivity() {}

  // The key is the exact activity class, so an instance of a subclass would not match this entry.
  @Binds
  @IntoMap
  @ClassKey(PBInitializeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PBInitializeActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface PBInitializeActivitySubcomponent extends AndroidInjector<PBInitializeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PBInitializeActivity> {
    }
  }
}
