/*
 * Registers the plain lightbox view holder in the class-keyed map of injector factories; lookup is
 * by exact class, so any other holder class needs its own entry.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.lightbox.LightboxAdapter;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ViewHolderModule_LightboxViewHolder.LightboxViewHolderSubcomponent.class
)
public abstract class ViewHolderModule_LightboxViewHolder {
  private ViewHolderModule_LightboxViewHolder() {}

  @Binds
  @IntoMap
  @ClassKey(LightboxAdapter.LightboxViewHolder.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LightboxViewHolderSubcomponent.Factory builder);

  /**
   * Subcomponent that injects LightboxAdapter.LightboxViewHolder instances, built through its
   * Factory.
   */
  @Subcomponent
  public interface LightboxViewHolderSubcomponent extends AndroidInjector<LightboxAdapter.LightboxViewHolder> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LightboxAdapter.LightboxViewHolder> {}
  }
}
