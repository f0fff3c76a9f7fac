/*
 * Maps the PBJobService class to the factory of a subcomponent that injects that service, letting
 * a Dagger-Android injector resolve it by runtime class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.PBJobService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceModule_PbJobService.PBJobServiceSubcomponent.class)
public abstract class ServiceModule_PbJobService {
  private ServiceModule_PbJobService() {}

  @Binds
  @IntoMap
  @ClassKey(PBJobService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PBJobServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface PBJobServiceSubcomponent extends AndroidInjector<PBJobService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PBJobService> {}
  }
}
