/*
 * Makes FreeUpCompleteFragment injectable via dagger-android. This module contributes its
 * subcomponent factory to the class-keyed injector map, and the dispatching injector builds that
 * subcomponent each time the fragment is injected.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.freeupspace.FreeUpCompleteFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_FreeUpCompleteFragment$app_chinaRelease.FreeUpCompleteFragmentSubcomponent.class)
public abstract class FragmentModule_FreeUpCompleteFragment$app_chinaRelease {

    private FragmentModule_FreeUpCompleteFragment$app_chinaRelease(){}

    /**
     * A duplicate FreeUpCompleteFragment key anywhere in the same map fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(FreeUpCompleteFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FreeUpCompleteFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface FreeUpCompleteFragmentSubcomponent extends AndroidInjector<FreeUpCompleteFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FreeUpCompleteFragment> {}
    }
}
