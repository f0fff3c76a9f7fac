/*
 * Binds PhotoSortSettingsFragment's injector factory into dagger-android's map keyed by class.
 * When that fragment is injected, the dispatcher creates a PhotoSortSettingsFragmentSubcomponent
 * and injects its members.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.PhotoSortSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_PhotoSortSettingsDialog$app_chinaRelease.PhotoSortSettingsFragmentSubcomponent.class)
public abstract class FragmentModule_PhotoSortSettingsDialog$app_chinaRelease {

    private FragmentModule_PhotoSortSettingsDialog$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(PhotoSortSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoSortSettingsFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface PhotoSortSettingsFragmentSubcomponent extends AndroidInjector<PhotoSortSettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoSortSettingsFragment> {}
    }
}
