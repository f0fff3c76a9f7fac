/*
 * Supplies MemberListActivity's injector. The subcomponent below is a child of the installing
 * component, so it can use the parent's bindings, and its factory sits in the map under
 * MemberListActivity's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.album.MemberListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_MemberListActivity.MemberListActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_MemberListActivity {
  private ActivityBindingModule_MemberListActivity() {}

  // Binds only retypes the subcomponent factory as the map's wildcard value type and adds no code
  // of its own.
  @Binds
  @IntoMap
  @ClassKey(MemberListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MemberListActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface MemberListActivitySubcomponent extends AndroidInjector<MemberListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MemberListActivity> {
    }
  }
}
