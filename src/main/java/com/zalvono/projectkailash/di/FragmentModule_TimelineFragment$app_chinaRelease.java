/*
 * Adds TimelineFragment to the dagger.android injector map by binding the factory of its nested
 * subcomponent under the fragment's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.timeline.TimelineFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_TimelineFragment$app_chinaRelease.TimelineFragmentSubcomponent.class)
public abstract class FragmentModule_TimelineFragment$app_chinaRelease {

    private FragmentModule_TimelineFragment$app_chinaRelease(){}

    /**
     * A second binding for this class key in the same component is a duplicate map key and fails
     * the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(TimelineFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TimelineFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface TimelineFragmentSubcomponent extends AndroidInjector<TimelineFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimelineFragment> {}
    }
}
