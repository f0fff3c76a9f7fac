/*
 * Registers EditorActivity's subcomponent factory under its class key, so the activity can be
 * injected through the map of injector factories.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.editor.EditorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_EditorActivity.EditorActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_EditorActivity {
  private ActivityBindingModule_EditorActivity() {}

  // The parameter is the concrete factory, and the return type widens it to the map's wildcard
  // value type.
  @Binds
  @IntoMap
  @ClassKey(EditorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditorActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface EditorActivitySubcomponent extends AndroidInjector<EditorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditorActivity> {
    }
  }
}
