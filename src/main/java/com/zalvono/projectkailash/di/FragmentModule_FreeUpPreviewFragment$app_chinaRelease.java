/*
 * Adds FreeUpPreviewFragment to dagger-android's class-keyed injector map. An injection request
 * for that fragment resolves to this factory, and a fresh FreeUpPreviewFragmentSubcomponent
 * injects it.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.freeupspace.FreeUpPreviewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_FreeUpPreviewFragment$app_chinaRelease.FreeUpPreviewFragmentSubcomponent.class)
public abstract class FragmentModule_FreeUpPreviewFragment$app_chinaRelease {

    private FragmentModule_FreeUpPreviewFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(FreeUpPreviewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FreeUpPreviewFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface FreeUpPreviewFragmentSubcomponent extends AndroidInjector<FreeUpPreviewFragment> {
        /**
         * Dagger implements this factory; create receives the fragment and binds it into the new
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FreeUpPreviewFragment> {}
    }
}
