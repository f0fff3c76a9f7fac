/*
 * Gives SkippedFileListActivity an injector, declared as an activity-scoped subcomponent whose
 * factory is added to the parent's class-keyed map.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.ui.SkippedFileListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_SkippedFileListActivity.SkippedFileListActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_SkippedFileListActivity {
  private ActivityBindingModule_SkippedFileListActivity() {}

  // Binds lets the Factory stand in for the map's AndroidInjector.Factory value type; the
  // parameter name has no effect.
  @Binds
  @IntoMap
  @ClassKey(SkippedFileListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SkippedFileListActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface SkippedFileListActivitySubcomponent extends AndroidInjector<SkippedFileListActivity> {
    /**
     * create binds the given activity into the graph it builds.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SkippedFileListActivity> {
    }
  }
}
