/*
 * Maps FreeUpSpaceService to its subcomponent factory in the dagger.android injector map, so each
 * injection request builds a subcomponent for it.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.freeupspace.FreeUpSpaceService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_FreeUpSpaceService.FreeUpSpaceServiceSubcomponent.class)
public abstract class ServiceModule_FreeUpSpaceService {
    private ServiceModule_FreeUpSpaceService() {}

    /**
     * The wildcard return type lets factories for different classes share one map value type.
     */
    @Binds
    @IntoMap
    @ClassKey(FreeUpSpaceService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FreeUpSpaceServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface FreeUpSpaceServiceSubcomponent extends AndroidInjector<FreeUpSpaceService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FreeUpSpaceService> {}
    }
}
