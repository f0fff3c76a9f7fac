/*
 * Puts the subcomponent factory for InviteeListActivity into dagger-android's map of injector
 * factories, keyed by that activity class, so the activity can be injected through it. The
 * subcomponent carries ActivityScoped, so bindings with that scope are created once per
 * subcomponent. The private constructor keeps the module from being instantiated.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.publicshare.InviteeListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_InviteeListActivity.InviteeListActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_InviteeListActivity {
  private ActivityBindingModule_InviteeListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InviteeListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InviteeListActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface InviteeListActivitySubcomponent extends AndroidInjector<InviteeListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteeListActivity> {
    }
  }
}
