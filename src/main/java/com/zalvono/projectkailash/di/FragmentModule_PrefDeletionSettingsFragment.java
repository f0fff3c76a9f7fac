/*
 * Registers PrefDeletionSettingsFragment with dagger.android. The nested subcomponent's factory
 * goes into the component's class-keyed injector map. When a fragment instance asks to be
 * injected, the factory found for its class creates a subcomponent that fills that instance's
 * injected members.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.PrefDeletionSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_PrefDeletionSettingsFragment.PrefDeletionSettingsFragmentSubcomponent.class)
public abstract class FragmentModule_PrefDeletionSettingsFragment {

    private FragmentModule_PrefDeletionSettingsFragment(){}

    @Binds
    @IntoMap
    @ClassKey(PrefDeletionSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrefDeletionSettingsFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface PrefDeletionSettingsFragmentSubcomponent extends AndroidInjector<PrefDeletionSettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrefDeletionSettingsFragment> {}
    }
}
