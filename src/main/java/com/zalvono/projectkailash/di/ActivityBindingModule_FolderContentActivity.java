/*
 * Adds FolderContentActivity to class-keyed injection: a factory in the injector map builds a
 * subcomponent for each activity injected.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.folder.FolderContentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_FolderContentActivity.FolderContentActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_FolderContentActivity {
  private ActivityBindingModule_FolderContentActivity() {}

  // Keyed by FolderContentActivity rather than a parent class, so lookups by this exact class find
  // it.
  @Binds
  @IntoMap
  @ClassKey(FolderContentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FolderContentActivitySubcomponent.Factory builder);

  // The subcomponent's bindings include the parent's, plus any ActivityScoped ones held for each
  // instance.
  @ActivityScoped
  @Subcomponent
  public interface FolderContentActivitySubcomponent extends AndroidInjector<FolderContentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FolderContentActivity> {
    }
  }
}
