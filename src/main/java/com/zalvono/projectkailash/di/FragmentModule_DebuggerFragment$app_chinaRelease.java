/*
 * Makes the nested DebuggerActivity.DebuggerFragment injectable through dagger-android. The map
 * key is the nested class itself, so an injection request for that fragment resolves to this
 * subcomponent's factory.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.devmode.DebuggerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_DebuggerFragment$app_chinaRelease.DebuggerFragmentSubcomponent.class)
public abstract class FragmentModule_DebuggerFragment$app_chinaRelease {

    /**
     * The module is abstract with a private constructor, so Dagger never creates an instance of
     * it.
     */
    private FragmentModule_DebuggerFragment$app_chinaRelease(){}

    @Binds
    @IntoMap
    @ClassKey(DebuggerActivity.DebuggerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DebuggerFragmentSubcomponent.Factory factory);

    @FragmentScoped
    @Subcomponent
    public interface DebuggerFragmentSubcomponent extends AndroidInjector<DebuggerActivity.DebuggerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DebuggerActivity.DebuggerFragment> {}
    }
}
