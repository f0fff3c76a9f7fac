/*
 * Registers UploadService with dagger.android by declaring a subcomponent for it, with no scope
 * annotation, and by binding that subcomponent's factory into the class-keyed injector map, so the
 * service is injected through an AndroidInjector lookup by its class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.upload.UploadService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_UploadService.UploadServiceSubcomponent.class)
public abstract class ServiceModule_UploadService {

  @Subcomponent
  public interface UploadServiceSubcomponent extends AndroidInjector<UploadService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UploadService> {}
  }

  private ServiceModule_UploadService() {}

  @Binds
  @IntoMap
  @ClassKey(UploadService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UploadServiceSubcomponent.Factory builder);
}
