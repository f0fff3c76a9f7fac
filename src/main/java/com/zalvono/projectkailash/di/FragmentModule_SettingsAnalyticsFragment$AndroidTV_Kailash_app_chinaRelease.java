/*
 * Makes SettingsAnalyticsFragment injectable through dagger.android. A FragmentScoped subcomponent
 * is declared for the fragment, and its Factory is placed into the injector-factory map keyed by
 * SettingsAnalyticsFragment.class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.fragments.SettingsAnalyticsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_SettingsAnalyticsFragment$AndroidTV_Kailash_app_chinaRelease.SettingsAnalyticsFragmentSubcomponent.class)
public abstract class FragmentModule_SettingsAnalyticsFragment$AndroidTV_Kailash_app_chinaRelease {

  private FragmentModule_SettingsAnalyticsFragment$AndroidTV_Kailash_app_chinaRelease() {}

  /**
   * The Factory receives the fragment instance when injection starts and builds a fresh
   * subcomponent for it. FragmentScoped bindings therefore live no longer than that subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsAnalyticsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsAnalyticsFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent for {@link SettingsAnalyticsFragment}.
   */
  @FragmentScoped
  @Subcomponent
  public interface SettingsAnalyticsFragmentSubcomponent extends AndroidInjector<SettingsAnalyticsFragment> {

    /**
     * Factory for building {@link SettingsAnalyticsFragmentSubcomponent}.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsAnalyticsFragment> {}
  }
}
