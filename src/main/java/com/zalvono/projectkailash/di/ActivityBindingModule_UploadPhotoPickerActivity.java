/*
 * Makes UploadPhotoPickerActivity injectable. Its subcomponent, listed on the module, becomes a
 * child of the installing component, and its factory is bound into the class-keyed injector map.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.upload.picker.UploadPhotoPickerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_UploadPhotoPickerActivity.UploadPhotoPickerActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_UploadPhotoPickerActivity {
  // The constructor is private because abstract bindings need no module instance.
  private ActivityBindingModule_UploadPhotoPickerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(UploadPhotoPickerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UploadPhotoPickerActivitySubcomponent.Factory builder);

  // Each inject call builds a new instance, so ActivityScoped objects are kept for each activity
  // instance.
  @ActivityScoped
  @Subcomponent
  public interface UploadPhotoPickerActivitySubcomponent extends AndroidInjector<UploadPhotoPickerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UploadPhotoPickerActivity> {
    }
  }
}
