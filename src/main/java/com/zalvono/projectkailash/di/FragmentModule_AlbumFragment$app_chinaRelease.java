/*
 * Binds the injector factory for AlbumFragment into dagger-android's class-keyed map. An injection
 * request for an AlbumFragment resolves through that entry to a new AlbumFragmentSubcomponent.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.album.AlbumFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_AlbumFragment$app_chinaRelease.AlbumFragmentSubcomponent.class)
public abstract class FragmentModule_AlbumFragment$app_chinaRelease {

    private FragmentModule_AlbumFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(AlbumFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlbumFragmentSubcomponent.Factory factory);

    /**
     * A new subcomponent is built for each injection, so bindings scoped with FragmentScoped are
     * shared only within one fragment's injection.
     */
    @FragmentScoped
    @Subcomponent
    public interface AlbumFragmentSubcomponent extends AndroidInjector<AlbumFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AlbumFragment> {}
    }
}
