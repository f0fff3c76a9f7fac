/*
 * Lets PrefGeneralSettingsFragment be injected through dagger.android by binding its subcomponent
 * factory under the fragment's class. The entry takes effect only once a component includes this
 * module.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.PrefGeneralSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_PrefGeneralSettingsFragment$app_chinaRelease.PrefGeneralSettingsFragmentSubcomponent.class)
public abstract class FragmentModule_PrefGeneralSettingsFragment$app_chinaRelease {

    private FragmentModule_PrefGeneralSettingsFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(PrefGeneralSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrefGeneralSettingsFragmentSubcomponent.Factory factory);

    /**
     * Objects with this scope are created once per subcomponent. Each injection builds a new
     * subcomponent, so two instances of the fragment never share them.
     */
    @FragmentScoped
    @Subcomponent
    public interface PrefGeneralSettingsFragmentSubcomponent extends AndroidInjector<PrefGeneralSettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrefGeneralSettingsFragment> {}
    }
}
