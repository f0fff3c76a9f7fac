/*
 * Wires AlbumChooserActivity into class-keyed injection: a subcomponent scoped to one activity,
 * with its factory placed in the multibound map.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumChooserActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_AlbumChooserActivity.AlbumChooserActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_AlbumChooserActivity {
  private ActivityBindingModule_AlbumChooserActivity() {}

  // IntoMap with ClassKey adds one entry; a second binding under the same key would be rejected as
  // a duplicate.
  @Binds
  @IntoMap
  @ClassKey(AlbumChooserActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlbumChooserActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface AlbumChooserActivitySubcomponent extends AndroidInjector<AlbumChooserActivity> {
    /**
     * The inherited create method takes the activity instance and builds the subcomponent that
     * injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlbumChooserActivity> {
    }
  }
}
