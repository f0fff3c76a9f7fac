/*
 * Registers the lightbox similar-items view holder under its class key in the map of injector
 * factories that dagger.android dispatches on.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.lightbox.LightboxAdapter;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ViewHolderModule_LightboxSimilarViewHolder.LightboxSimilarViewHolderSubcomponent.class
)
public abstract class ViewHolderModule_LightboxSimilarViewHolder {
  private ViewHolderModule_LightboxSimilarViewHolder() {}

  @Binds
  @IntoMap
  @ClassKey(LightboxAdapter.LightboxSimilarViewHolder.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LightboxSimilarViewHolderSubcomponent.Factory builder);

  /**
   * The subcomponent's injector sets the holder's injectable members; its Factory takes the holder
   * instance, and that Factory is what the map binding exposes.
   */
  @Subcomponent
  public interface LightboxSimilarViewHolderSubcomponent extends AndroidInjector<LightboxAdapter.LightboxSimilarViewHolder> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LightboxAdapter.LightboxSimilarViewHolder> {}
  }
}
