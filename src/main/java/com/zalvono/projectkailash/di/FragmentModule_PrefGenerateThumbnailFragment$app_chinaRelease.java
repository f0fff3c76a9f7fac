/*
 * Maps PrefGenerateThumbnailFragment to the factory of its own subcomponent, so the dispatching
 * injector can build that subcomponent and inject the fragment's members when asked.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.settings.PrefGenerateThumbnailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_PrefGenerateThumbnailFragment$app_chinaRelease.PrefGenerateThumbnailFragmentSubcomponent.class)
public abstract class FragmentModule_PrefGenerateThumbnailFragment$app_chinaRelease {

    private FragmentModule_PrefGenerateThumbnailFragment$app_chinaRelease(){}

    /**
     * If another module in the same component binds a factory under this class key, Dagger reports
     * a duplicate map key and the build fails.
     */
    @Binds
    @IntoMap
    @ClassKey(PrefGenerateThumbnailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrefGenerateThumbnailFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface PrefGenerateThumbnailFragmentSubcomponent extends AndroidInjector<PrefGenerateThumbnailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrefGenerateThumbnailFragment> {}
    }
}
