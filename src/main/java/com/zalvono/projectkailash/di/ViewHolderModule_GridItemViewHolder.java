/*
 * Adds the gallery grid item view holder to the class-keyed map of injector factories that
 * dagger.android dispatches on, backed by a subcomponent that injects only that holder.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.lightbox.similar.ui.GalleryAdapter;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ViewHolderModule_GridItemViewHolder.GridItemViewHolderSubcomponent.class
)
public abstract class ViewHolderModule_GridItemViewHolder {
  private ViewHolderModule_GridItemViewHolder() {}

  /**
   * Binds the subcomponent factory as the map value, so a lookup by the holder's class returns it;
   * the same class key bound twice in one graph fails the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(GalleryAdapter.GridItemViewHolder.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GridItemViewHolderSubcomponent.Factory builder);

  @Subcomponent
  public interface GridItemViewHolderSubcomponent extends AndroidInjector<GalleryAdapter.GridItemViewHolder> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GalleryAdapter.GridItemViewHolder> {}
  }
}
