/*
 * Shows smart albums in a sectioned grid, where header rows span the full width and album cells
 * fill the columns between them. The list data, the album type and the header lookup all come from
 * a SmartAlbumProvider, which must be set through initProvider before the RecyclerView asks for a
 * count or binds a row. A position's view type depends only on whether its list entry is a
 * SmartGeoAlbumHeader. The grid layout manager calls isFullSpan and getSpanIndex to place each
 * cell. Tapping an album cell opens that album's content screen for the current type.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemSmartAlbumBinding
import com.zalvono.projectkailash.databinding.ItemSmartAlbumHeaderBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.database.entity.GeocodingTable
import com.zalvono.projectkailash.datasource.item.AlbumCoverItem
import com.zalvono.projectkailash.datasource.item.ISmartAlbumBaseInfo
import com.zalvono.projectkailash.datasource.item.ISmartAlbumItem
import com.zalvono.projectkailash.datasource.item.SmartGeoAlbumHeader
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.getItemCountString
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import javax.inject.Inject

class SmartAlbumGridAdapter @Inject constructor(
    private val context: Context,
    private val thumbBindingHelper: ThumbBindingHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FastScrollGridLayoutManager.FastScrollSpanSizeLookup {

    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2
        /**
         * Counts the distinct view types, which gives 2.
         */
        val VIEW_TYPE_COUNT = setOf(TYPE_HEADER, TYPE_ITEM).size
    }

    /**
     * Because this is lateinit, any adapter callback that runs before initProvider throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var smartAlbumProvider: SmartAlbumProvider

    interface SmartAlbumProvider {
        val smartAlbumList: List<ISmartAlbumItem>
        val currentType: AlbumRepository.SmartAlbumType
        /**
         * getSpanIndex treats the result as the list position of the header that precedes
         * sectionedPosition.
         */
        fun getHeaderIndex(sectionedPosition: Int): Int
    }

    inner class SmartAlbumHeaderViewHolder(binding: ItemSmartAlbumHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val container: LinearLayout = binding.container
        val title: TextView = binding.title
    }

    inner class SmartAlbumItemViewHolder(binding: ItemSmartAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val thumbImage: ImageView = binding.thumbImage
        private val albumTitle: TextView = binding.albumTitle
        private val albumCount: TextView = binding.albumCount
        fun setInfo(id: Long, inTeamLib: Boolean, title: String, count: Int) {
            albumTitle.text = title
            setAlbumCount(count)
            // Each bind replaces the listener, so the click always uses this row's id and title;
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from the injected Context even when it
            // is not an activity.
            itemView.setOnClickListener {
                val intent = SmartAlbumContentActivity.getIntent(
                    context,
                    smartAlbumProvider.currentType,
                    id,
                    inTeamLib,
                    title
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }

        private fun setAlbumCount(count: Int) {
            // Tag albums use the shared item-count formatter. Other types show the singular string
            // for a count of 0 or 1 and the formatted string otherwise, so a count of 5 gives
            // str_photo_count filled with 5.
            val countText: CharSequence = if (smartAlbumProvider.currentType == AlbumRepository.SmartAlbumType.TAG) {
                albumCount.context.getItemCountString(count)
            } else {
                if (count <= 1) {
                    albumCount.context.getString(R.string.str_photo_count_single)
                } else {
                    albumCount.context.getString(R.string.str_photo_count, count)
                }
            }
            albumCount.text = countText
        }

        fun setCover(coverItem: AlbumCoverItem) {
            thumbBindingHelper.bindSmartAlbumCover(thumbImage, smartAlbumProvider.currentType, coverItem)
        }

    }

    fun initProvider(provider: SmartAlbumProvider) {
        smartAlbumProvider = provider
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeader(position)) {
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

    override fun isFullSpan(position: Int): Boolean {
        return getItemViewType(position) == TYPE_HEADER
    }

    override fun getSpanIndex(position: Int, spanCount: Int): Int {
        return if (isFullSpan(position)) {
            0
        } else {
            (position - (smartAlbumProvider.getHeaderIndex(position) + 1)) % spanCount
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            val headerBinding = ItemSmartAlbumHeaderBinding.inflate(layoutInflater, parent, false)
            SmartAlbumHeaderViewHolder(headerBinding)
        } else {
            val itemBinding = ItemSmartAlbumBinding.inflate(layoutInflater, parent, false)
            SmartAlbumItemViewHolder(itemBinding)
        }
    }

    override fun getItemCount(): Int {
        return smartAlbumProvider.smartAlbumList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Any = smartAlbumProvider.smartAlbumList[position]
        // A header holder binds only when its entry is a header, and any other pairing is left
        // unbound. GeocodingTable is checked before ISmartAlbumBaseInfo so that it shows
        // displayName; other base entries show name, or an empty string when it is null.
        if (holder is SmartAlbumHeaderViewHolder && item is SmartGeoAlbumHeader) {
            setupHeader(holder, item, position)
        } else if (holder is SmartAlbumItemViewHolder) {
            if (item is GeocodingTable) {
                val item1 = item as GeocodingTable
                holder.setInfo(item1.id, item1.inTeamLib, item1.displayName, item1.itemCount)
                holder.setCover(AlbumCoverItem.fromSmartAlbumBaseTable(item1 as ISmartAlbumBaseInfo))
            } else if (item is ISmartAlbumBaseInfo) {
                val item1 = item as ISmartAlbumBaseInfo
                holder.setInfo(item1.id, item1.inTeamLib, item1.name ?: "", item1.itemCount)
                holder.setCover(AlbumCoverItem.fromSmartAlbumBaseTable(item1))
            }
        }
    }

    private fun setupHeader(holder: SmartAlbumHeaderViewHolder, item: SmartGeoAlbumHeader, position: Int) {
        holder.title.setText(item.title)
        // The first row gets no top margin and later headers get 16dp; the cast requires the
        // container's layout params to be FrameLayout params, and they are changed in place.
        val topMargin = if (position == 0) 0f else 16f
        val layoutParams = holder.container
            .layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(0, Utils.dp2px(topMargin, context), 0, 0)
    }

    private fun isHeader(position: Int): Boolean {
        // Sections are defined solely by where header objects sit in the provider's list.
        return smartAlbumProvider.smartAlbumList[position] is SmartGeoAlbumHeader
    }

}
