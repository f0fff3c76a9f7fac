/*
 * Renders the strip for one group of similar photos. Adapter position 0 is an entry tile that
 * shows how many images the group holds and opens the grid screen for that group. Each later
 * position shows one image taken from StackGalleryProvider. The provider owns the data and the
 * current gallery position, and the adapter only reads them, shifting each position down by one
 * before asking for an item. When an image holder is recycled, it releases its thumbnail bitmap
 * before RecyclerView reuses it.
 */
package com.zalvono.projectkailash.ui.lightbox.similar.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.zalvono.projectkailash.databinding.ItemGalleryGridEntryBinding
import com.zalvono.projectkailash.databinding.ItemGalleryItemBinding
import com.zalvono.projectkailash.datasource.database.entity.SimilarTable
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.lightbox.similar.ui.grid.SimilarGridViewActivity
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.tryReleaseBitmap
import com.zalvono.projectkailash.widget.DaggerViewHolder

import javax.inject.Inject

class GalleryAdapter(
    private val provider: StackGalleryProvider,
    private val firebaseHelper: FirebaseAnalyticsHelper
) :
        RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {

    companion object {
        private const val TYPE_GRID_ENTRY = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * The analytics event is logged before the group is checked, so a tap is counted even when
     * getGroupItem returns null and no screen opens. The gallery position is read when the tile is
     * tapped, not when the listener is created.
     */
    val gridEntryOnClickListener = View.OnClickListener {
        firebaseHelper.logEnterStackGrid()
        provider.getGroupItem()?.let { groupItem ->
            it.context.startActivity(
                SimilarGridViewActivity.getIntent(
                    it.context,
                    groupItem.groupId,
                    groupItem.inTeamLib,
                    provider.galleryPosition
                )
            )
        }
    }

    /**
     * getItemCount here counts images only and excludes the entry tile. The adapter adds one for
     * the tile.
     */
    interface StackGalleryProvider {
        fun getItem(position: Int): TimelineImage
        fun getItemCount(): Int
        fun getGroupItem(): SimilarTable?
        fun setGalleryItems(group: SimilarTable)
        var galleryPosition: Int
    }

    /**
     * clearView does nothing by default, so only holders that hold a bitmap need to override it.
     */
    abstract class GalleryViewHolder(view: View) : DaggerViewHolder(view) {
        abstract fun bindItem(position: Int)
        open fun clearView() {}
    }

    inner class GridEntryViewHolder(binding: ItemGalleryGridEntryBinding) :
            GalleryViewHolder(binding.root) {
        private val gallerySize: TextView = binding.gallerySize

        /**
         * The position is not used here. The count comes from the adapter's own item count, so it
         * stays correct for a list of any length.
         */
        override fun bindItem(position: Int) {
            gallerySize.text = getGalleryCountString()
            itemView.setOnClickListener(gridEntryOnClickListener)
        }
    }

    inner class GridItemViewHolder(binding: ItemGalleryItemBinding) :
            GalleryViewHolder(binding.root) {
        /**
         * This field is injected rather than passed in the constructor. It must be set before
         * bindItem runs, or the lateinit access throws.
         */
        @Inject
        lateinit var thumbBindingHelper: ThumbBindingHelper

        private val topPickIndicator: ShapeableImageView = binding.indicator
        private val thumbImage: ShapeableImageView = binding.thumbImage
        private val errorIndicator: ImageView = binding.errorIndicator

        override fun bindItem(position: Int) {
            // getItem subtracts one, so adapter position 1 reads provider item 0.
            val timelineImage = getItem(position)
            topPickIndicator.isVisible = timelineImage.isTopPick
            thumbBindingHelper.bindItem(thumbImage, errorIndicator, timelineImage)
        }

        override fun clearView() {
            thumbImage.tryReleaseBitmap()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // Only position 0 is given TYPE_GRID_ENTRY. Every other view type inflates an image item.
        return if (viewType == TYPE_GRID_ENTRY) {
            val binding = ItemGalleryGridEntryBinding.inflate(inflater, parent, false)
            GridEntryViewHolder(binding)
        } else {
            val binding = ItemGalleryItemBinding.inflate(inflater, parent, false)
            GridItemViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // The extra one is the entry tile. With an empty provider the count is 1, so the tile
        // still appears and shows "0".
        return provider.getItemCount() + 1
    }

    fun getGalleryCountString(): String {
        // Subtracting one gives back the provider's image count. For example, 5 images give an
        // itemCount of 6, and the tile shows "5".
        return (itemCount - 1).toString()
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        // Both branches make the same call. A GalleryViewHolder of any other subclass would be
        // left unbound.
        if (holder is GridEntryViewHolder)
            holder.bindItem(position)
        else if (holder is GridItemViewHolder)
            holder.bindItem(position)
    }

    override fun onViewRecycled(holder: GalleryViewHolder) {
        // The bitmap is released before the superclass handles recycling, so the holder is handed
        // back for reuse already cleared.
        holder.clearView()
        super.onViewRecycled(holder)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_GRID_ENTRY else TYPE_ITEM
    }

    // The first adapter position is the grid entry, so items are shifted by one
    private fun getItem(adapterPosition: Int): TimelineImage {
        return provider.getItem(adapterPosition - 1)
    }
}
