/*
 * Binds the factory of the ConnectivityService subcomponent into the class-keyed injector map, so
 * the service can be injected through dagger.android.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.datasource.network.relay.ConnectivityService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_ConnectivityService.ConnectivityServiceSubcomponent.class)
public abstract class ServiceModule_ConnectivityService {
    private ServiceModule_ConnectivityService() {}

    /**
     * Only instances whose class is exactly ConnectivityService match this key.
     */
    @Binds
    @IntoMap
    @ClassKey(ConnectivityService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConnectivityServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface ConnectivityServiceSubcomponent extends AndroidInjector<ConnectivityService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConnectivityService> {}
    }
}
