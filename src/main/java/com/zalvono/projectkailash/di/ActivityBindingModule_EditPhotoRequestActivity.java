/*
 * Provides the injector for EditPhotoRequestActivity: its subcomponent factory is stored under the
 * activity's class in the map of injector factories.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.photorequest.EditPhotoRequestActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_EditPhotoRequestActivity.EditPhotoRequestActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_EditPhotoRequestActivity {
  private ActivityBindingModule_EditPhotoRequestActivity() {}

  // Binds maps the factory interface onto the map's value type without needing a method body.
  @Binds
  @IntoMap
  @ClassKey(EditPhotoRequestActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditPhotoRequestActivitySubcomponent.Factory builder);

  // This subcomponent can inject only EditPhotoRequestActivity, matching its ClassKey.
  @ActivityScoped
  @Subcomponent
  public interface EditPhotoRequestActivitySubcomponent extends AndroidInjector<EditPhotoRequestActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditPhotoRequestActivity> {
    }
  }
}
