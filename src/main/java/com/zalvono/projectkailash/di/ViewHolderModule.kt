/*
 * Registers Dagger Android injectors for nested view holder classes of GalleryAdapter and
 * LightboxAdapter, each keyed by its exact nested class. Because lookup uses the runtime class,
 * every holder variant needs its own entry. No scope annotation is set on these subcomponents.
 */
package com.zalvono.projectkailash.di

import com.zalvono.projectkailash.ui.lightbox.LightboxAdapter
import com.zalvono.projectkailash.ui.lightbox.similar.ui.GalleryAdapter
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class ViewHolderModule {
    @ContributesAndroidInjector
    abstract fun gridItemViewHolder(): GalleryAdapter.GridItemViewHolder

    @ContributesAndroidInjector
    abstract fun gridEntryViewHolder(): GalleryAdapter.GridEntryViewHolder

    @ContributesAndroidInjector
    abstract fun lightboxViewHolder(): LightboxAdapter.LightboxViewHolder

    @ContributesAndroidInjector
    abstract fun lightboxVideoViewHolder(): LightboxAdapter.LightboxVideoViewHolder

    @ContributesAndroidInjector
    abstract fun lightbox360ViewHolder(): LightboxAdapter.Lightbox360ViewHolder

    @ContributesAndroidInjector
    abstract fun lightboxSimilarViewHolder(): LightboxAdapter.LightboxSimilarViewHolder
}
