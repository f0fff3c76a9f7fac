/*
 * Shows albums from a provider in a RecyclerView, marks the selected one with a toggle icon and
 * draws dividers between rows. The adapter keeps no list of its own: item count and binding read
 * provider.albumList on every call, so initProvider must run before the RecyclerView queries the
 * adapter. A tap sends the album id to the provider, then asks every row to rebind with the
 * overlay payload, which the three-argument onBindViewHolder turns into a toggle-only update. The
 * divider decoration is added when the adapter is attached and removed when it is detached.
 */
package com.zalvono.projectkailash.appwidget.albums.configuration

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemChooserAlbumBinding
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.util.getItemCountString
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.util.ThumbBindingHelper
import javax.inject.Inject

class AlbumChooserAdapter @Inject constructor(
    private val thumbBindingHelper: ThumbBindingHelper,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface AlbumChooserProvider {
        val albumList: List<AlbumTable>
        @Suppress("unused")
        val isEmpty: Boolean
            get() = albumList.isEmpty()

        fun isAlbumSelected(albumId: Long): Boolean
        fun onItemSelected(albumId: Long)
    }

    companion object {
        const val PAYLOAD_OVERLAY = "overlay"
    }

    /**
     * Lateinit, so any bind or count before initProvider throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var provider: AlbumChooserProvider
    private var itemDecoration: DividerItemDecoration? = null

    fun initProvider(provider: AlbumChooserProvider) {
        this.provider = provider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AlbumViewHolder(
            ItemChooserAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AlbumViewHolder) {
            // getOrNull leaves the holder unbound instead of throwing when the provider's list is
            // shorter than the position.
            provider.albumList.getOrNull(position)?.let {
                holder.bind(it)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = provider.albumList.getOrNull(position)
        // Only an overlay payload with a known item takes the cheap path; anything else falls
        // through to super, which runs the full two-argument bind.
        if (payloads.contains(PAYLOAD_OVERLAY) && holder is AlbumViewHolder && item != null) {
            holder.bindToggle(provider.isAlbumSelected(item.id))
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Read from the provider each time, so the count follows whatever list the provider returns
     * now.
     */
    override fun getItemCount(): Int = provider.albumList.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        itemDecoration = DividerItemDecoration(recyclerView.context).also {
            recyclerView.addItemDecoration(it)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removes the same instance added on attach, so re-attaching does not stack duplicate
        // dividers.
        itemDecoration?.run { recyclerView.removeItemDecoration(this) }
    }

    inner class AlbumViewHolder(binding: ItemChooserAlbumBinding) : RecyclerView.ViewHolder(binding.root) {
        private val thumbImage = binding.thumbImage
        private val title = binding.albumTitle
        private val albumCount = binding.albumCount
        private val toggle = binding.iconToggle

        fun bind(item: AlbumTable) {
            val context = itemView.context

            itemView.setOnClickListener {
                provider.onItemSelected(item.id)
                // Refresh only the selection overlay of every item
                notifyItemRangeChanged(0, itemCount, PAYLOAD_OVERLAY)
            }

            // Conditional albums always get a cover, even with zero items; other albums with a
            // count of zero or less show the placeholder.
            if (item.itemCount <= 0 && !item.realType.isCondition) {
                thumbBindingHelper.bindEmptyPlaceHolder(thumbImage)
            } else {
                thumbBindingHelper.bindAlbumCover(thumbImage, item, ThumbSize.XL)
            }

            title.text = item.name
            // Conditional albums show a fixed label instead of an item count.
            albumCount.text = if (item.realType.isCondition) {
                context.getString(R.string.str_conditional_album)
            } else {
                context.getItemCountString(item.itemCount)
            }

            bindToggle(provider.isAlbumSelected(item.id))
        }

        fun bindToggle(isSelected: Boolean) {
            toggle.visibility = isSelected.toVisibility(false)
        }
    }

    inner class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val divider = ContextCompat.getDrawable(context, R.drawable.divider)

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            if (divider == null) {
                return
            }

            val childCount = parent.childCount
            // Stops one short of the last child, so the bottom visible row has no divider; with
            // zero or one child the loop does not run.
            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)

                child.findViewById<TextView?>(R.id.album_title)?.let { title ->
                    val left = title.left
                    val right = child.right
                    val top = child.bottom
                    val bottom = top + divider.intrinsicHeight

                    divider.setBounds(left, top, right, bottom)
                    divider.draw(c)
                }
            }
        }
    }
}
