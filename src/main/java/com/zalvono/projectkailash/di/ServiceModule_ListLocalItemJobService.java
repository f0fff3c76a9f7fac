/*
 * Puts the ListLocalItemJobService subcomponent factory into the dagger.android class-keyed map.
 * When the job service asks for injection, the dispatcher finds this factory by its class and
 * injects it through a new subcomponent.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.datasource.device.ListLocalItemJobService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger.Android boilerplate code.
 */
@dagger.Module(subcomponents = ServiceModule_ListLocalItemJobService.ListLocalItemJobServiceSubcomponent.class)
public abstract class ServiceModule_ListLocalItemJobService {
    private ServiceModule_ListLocalItemJobService() {}

    @Binds
    @IntoMap
    @ClassKey(ListLocalItemJobService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListLocalItemJobServiceSubcomponent.Factory factory);

    /**
     * No scope here, so the subcomponent cannot declare scoped bindings of its own.
     */
    @Subcomponent
    public interface ListLocalItemJobServiceSubcomponent extends AndroidInjector<ListLocalItemJobService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ListLocalItemJobService> {}
    }
}
