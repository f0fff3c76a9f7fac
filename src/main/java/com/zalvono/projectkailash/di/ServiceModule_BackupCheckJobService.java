/*
 * Registers BackupCheckJobService with dagger.android. Its class key points at the factory of the
 * nested subcomponent, which creates a subcomponent to inject the service.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_BackupCheckJobService.BackupCheckJobServiceSubcomponent.class)
public abstract class ServiceModule_BackupCheckJobService {
    private ServiceModule_BackupCheckJobService() {}

    @Binds
    @IntoMap
    @ClassKey(BackupCheckJobService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BackupCheckJobServiceSubcomponent.Factory factory);

    /**
     * Unscoped, so objects provided inside each injection's subcomponent are made fresh rather
     * than shared.
     */
    @Subcomponent
    public interface BackupCheckJobServiceSubcomponent extends AndroidInjector<BackupCheckJobService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BackupCheckJobService> {}
    }
}
