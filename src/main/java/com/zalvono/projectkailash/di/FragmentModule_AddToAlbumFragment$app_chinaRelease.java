/*
 * Registers AddToAlbumFragment with dagger-android. The binding below files this module's
 * subcomponent factory under the fragment's class, so each injection request for that fragment
 * creates a fresh subcomponent that fills its fields.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.album.AddToAlbumFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_AddToAlbumFragment$app_chinaRelease.AddToAlbumFragmentSubcomponent.class)
public abstract class FragmentModule_AddToAlbumFragment$app_chinaRelease {

    private FragmentModule_AddToAlbumFragment$app_chinaRelease(){}

    /**
     * Map keys must be unique, so a second entry for AddToAlbumFragment anywhere in the same map
     * fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(AddToAlbumFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddToAlbumFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface AddToAlbumFragmentSubcomponent extends AndroidInjector<AddToAlbumFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddToAlbumFragment> {}
    }
}
