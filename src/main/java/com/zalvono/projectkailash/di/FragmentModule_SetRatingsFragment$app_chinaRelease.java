/*
 * SetRatingsFragment gets its injected members from a subcomponent whose factory this module
 * places in the dagger.android class-keyed map.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.SetRatingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_SetRatingsFragment$app_chinaRelease.SetRatingsFragmentSubcomponent.class)
public abstract class FragmentModule_SetRatingsFragment$app_chinaRelease {

    private FragmentModule_SetRatingsFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(SetRatingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SetRatingsFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface SetRatingsFragmentSubcomponent extends AndroidInjector<SetRatingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SetRatingsFragment> {}
    }
}
