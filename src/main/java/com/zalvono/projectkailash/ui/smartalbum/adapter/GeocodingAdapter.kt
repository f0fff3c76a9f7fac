/*
 * Shows place-based smart albums in a RecyclerView, each row with a name, an item count and a
 * cover thumbnail. submitList replaces the whole backing list and redraws every row. Binding
 * builds each cover URL from the item and loads it with Glide. A row click hands its GeocodingItem
 * to the listener set at that moment, and attaching the adapter adds a spacing decoration to the
 * RecyclerView.
 */
package com.zalvono.projectkailash.ui.smartalbum.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemAlbumNormalBinding
import com.zalvono.projectkailash.datasource.items.AlbumCoverItem
import com.zalvono.projectkailash.datasource.items.GeocodingItem
import com.zalvono.projectkailash.datasource.items.ISmartAlbumItem
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.ui.OnItemClickListener
import com.zalvono.projectkailash.util.AlbumCoverUrlComposer
import com.zalvono.projectkailash.util.Utils

class GeocodingAdapter(
    private val urlComposer: AlbumCoverUrlComposer,
) : RecyclerView.Adapter<GeocodingAdapter.PlaceViewHolder>() {
    /**
     * The adapter's own list, filled only by submitList, so later changes to the caller's list do
     * not reach the rows.
     */
    private val data = arrayListOf<GeocodingItem>()
    /**
     * Stays null until a listener is set, and clicks made before then do nothing.
     */
    private var onItemClickListener: OnItemClickListener<ISmartAlbumItem>? = null

    fun setOnItemClickListener(listener: OnItemClickListener<ISmartAlbumItem>) {
        this.onItemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<GeocodingItem>) {
        // Clearing first means an empty list empties the view. No diff is computed, so every row
        // is rebound.
        this.data.clear()
        this.data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(SpacingDecoration(recyclerView.context))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        return PlaceViewHolder(
            ItemAlbumNormalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        // A position past the end leaves the row as it was bound before, instead of throwing.
        val item = data.getOrNull(position) ?: return
        holder.bindPlace(item)
        // The listener is read when the click happens, so a listener set after binding still gets
        // the clicks.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(item)
        }
    }

    inner class PlaceViewHolder(
        binding: ItemAlbumNormalBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val thumbImage: ImageView = binding.thumbImage
        private val title: TextView = binding.albumTitle
        private val itemCount: TextView = binding.albumCount

        fun bindPlace(item: GeocodingItem) {
            title.text = item.name
            // The string resource serves as a format pattern whose single argument is
            // item.itemCount.
            itemCount.text = itemCount.context.getString(R.string.str_items_count_desc).format(
                item.itemCount,
            )
            val url = urlComposer.composeSmartAlbumThumbUrl(
                SmartAlbumType.PLACE,
                AlbumCoverItem.fromSmartAlbumBaseTable(item),
            )
            // The placeholder shows until the image loads, with no animation, and centerCrop fills
            // the image view.
            Glide.with(thumbImage.context)
                .load(Uri.parse(url))
                .dontAnimate()
                .placeholder(R.drawable.thumb_placeholder)
                .apply(RequestOptions().centerCrop())
                .into(thumbImage)
        }
    }

    private class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
        /**
         * 12 dp turned into pixels once, when the decoration is created.
         */
        private val dp12 = Utils.dp2px(12f, context)

        // Spacing on the right of every item, and on the left of the first one only
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            outRect.right = dp12
            // Views being removed report NO_POSITION (-1), so they get only the right spacing.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = dp12
            }
        }
    }
}
