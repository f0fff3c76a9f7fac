/*
 * Supplies SmartAlbumContentActivity's injector by declaring its subcomponent on the module and
 * binding that subcomponent's factory into the parent's class-keyed map.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_SmartAlbumContentActivity.SmartAlbumContentActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_SmartAlbumContentActivity {
  private ActivityBindingModule_SmartAlbumContentActivity() {}

  // At inject time the activity's runtime class selects this entry. The factory then builds a
  // subcomponent and injects the activity's members.
  @Binds
  @IntoMap
  @ClassKey(SmartAlbumContentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SmartAlbumContentActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface SmartAlbumContentActivitySubcomponent extends AndroidInjector<SmartAlbumContentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SmartAlbumContentActivity> {
    }
  }
}
