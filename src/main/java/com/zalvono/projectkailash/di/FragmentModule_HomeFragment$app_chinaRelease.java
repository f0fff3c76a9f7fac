/*
 * Binds HomeFragment's injector factory into dagger-android's class-keyed map. Injecting a
 * HomeFragment looks up that entry and builds a new HomeFragmentSubcomponent to fill its fields.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.main.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_HomeFragment$app_chinaRelease.HomeFragmentSubcomponent.class)
public abstract class FragmentModule_HomeFragment$app_chinaRelease {

    private FragmentModule_HomeFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings live as long as this subcomponent, which serves a single injection.
     */
    @FragmentScoped
    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeFragment> {}
    }
}
