/*
 * Makes SharingProvider injectable through an unscoped child component whose factory is bound into
 * the installing component's injector map under SharingProvider's class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.util.sharing.SharingProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ContentProviderModule_SharingProvider.SharingProviderSubcomponent.class)
public abstract class ContentProviderModule_SharingProvider {
  private ContentProviderModule_SharingProvider() {}

  /**
   * Lookup is by the provider's exact runtime class. If the module is not installed, injecting the
   * provider finds no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SharingProvider.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SharingProviderSubcomponent.Factory builder);

  @Subcomponent
  public interface SharingProviderSubcomponent extends AndroidInjector<SharingProvider> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SharingProvider> {}
  }
}
