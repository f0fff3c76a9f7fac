/*
 * Registers PBProgressFragment with dagger-android. The binding places its subcomponent factory in
 * the class-keyed injector map, and each injection of the fragment builds a new
 * PBProgressFragmentSubcomponent from it.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.ui.PBProgressFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_PbProgressFragment$app_chinaRelease.PBProgressFragmentSubcomponent.class)
public abstract class FragmentModule_PbProgressFragment$app_chinaRelease {

    private FragmentModule_PbProgressFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(PBProgressFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PBProgressFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped objects bound here last for that one subcomponent, so they are not shared
     * across fragments.
     */
    @FragmentScoped
    @Subcomponent
    public interface PBProgressFragmentSubcomponent extends AndroidInjector<PBProgressFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PBProgressFragment> {}
    }
}
