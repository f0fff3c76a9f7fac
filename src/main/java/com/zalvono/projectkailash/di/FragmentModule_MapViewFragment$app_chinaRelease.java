/*
 * Registers MapViewFragment for dagger-android injection. Its subcomponent factory sits in the
 * injector map under MapViewFragment's class, and the dispatcher builds a subcomponent from it for
 * each injection request.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_MapViewFragment$app_chinaRelease.MapViewFragmentSubcomponent.class)
public abstract class FragmentModule_MapViewFragment$app_chinaRelease {

    private FragmentModule_MapViewFragment$app_chinaRelease(){}

    /**
     * The key matches by exact class, so a subclass of MapViewFragment would not be found through
     * this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(MapViewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapViewFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface MapViewFragmentSubcomponent extends AndroidInjector<MapViewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MapViewFragment> {}
    }
}
