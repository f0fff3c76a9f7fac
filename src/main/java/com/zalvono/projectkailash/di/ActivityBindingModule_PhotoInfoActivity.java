/*
 * Declares the injector for PhotoInfoActivity: an activity-scoped child component whose factory is
 * bound into the parent's injector map under PhotoInfoActivity's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.lightbox.PhotoInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_PhotoInfoActivity.PhotoInfoActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_PhotoInfoActivity {
  private ActivityBindingModule_PhotoInfoActivity() {}

  // If two installed modules claim this same key, the component fails to compile because of the
  // duplicate map entries.
  @Binds
  @IntoMap
  @ClassKey(PhotoInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhotoInfoActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface PhotoInfoActivitySubcomponent extends AndroidInjector<PhotoInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoInfoActivity> {
    }
  }
}
