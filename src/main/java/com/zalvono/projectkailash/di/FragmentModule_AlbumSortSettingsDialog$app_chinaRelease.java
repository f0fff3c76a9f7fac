/*
 * Adds AlbumSortSettingsFragment's injector factory to dagger-android's class-keyed map. With it,
 * the dispatching injector can build an AlbumSortSettingsFragmentSubcomponent and inject that
 * fragment's fields when asked.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.AlbumSortSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_AlbumSortSettingsDialog$app_chinaRelease.AlbumSortSettingsFragmentSubcomponent.class)
public abstract class FragmentModule_AlbumSortSettingsDialog$app_chinaRelease {

    private FragmentModule_AlbumSortSettingsDialog$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(AlbumSortSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlbumSortSettingsFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface AlbumSortSettingsFragmentSubcomponent extends AndroidInjector<AlbumSortSettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AlbumSortSettingsFragment> {}
    }
}
