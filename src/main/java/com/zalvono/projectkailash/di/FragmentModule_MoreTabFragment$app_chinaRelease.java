/*
 * Makes MoreTabFragment injectable through dagger-android by binding its subcomponent factory into
 * the class-keyed injector map. The dispatching injector finds the factory there for each
 * injection and builds a new subcomponent.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.more.MoreTabFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_MoreTabFragment$app_chinaRelease.MoreTabFragmentSubcomponent.class)
public abstract class FragmentModule_MoreTabFragment$app_chinaRelease {

    /**
     * The module is abstract and its constructor private, so it is never instantiated.
     */
    private FragmentModule_MoreTabFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(MoreTabFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MoreTabFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface MoreTabFragmentSubcomponent extends AndroidInjector<MoreTabFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MoreTabFragment> {}
    }
}
