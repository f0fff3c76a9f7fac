/*
 * Registers the lightbox 360 view holder in the class-keyed map of injector factories, so
 * dispatching injection can build a subcomponent that fills in that holder's members.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.lightbox.LightboxAdapter;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ViewHolderModule_Lightbox360ViewHolder.Lightbox360ViewHolderSubcomponent.class
)
public abstract class ViewHolderModule_Lightbox360ViewHolder {
  /**
   * The constructor is private because the module is only read for its annotations and abstract
   * binding, so nothing needs to create it.
   */
  private ViewHolderModule_Lightbox360ViewHolder() {}

  @Binds
  @IntoMap
  @ClassKey(LightboxAdapter.Lightbox360ViewHolder.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(Lightbox360ViewHolderSubcomponent.Factory builder);

  @Subcomponent
  public interface Lightbox360ViewHolderSubcomponent extends AndroidInjector<LightboxAdapter.Lightbox360ViewHolder> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LightboxAdapter.Lightbox360ViewHolder> {}
  }
}
