/*
 * Contributes MergePeopleDialogFragment's injector factory to dagger-android's map keyed by class.
 * Each injection request for that dialog is then dispatched to a newly created
 * MergePeopleDialogFragmentSubcomponent.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.smartalbum.MergePeopleDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_MergePeopleDialogFragment$app_chinaRelease.MergePeopleDialogFragmentSubcomponent.class)
public abstract class FragmentModule_MergePeopleDialogFragment$app_chinaRelease {

    private FragmentModule_MergePeopleDialogFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(MergePeopleDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MergePeopleDialogFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface MergePeopleDialogFragmentSubcomponent extends AndroidInjector<MergePeopleDialogFragment> {
        /**
         * Dagger implements this factory; its create method takes the dialog instance and binds it
         * into the subcomponent, making it injectable there.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MergePeopleDialogFragment> {}
    }
}
