/*
 * Adds TimelineFragment to the class-keyed map of injector factories, so the dispatching injector
 * can look up this subcomponent's factory when it gets such a fragment and inject its fields from
 * a new subcomponent.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.timeline.TimelineFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_TimelineViewFragment$AndroidTV_Kailash_app_chinaRelease.TimelineFragmentSubcomponent.class
)
public abstract class FragmentModule_TimelineViewFragment$AndroidTV_Kailash_app_chinaRelease {
  private FragmentModule_TimelineViewFragment$AndroidTV_Kailash_app_chinaRelease() {}

  @Binds
  @IntoMap
  @ClassKey(TimelineFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TimelineFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface TimelineFragmentSubcomponent extends AndroidInjector<TimelineFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineFragment> {}
  }
}
