/*
 * Registers the PBJobSchedulerService class in the Dagger-Android injector map, pointing it at the
 * factory of a subcomponent that performs member injection for that service when asked by class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.photobackup.PBJobSchedulerService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceModule_PbJobSchedulerService.PBJobSchedulerServiceSubcomponent.class)
public abstract class ServiceModule_PbJobSchedulerService {
  private ServiceModule_PbJobSchedulerService() {}

  @Binds
  @IntoMap
  @ClassKey(PBJobSchedulerService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PBJobSchedulerServiceSubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules of its own, so it relies on bindings visible from its
   * parent.
   */
  @Subcomponent
  public interface PBJobSchedulerServiceSubcomponent extends AndroidInjector<PBJobSchedulerService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PBJobSchedulerService> {}
  }
}
