/*
 * Binds a mixed list of geographic section headers and smart-album entries, supplied by a
 * SmartAlbumProvider, to a RecyclerView. initProvider must run first, because every count,
 * view-type and bind call reads the provider's list and type directly and keeps no copy. A row is
 * a header exactly when its element is a SmartGeoAlbumHeader, so getItemViewType and
 * onBindViewHolder agree on each position. Album rows show a title, a count text that depends on
 * the provider's current type, and a cover drawn by ThumbDraweeBindingHelper, and a tap opens
 * SmartAlbumContentActivity for that album.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.database.entity.GeocodingTable
import com.zalvono.projectkailash.datasource.item.AlbumCoverItem
import com.zalvono.projectkailash.datasource.item.ISmartAlbumBaseInfo
import com.zalvono.projectkailash.datasource.item.ISmartAlbumItem
import com.zalvono.projectkailash.datasource.item.SmartGeoAlbumHeader
import com.zalvono.projectkailash.util.ThumbDraweeBindingHelper
import com.zalvono.projectkailash.util.Utils
import javax.inject.Inject

class SmartAlbumAdapter @Inject constructor(
    val context: Context,
    private val thumbDraweeBindingHelper: ThumbDraweeBindingHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is read again on every adapter call, so after changing it the caller must notify
     * the adapter before positions are used.
     */
    interface SmartAlbumProvider {
        val currentType: AlbumRepository.SmartAlbumType
        val smartAlbumList: List<ISmartAlbumItem>
    }

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 2
    }

    private lateinit var smartAlbumProvider: SmartAlbumProvider

    /**
     * Until this is called, any use of smartAlbumProvider throws
     * UninitializedPropertyAccessException.
     */
    fun initProvider(provider: SmartAlbumProvider) {
        this.smartAlbumProvider = provider
    }

    inner class SmartAlbumHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout = itemView.findViewById(R.id.container)
        val title: TextView = itemView.findViewById(R.id.title)
    }

    inner class SmartAlbumItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val thumbImage: SimpleDraweeView = itemView.findViewById(R.id.thumb_image)
        private val albumTitle: TextView = itemView.findViewById(R.id.album_title)
        private val albumCount: TextView = itemView.findViewById(R.id.album_count)

        fun setInfo(id: Long, inTeamLib: Boolean, title: String, count: Int) {
            albumTitle.text = title
            setAlbumCount(count)

            // The listener is replaced on every bind, so a recycled holder always opens the album
            // it currently shows.
            itemView.setOnClickListener {
                val intent = SmartAlbumContentActivity.getIntent(
                    context,
                    smartAlbumProvider.currentType,
                    id,
                    inTeamLib,
                    title
                ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                context.startActivity(intent)
            }
        }

        @SuppressLint("StringFormatMatches")
        private fun setAlbumCount(count: Int) {
            // The singular or plural choice applies only to TAG albums: counts 0 and 1 use the
            // singular string, and 5 uses the plural one. Every other type uses the photo-count
            // string for any count.
            val stringRes = when (smartAlbumProvider.currentType) {
                AlbumRepository.SmartAlbumType.TAG -> {
                    if (count <= 1) {
                        R.string.str_items_count_desc
                    } else {
                        R.string.str_items_count_desc_plurals
                    }
                }
                else -> R.string.str_photo_count
            }
            val descSource = context.getString(stringRes)
            // Formats with the default locale; the chosen string resource must take the count as
            // its argument.
            val desc = String.format(descSource, count)
            albumCount.text = desc
        }

        fun setCover(coverItem: AlbumCoverItem) {
            val albumType = smartAlbumProvider.currentType
            thumbDraweeBindingHelper.bindSmartAlbumCover(thumbImage, albumType, coverItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeader(position)) TYPE_HEADER
        else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_smart_album_header, parent, false)
                SmartAlbumHeaderViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_smart_album, parent, false)
                SmartAlbumItemViewHolder(view)
            }
        }
    }

    override fun getItemCount() = smartAlbumProvider.smartAlbumList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = smartAlbumProvider.smartAlbumList[position]
        if (holder is SmartAlbumHeaderViewHolder && item is SmartGeoAlbumHeader) {
            setupHeader(holder, item, position)

        }
        else if (holder is SmartAlbumItemViewHolder) {
            // GeocodingTable is checked first so that its displayName is used; other base-info
            // items fall back to name, with null shown as an empty string.
            if (item is GeocodingTable) {
                holder.apply {
                    setInfo(item.id, item.inTeamLib, item.displayName, item.itemCount)
                    setCover(AlbumCoverItem.fromSmartAlbumBaseTable(item))
                }
            }
            else if (item is ISmartAlbumBaseInfo) {
                holder.apply {
                    setInfo(item.id, item.inTeamLib, item.name ?: "", item.itemCount)
                    setCover(AlbumCoverItem.fromSmartAlbumBaseTable(item))
                }
            }
        }
    }

    private fun setupHeader(
        holder: SmartAlbumHeaderViewHolder,
        header: SmartGeoAlbumHeader,
        position: Int
    ) {
        holder.title.text = header.title
        // Only the first row has no top gap; every later header gets 16dp, converted to pixels by
        // Utils.dp2px.
        val marginTop = if (position == 0) 0f else 16f
        (holder.container.layoutParams as FrameLayout.LayoutParams).setMargins(
            0, Utils.dp2px(marginTop, context), 0, 0
        )
    }

    /**
     * Indexes the provider list, so position must lie within 0 until getItemCount().
     */
    private fun isHeader(position: Int) =
        smartAlbumProvider.smartAlbumList[position] is SmartGeoAlbumHeader

}
