/*
 * Gives UploadQueueActivity its injector through an activity-scoped child component whose factory
 * is filed under UploadQueueActivity's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.upload.queue.UploadQueueActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_UploadQueueActivity.UploadQueueActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_UploadQueueActivity {
  private ActivityBindingModule_UploadQueueActivity() {}

  // The map holds this factory as an AndroidInjector.Factory of any type. The dispatching injector
  // picks it by the activity's runtime class and calls create with the activity.
  @Binds
  @IntoMap
  @ClassKey(UploadQueueActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UploadQueueActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface UploadQueueActivitySubcomponent extends AndroidInjector<UploadQueueActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UploadQueueActivity> {
    }
  }
}
