/*
 * Registers ShareTabFragment with dagger.android by binding its subcomponent factory into the
 * class-keyed map that the dispatching injector reads.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.sharetab.ShareTabFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ShareTabFragment$app_chinaRelease.ShareTabFragmentSubcomponent.class)
public abstract class FragmentModule_ShareTabFragment$app_chinaRelease {

    private FragmentModule_ShareTabFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(ShareTabFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShareTabFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface ShareTabFragmentSubcomponent extends AndroidInjector<ShareTabFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShareTabFragment> {}
    }
}
