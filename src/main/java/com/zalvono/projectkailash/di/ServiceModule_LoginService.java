/*
 * Registers LoginService for dagger.android member injection by binding its subcomponent factory
 * under the service's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.upload.LoginService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger.Android boilerplate code.
 */
@dagger.Module(subcomponents = ServiceModule_LoginService.LoginServiceSubcomponent.class)
public abstract class ServiceModule_LoginService {
    private ServiceModule_LoginService() {}

    /**
     * Takes effect only when a component includes this module; otherwise no entry exists for this
     * class.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface LoginServiceSubcomponent extends AndroidInjector<LoginService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginService> {}
    }
}
