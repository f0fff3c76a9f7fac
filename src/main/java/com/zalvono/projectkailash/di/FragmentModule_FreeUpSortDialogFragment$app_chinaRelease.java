/*
 * Wires FreeUpSortDialogFragment into dagger-android by binding its subcomponent factory into the
 * injector map under the dialog's class. A new subcomponent is built from that factory on each
 * injection.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.freeupspace.FreeUpSortDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_FreeUpSortDialogFragment$app_chinaRelease.FreeUpSortDialogFragmentSubcomponent.class)
public abstract class FragmentModule_FreeUpSortDialogFragment$app_chinaRelease {

    private FragmentModule_FreeUpSortDialogFragment$app_chinaRelease(){}

    /**
     * If this entry is absent, injecting the dialog fails at runtime, because no factory is bound
     * for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(FreeUpSortDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FreeUpSortDialogFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface FreeUpSortDialogFragmentSubcomponent extends AndroidInjector<FreeUpSortDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FreeUpSortDialogFragment> {}
    }
}
