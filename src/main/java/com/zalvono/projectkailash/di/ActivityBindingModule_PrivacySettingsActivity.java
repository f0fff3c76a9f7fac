/*
 * Makes PrivacySettingsActivity injectable through dagger.android. An activity-scoped subcomponent
 * is declared for that activity, and its factory is bound with IntoMap under the activity's class
 * key. At injection time, AndroidInjector picks the injector for an instance by looking up its
 * class in that map.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.publicshare.PrivacySettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_PrivacySettingsActivity.PrivacySettingsActivitySubcomponent.class)
public abstract class ActivityBindingModule_PrivacySettingsActivity {

  @ActivityScoped
  @Subcomponent
  public interface PrivacySettingsActivitySubcomponent extends AndroidInjector<PrivacySettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivacySettingsActivity> {}
  }

  private ActivityBindingModule_PrivacySettingsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PrivacySettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrivacySettingsActivitySubcomponent.Factory builder);
}
