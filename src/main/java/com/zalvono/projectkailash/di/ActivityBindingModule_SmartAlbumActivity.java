/*
 * Wires SmartAlbumActivity into injection by declaring an activity-scoped child component and
 * binding its factory under SmartAlbumActivity's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_SmartAlbumActivity.SmartAlbumActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_SmartAlbumActivity {
  // The constructor is private because the module holds abstract bindings only.
  private ActivityBindingModule_SmartAlbumActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SmartAlbumActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SmartAlbumActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface SmartAlbumActivitySubcomponent extends AndroidInjector<SmartAlbumActivity> {
    /**
     * Its create method receives the activity being injected and makes it available inside the
     * child graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SmartAlbumActivity> {
    }
  }
}
