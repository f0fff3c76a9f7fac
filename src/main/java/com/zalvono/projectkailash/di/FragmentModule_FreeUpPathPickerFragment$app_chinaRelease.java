/*
 * Registers FreeUpPathPickerFragment with dagger-android. The binding files its subcomponent
 * factory under the fragment class in the injector map, where the dispatching injector looks it up
 * by the instance's runtime class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.freeupspace.FreeUpPathPickerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_FreeUpPathPickerFragment$app_chinaRelease.FreeUpPathPickerFragmentSubcomponent.class)
public abstract class FragmentModule_FreeUpPathPickerFragment$app_chinaRelease {

    /**
     * The private constructor and abstract class together keep this module from being
     * instantiated; Dagger reads only its declarations.
     */
    private FragmentModule_FreeUpPathPickerFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(FreeUpPathPickerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FreeUpPathPickerFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface FreeUpPathPickerFragmentSubcomponent extends AndroidInjector<FreeUpPathPickerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FreeUpPathPickerFragment> {}
    }
}
