/*
 * Lets FolderChooserActivity be injected through an activity-scoped subcomponent whose factory is
 * bound into the class-keyed injector map.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.folder.FolderChooserActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_FolderChooserActivity.FolderChooserActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_FolderChooserActivity {
  private ActivityBindingModule_FolderChooserActivity() {}

  // The map value must be an AndroidInjector.Factory, which the subcomponent factory extends, so
  // Binds can use it directly.
  @Binds
  @IntoMap
  @ClassKey(FolderChooserActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FolderChooserActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface FolderChooserActivitySubcomponent extends AndroidInjector<FolderChooserActivity> {
    /**
     * Each create call builds a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FolderChooserActivity> {
    }
  }
}
