/*
 * Makes PrefCacheFragment injectable through dagger-android. Its subcomponent factory is bound
 * into the injector map under the fragment's class, and the dispatcher builds a subcomponent from
 * it for each injection.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.PrefCacheFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_PrefCacheFragment$app_chinaRelease.PrefCacheFragmentSubcomponent.class)
public abstract class FragmentModule_PrefCacheFragment$app_chinaRelease {

    private FragmentModule_PrefCacheFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(PrefCacheFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrefCacheFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface PrefCacheFragmentSubcomponent extends AndroidInjector<PrefCacheFragment> {
        /**
         * Dagger implements this factory; create takes the fragment and binds it into that
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrefCacheFragment> {}
    }
}
