/*
 * Registers the lightbox video view holder in the class-keyed map of injector factories, letting
 * dispatching injection find a subcomponent for that exact class.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.lightbox.LightboxAdapter;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ViewHolderModule_LightboxVideoViewHolder.LightboxVideoViewHolderSubcomponent.class
)
public abstract class ViewHolderModule_LightboxVideoViewHolder {
  private ViewHolderModule_LightboxVideoViewHolder() {}

  @Binds
  @IntoMap
  @ClassKey(LightboxAdapter.LightboxVideoViewHolder.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LightboxVideoViewHolderSubcomponent.Factory builder);

  @Subcomponent
  public interface LightboxVideoViewHolderSubcomponent extends AndroidInjector<LightboxAdapter.LightboxVideoViewHolder> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LightboxAdapter.LightboxVideoViewHolder> {}
  }
}
