/*
 * Registers ChooseSourceFragment for dagger-android injection by placing its subcomponent factory
 * in the map keyed by class. The dispatching injector finds the factory there using the fragment's
 * runtime class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.photochooser.ChooseSourceFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ChooseSourceFragment$app_chinaRelease.ChooseSourceFragmentSubcomponent.class)
public abstract class FragmentModule_ChooseSourceFragment$app_chinaRelease {

    private FragmentModule_ChooseSourceFragment$app_chinaRelease(){}

    /**
     * Without this entry, injecting a ChooseSourceFragment fails at runtime, because the
     * dispatcher finds no factory bound for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(ChooseSourceFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseSourceFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface ChooseSourceFragmentSubcomponent extends AndroidInjector<ChooseSourceFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChooseSourceFragment> {}
    }
}
