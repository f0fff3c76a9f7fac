/*
 * Binds FolderFragment's injector factory into dagger-android's map keyed by class. Injection of a
 * FolderFragment then runs through a newly built FolderFragmentSubcomponent that fills its fields.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.folder.FolderFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_FolderFragment$app_chinaRelease.FolderFragmentSubcomponent.class)
public abstract class FragmentModule_FolderFragment$app_chinaRelease {

    private FragmentModule_FolderFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(FolderFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FolderFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface FolderFragmentSubcomponent extends AndroidInjector<FolderFragment> {
        /**
         * Dagger implements this factory; create takes the FolderFragment and makes it available
         * inside the subcomponent's graph.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FolderFragment> {}
    }
}
