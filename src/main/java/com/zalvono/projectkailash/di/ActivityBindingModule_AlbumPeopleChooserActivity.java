/*
 * Makes AlbumPeopleChooserActivity injectable by adding its subcomponent factory, under its class
 * key, to the shared map of injector factories.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumPeopleChooserActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_AlbumPeopleChooserActivity.AlbumPeopleChooserActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_AlbumPeopleChooserActivity {
  private ActivityBindingModule_AlbumPeopleChooserActivity() {}

  // The value type is a wildcard factory, so entries for different activities fit in one map.
  @Binds
  @IntoMap
  @ClassKey(AlbumPeopleChooserActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlbumPeopleChooserActivitySubcomponent.Factory builder);

  // The subcomponent's inject fills AlbumPeopleChooserActivity fields using bindings from the
  // parent component plus any ActivityScoped ones.
  @ActivityScoped
  @Subcomponent
  public interface AlbumPeopleChooserActivitySubcomponent extends AndroidInjector<AlbumPeopleChooserActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlbumPeopleChooserActivity> {
    }
  }
}
