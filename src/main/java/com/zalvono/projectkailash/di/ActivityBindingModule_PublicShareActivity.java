/*
 * Registers PublicShareActivity for injection. The installing component holds a child component
 * for it and keeps that component's factory in the class-keyed map of injector factories.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.publicshare.PublicShareActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
    ActivityBindingModule_PublicShareActivity.PublicShareActivitySubcomponent.class,
})
public abstract class ActivityBindingModule_PublicShareActivity {
  private ActivityBindingModule_PublicShareActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PublicShareActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PublicShareActivitySubcomponent.Factory builder);

  // Because it is ActivityScoped, scoped objects are reused within one activity's injection but
  // not across activities.
  @ActivityScoped
  @Subcomponent
  public interface PublicShareActivitySubcomponent extends AndroidInjector<PublicShareActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PublicShareActivity> {
    }
  }
}
