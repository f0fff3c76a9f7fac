/*
 * Makes EditTagActivity injectable through a subcomponent whose factory is keyed by that class in
 * the injector map.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.tageditor.EditTagActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_EditTagActivity.EditTagActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_EditTagActivity {
  private ActivityBindingModule_EditTagActivity() {}

  // A duplicate ClassKey for EditTagActivity in another included module would make the component
  // fail to build.
  @Binds
  @IntoMap
  @ClassKey(EditTagActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditTagActivitySubcomponent.Factory builder);

  // Scoped objects are shared within one created subcomponent, and so within one activity
  // instance.
  @ActivityScoped
  @Subcomponent
  public interface EditTagActivitySubcomponent extends AndroidInjector<EditTagActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditTagActivity> {
    }
  }
}
