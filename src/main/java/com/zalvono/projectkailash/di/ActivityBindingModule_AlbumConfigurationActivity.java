/*
 * Provides the injection path for AlbumConfigurationActivity: a factory keyed by that class in the
 * map of injector factories builds an activity-scoped subcomponent.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.appwidget.albums.configuration.AlbumConfigurationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_AlbumConfigurationActivity.AlbumConfigurationActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_AlbumConfigurationActivity {
  // The private constructor blocks instantiation, because the class only holds binding
  // declarations.
  private ActivityBindingModule_AlbumConfigurationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AlbumConfigurationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlbumConfigurationActivitySubcomponent.Factory builder);

  // Each subcomponent built by the factory keeps its own ActivityScoped instances, separate from
  // those of other activities.
  @ActivityScoped
  @Subcomponent
  public interface AlbumConfigurationActivitySubcomponent extends AndroidInjector<AlbumConfigurationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlbumConfigurationActivity> {
    }
  }
}
