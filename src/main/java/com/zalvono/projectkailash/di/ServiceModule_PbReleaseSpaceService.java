/*
 * Binds the PBReleaseSpaceService class, in the Dagger-Android injector map, to the factory of a
 * subcomponent that injects its members, so that service can be injected by class lookup.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.PBReleaseSpaceService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceModule_PbReleaseSpaceService.PBReleaseSpaceServiceSubcomponent.class)
public abstract class ServiceModule_PbReleaseSpaceService {
  private ServiceModule_PbReleaseSpaceService() {}

  @Binds
  @IntoMap
  @ClassKey(PBReleaseSpaceService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PBReleaseSpaceServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface PBReleaseSpaceServiceSubcomponent extends AndroidInjector<PBReleaseSpaceService> {
    /**
     * The factory needs only the instance to inject, because AndroidInjector.Factory defines
     * create(instance).
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PBReleaseSpaceService> {}
  }
}
