/*
 * Wires PhotoChooserActivity into injection. Its subcomponent is listed on the module, so it
 * becomes a child of the installing component, and its factory is mapped by activity class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.photochooser.PhotoChooserActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_PhotoChooserActivity.PhotoChooserActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_PhotoChooserActivity {
  private ActivityBindingModule_PhotoChooserActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PhotoChooserActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhotoChooserActivitySubcomponent.Factory builder);

  // As a child, it can inject anything the parent provides, plus ActivityScoped objects kept for
  // each activity.
  @ActivityScoped
  @Subcomponent
  public interface PhotoChooserActivitySubcomponent extends AndroidInjector<PhotoChooserActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoChooserActivity> {
    }
  }
}
