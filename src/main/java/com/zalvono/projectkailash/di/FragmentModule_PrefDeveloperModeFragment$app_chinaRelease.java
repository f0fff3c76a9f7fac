/*
 * Puts an injector factory for PrefDeveloperModeFragment into the dagger.android map. At injection
 * time the dispatching injector looks up the fragment's class, builds a new subcomponent from this
 * factory and injects the fragment with it.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.PrefDeveloperModeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_PrefDeveloperModeFragment$app_chinaRelease.PrefDeveloperModeFragmentSubcomponent.class)
public abstract class FragmentModule_PrefDeveloperModeFragment$app_chinaRelease {

    private FragmentModule_PrefDeveloperModeFragment$app_chinaRelease(){}

    /**
     * The map key is the exact class, so an instance of a subclass finds no entry here and needs
     * its own binding.
     */
    @Binds
    @IntoMap
    @ClassKey(PrefDeveloperModeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrefDeveloperModeFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface PrefDeveloperModeFragmentSubcomponent extends AndroidInjector<PrefDeveloperModeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrefDeveloperModeFragment> {}
    }
}
