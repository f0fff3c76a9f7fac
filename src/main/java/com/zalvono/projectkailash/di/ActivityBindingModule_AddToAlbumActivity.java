/*
 * Lets AddToAlbumActivity be injected through its own subcomponent, whose factory is bound into
 * the map of injector factories keyed by activity class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.album.AddToAlbumActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_AddToAlbumActivity.AddToAlbumActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_AddToAlbumActivity {
  private ActivityBindingModule_AddToAlbumActivity() {}

  // The parameter type tells Dagger which factory implementation to supply as the value of this
  // map entry.
  @Binds
  @IntoMap
  @ClassKey(AddToAlbumActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddToAlbumActivitySubcomponent.Factory builder);

  // ActivityScoped bindings live as long as this subcomponent, which is created for each injected
  // activity.
  @ActivityScoped
  @Subcomponent
  public interface AddToAlbumActivitySubcomponent extends AndroidInjector<AddToAlbumActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddToAlbumActivity> {
    }
  }
}
