/*
 * Puts the subcomponent factory for InviteUsersActivity into dagger-android's map of injector
 * factories, keyed by that activity class, so the activity can be injected through it. The
 * subcomponent carries ActivityScoped, so bindings with that scope are created once per
 * subcomponent. The private constructor keeps the module from being instantiated.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.publicshare.InviteUsersActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_InviteUsersActivity.InviteUsersActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_InviteUsersActivity {
  private ActivityBindingModule_InviteUsersActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InviteUsersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InviteUsersActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface InviteUsersActivitySubcomponent extends AndroidInjector<InviteUsersActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteUsersActivity> {
    }
  }
}
