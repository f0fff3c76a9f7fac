/*
 * Contributes FreeUpEasyModeFragment's injector factory to dagger-android's class-keyed map. When
 * that fragment is injected, the dispatcher creates a FreeUpEasyModeFragmentSubcomponent and fills
 * the fragment's fields.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.freeupspace.FreeUpEasyModeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_FreeUpEasyModeFragment$app_chinaRelease.FreeUpEasyModeFragmentSubcomponent.class)
public abstract class FragmentModule_FreeUpEasyModeFragment$app_chinaRelease {

    private FragmentModule_FreeUpEasyModeFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(FreeUpEasyModeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FreeUpEasyModeFragmentSubcomponent.Factory factory);

    /**
     * One subcomponent is built per injection, so FragmentScoped bindings here are not shared
     * between two FreeUpEasyModeFragment instances.
     */
    @FragmentScoped
    @Subcomponent
    public interface FreeUpEasyModeFragmentSubcomponent extends AndroidInjector<FreeUpEasyModeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FreeUpEasyModeFragment> {}
    }
}
