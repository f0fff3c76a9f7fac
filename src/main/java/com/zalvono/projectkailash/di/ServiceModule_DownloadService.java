/*
 * Lets DownloadService be member-injected by dagger.android through a subcomponent whose factory
 * is mapped under the service's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.download.DownloadService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_DownloadService.DownloadServiceSubcomponent.class)
public abstract class ServiceModule_DownloadService {
    private ServiceModule_DownloadService() {}

    /**
     * A duplicate binding of this key elsewhere in the component fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(DownloadService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DownloadServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface DownloadServiceSubcomponent extends AndroidInjector<DownloadService>  {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DownloadService> {}
    }
}
