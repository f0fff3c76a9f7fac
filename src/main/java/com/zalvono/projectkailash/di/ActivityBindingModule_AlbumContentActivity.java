/*
 * Binds AlbumContentActivity to a subcomponent factory under its class key, so injection can find
 * the factory from the activity's runtime class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.album.AlbumContentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_AlbumContentActivity.AlbumContentActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_AlbumContentActivity {
  private ActivityBindingModule_AlbumContentActivity() {}

  // Binds needs no body because the subcomponent factory itself is used as the map value.
  @Binds
  @IntoMap
  @ClassKey(AlbumContentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlbumContentActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AlbumContentActivitySubcomponent extends AndroidInjector<AlbumContentActivity> {
    /**
     * An empty interface is enough, since the inherited create method is all the map entry needs.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlbumContentActivity> {
    }
  }
}
