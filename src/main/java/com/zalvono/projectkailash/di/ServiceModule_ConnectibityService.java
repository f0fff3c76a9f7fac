/*
 * Adds an entry to the Dagger-Android injector map, keyed by the ConnectivityService class, whose
 * value is the factory of a subcomponent that injects that service, so the injector is found from
 * the service's runtime class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.datasource.network.relay.ConnectivityService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceModule_ConnectibityService.ConnectivityServiceSubcomponent.class)
public abstract class ServiceModule_ConnectibityService {
  private ServiceModule_ConnectibityService() {}

  @Binds
  @IntoMap
  @ClassKey(ConnectivityService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConnectivityServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface ConnectivityServiceSubcomponent extends AndroidInjector<ConnectivityService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConnectivityService> {}
  }
}
