/*
 * Lets dagger-android inject DestinationShortcutFragment. Its subcomponent factory is bound into
 * the injector map under that class, and the dispatching injector looks it up by the fragment's
 * runtime class when injection is requested.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.shareext.DestinationShortcutFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_AddToDefaultFolderFragment$app_chinaRelease.DestinationShortcutFragmentSubcomponent.class)
public abstract class FragmentModule_AddToDefaultFolderFragment$app_chinaRelease {

    /**
     * The class is abstract and the constructor private, so the module is never instantiated;
     * Dagger only reads its annotated declarations.
     */
    private FragmentModule_AddToDefaultFolderFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(DestinationShortcutFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DestinationShortcutFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface DestinationShortcutFragmentSubcomponent extends AndroidInjector<DestinationShortcutFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DestinationShortcutFragment> {}
    }
}
