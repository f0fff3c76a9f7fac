/*
 * Binds a subcomponent factory for the nested class GalleryAdapter.GridEntryViewHolder into the
 * dagger.android injector map. A view holder of that class can then be injected by the dispatcher
 * like any other mapped type.
 */
package com.zalvono.projectkailash.di;

import com.zalvono.projectkailash.ui.lightbox.similar.ui.GalleryAdapter;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger.Android boilerplate code.
 */
@dagger.Module(subcomponents = ViewHolderModule_GridEntryViewHolder.GridEntryViewHolderSubcomponent.class)
public abstract class ViewHolderModule_GridEntryViewHolder {

    private ViewHolderModule_GridEntryViewHolder() {}

    /**
     * The key is the nested class itself, so the holder's runtime class must be exactly
     * GalleryAdapter.GridEntryViewHolder to be found.
     */
    @Binds
    @IntoMap
    @ClassKey(GalleryAdapter.GridEntryViewHolder.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GridEntryViewHolderSubcomponent.Factory factory);

    @Subcomponent
    public interface GridEntryViewHolderSubcomponent extends AndroidInjector<GalleryAdapter.GridEntryViewHolder> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GalleryAdapter.GridEntryViewHolder> {}
    }
}
