/*
 * Registers PrefShareAnalyticsFragment for member injection through dagger.android by binding its
 * subcomponent factory into the class-keyed map.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.PrefShareAnalyticsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_PrefShareAnalyticsFragment$app_chinaRelease.PrefShareAnalyticsFragmentSubcomponent.class)
public abstract class FragmentModule_PrefShareAnalyticsFragment$app_chinaRelease {

    private FragmentModule_PrefShareAnalyticsFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(PrefShareAnalyticsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrefShareAnalyticsFragmentSubcomponent.Factory factory);

    /**
     * Scoped per subcomponent: a fresh subcomponent, and with it fresh instances of its scoped
     * objects, is made for every fragment injected.
     */
    @FragmentScoped
    @Subcomponent
    public interface PrefShareAnalyticsFragmentSubcomponent extends AndroidInjector<PrefShareAnalyticsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrefShareAnalyticsFragment> {}
    }
}
