/*
 * Supplies dagger-android with the injector factory for ChooseUploadDestFragment. The factory is
 * bound into the class-keyed map, so each injection request for that fragment builds a new
 * ChooseUploadDestFragmentSubcomponent.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.shareext.ChooseUploadDestFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ChooseUploadDestFragment$app_chinaRelease.ChooseUploadDestFragmentSubcomponent.class)
public abstract class FragmentModule_ChooseUploadDestFragment$app_chinaRelease {

    private FragmentModule_ChooseUploadDestFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(ChooseUploadDestFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseUploadDestFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface ChooseUploadDestFragmentSubcomponent extends AndroidInjector<ChooseUploadDestFragment> {
        /**
         * Dagger implements this factory; its create call takes the fragment itself and binds it
         * into the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChooseUploadDestFragment> {}
    }
}
