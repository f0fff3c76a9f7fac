/*
 * Maps SyHttpGlideModule to the factory of an unscoped subcomponent, so the dagger.android
 * dispatcher can inject that class's members on request.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.datasource.network.SyHttpGlideModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger.Android boilerplate code.
 */
@dagger.Module(subcomponents = GlideBuilderModule_SyHttpGlideModule.SyHttpGlideModuleSubcomponent.class)
public abstract class GlideBuilderModule_SyHttpGlideModule {

    private GlideBuilderModule_SyHttpGlideModule(){}

    @Binds
    @IntoMap
    @ClassKey(SyHttpGlideModule.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SyHttpGlideModuleSubcomponent.Factory factory);

    /**
     * Carries no scope annotation, so this subcomponent cannot hold scoped bindings of its own,
     * and a new one is created for each injection.
     */
    @Subcomponent
    public interface SyHttpGlideModuleSubcomponent extends AndroidInjector<SyHttpGlideModule> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SyHttpGlideModule> {}
    }
}
