/*
 * Displays a grid of albums: smart album covers, regular or shared-with-me albums, and placeholder
 * cells for any item that is neither kind. getItemViewType picks a view type from the item's
 * class, the isSharedWithMe flag and the position. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder dispatches on the holder's class to fill it and attach a click
 * handler. isSharedWithMe is shared state read by both type selection and placeholder inflation,
 * so it should be set before items are submitted.
 */
package com.zalvono.projectkailash.ui.album.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemAlbumSmartBinding
import com.zalvono.projectkailash.datasource.items.AlbumItem
import com.zalvono.projectkailash.datasource.items.IAlbumItem
import com.zalvono.projectkailash.datasource.items.SmartAlbumCoverItem
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.ui.OnItemClickListener
import com.zalvono.projectkailash.ui.photos.DummyViewHolder
import com.zalvono.projectkailash.util.AlbumCoverUrlComposer
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.CoverCollageView
import javax.inject.Inject

/**
 * Album cover thumbnail URLs come from the injected urlComposer. List diffing is delegated to
 * IAlbumItem.ItemDiffCallback.
 */
class AlbumAdapter @Inject constructor(
    private val urlComposer: AlbumCoverUrlComposer
) : ListAdapter<IAlbumItem, RecyclerView.ViewHolder>(IAlbumItem.ItemDiffCallback()) {

    companion object {
        /**
         * Serves as the grid column count and as the length of the first row when choosing
         * placeholder layouts.
         */
        private const val SPAN_SIZE = 5
        private const val VIEW_TYPE_SMART_ALBUM = 1
        private const val VIEW_TYPE_NORMAL_ALBUM = 2
        private const val VIEW_TYPE_SHARED_WITH_ME_ALBUM = 3
        private const val VIEW_TYPE_DUMMY_ALBUM = 4
        private const val VIEW_TYPE_DUMMY_SMART_ALBUM = 5
    }

    private var onItemClickListener: OnItemClickListener<IAlbumItem>? = null

    /**
     * Only the first item is inspected; on an empty list getOrNull returns null, so this is false.
     */
    private val hasSmartAlbum
        get() = currentList.getOrNull(0) is SmartAlbumCoverItem

    val spanSize: Int = SPAN_SIZE

    fun setOnItemClickListener(listener: OnItemClickListener<IAlbumItem>) {
        onItemClickListener = listener
    }

    /**
     * Setting this triggers no notify call, so rows already laid out keep their previous view type
     * and layout until they are rebound or recreated.
     */
    private var isSharedWithMe = false

    fun setIsSharedWithMe(isSharedWithMe: Boolean) {
        this.isSharedWithMe = isSharedWithMe
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_SMART_ALBUM -> {
                val binding = ItemAlbumSmartBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                SmartAlbumViewHolder(binding)
            }
            VIEW_TYPE_NORMAL_ALBUM -> {
                val view = inflater.inflate(
                    R.layout.item_album_normal,
                    parent,
                    false
                )
                NormalAlbumViewHolder(view)
            }
            VIEW_TYPE_SHARED_WITH_ME_ALBUM -> {
                val view = inflater.inflate(
                    R.layout.item_album_shared_with_me,
                    parent,
                    false
                )
                SharedWithMeAlbumViewHolder(view)
            }
            VIEW_TYPE_DUMMY_SMART_ALBUM -> {
                val view = inflater.inflate(
                    R.layout.item_dummy_album_smart,
                    parent,
                    false
                )
                DummySmartAlbumViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(
                    if (isSharedWithMe) R.layout.item_dummy_album_shared_with_me else R.layout.item_dummy_album_normal,
                    parent,
                    false
                )
                DummyAlbumViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // AbstractAlbumViewHolder covers both normal and shared-with-me holders, and
        // DummyViewHolder covers both placeholder holders. The safe casts mean a mismatched item
        // binds as null and the holder's bind returns without changing the view.
        when (holder) {
            is AbstractAlbumViewHolder -> {
                holder.bind(item as? AlbumItem)
                // The click handler is replaced on every bind so it captures the current item. The
                // listener field is read at click time, so a listener set after binding still
                // receives clicks.
                holder.itemView.setOnClickListener {
                    onItemClickListener?.onItemClick(item!!)
                }
            }
            is SmartAlbumViewHolder -> {
                holder.bind(item as? SmartAlbumCoverItem)
                holder.itemView.setOnClickListener {
                    onItemClickListener?.onItemClick(item!!)
                }
            }
            is DummyViewHolder -> {
                holder.onBindViewHolder(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Example with a SmartAlbumCoverItem at position 0 and spanSize 5: a placeholder at
        // position 3 gets VIEW_TYPE_DUMMY_SMART_ALBUM, while one at position 5 gets
        // VIEW_TYPE_DUMMY_ALBUM.
        return when {
            item is SmartAlbumCoverItem -> VIEW_TYPE_SMART_ALBUM
            item is AlbumItem -> {
                if (isSharedWithMe) {
                    VIEW_TYPE_SHARED_WITH_ME_ALBUM
                } else {
                    VIEW_TYPE_NORMAL_ALBUM
                }
            }
            // Placeholders in the first row use the smart album layout when smart albums are shown
            position < spanSize && hasSmartAlbum -> VIEW_TYPE_DUMMY_SMART_ALBUM
            else -> VIEW_TYPE_DUMMY_ALBUM
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Only VerticalGridView receives the column count here; any other RecyclerView must be
        // given a layout manager elsewhere.
        if (recyclerView is VerticalGridView) {
            recyclerView.setNumColumns(spanSize)
        }
        super.onAttachedToRecyclerView(recyclerView)
    }

    private abstract inner class AbstractAlbumViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        private val thumbImage: ShapeableImageView = view.findViewById(R.id.iv_thumb)
        private val title: TextView = view.findViewById(R.id.title)
        private val description: TextView = view.findViewById(R.id.description)
        private val sharingInfo: ImageView = view.findViewById(R.id.sharing_info)

        /**
         * A null item returns early, leaving whatever the recycled view last showed.
         */
        open fun bind(item: AlbumItem?) {
            item ?: return
            val context = itemView.context
            Glide.with(thumbImage.context)
                .load(Uri.parse(urlComposer.getThumbUrl(item, ThumbSize.XL)))
                .dontAnimate()
                .placeholder(R.drawable.thumb_placeholder)
                .apply(RequestOptions().centerCrop())
                .into(thumbImage)

            title.text = item.name

            // Conditional albums show a fixed label instead of an item count; otherwise the count
            // is substituted into the format string.
            description.text = when {
                item.realType.isCondition -> {
                    context.getString(R.string.str_conditional_album)
                }
                else -> {
                    context.getString(R.string.str_items_count_desc).format(item.itemCount)
                }
            }

            sharingInfo.apply {
                // The indicator is never shown for albums shared with the current user. Otherwise
                // it appears when the album is shared, password-protected, or has an expiration,
                // and AlbumItem picks the icon.
                val hasSharingInfo = !item.isSharedWithMe && (item.isShared || item.enablePassword || item.hasExpiration)
                visibility = hasSharingInfo.toVisibility()
                if (hasSharingInfo) {
                    setImageResource(AlbumItem.getSharingIndicatorRes(item))
                }
            }
        }
    }

    private inner class NormalAlbumViewHolder(view: View) : AbstractAlbumViewHolder(view)

    private inner class SharedWithMeAlbumViewHolder(
        view: View
    ) : AbstractAlbumViewHolder(view) {

        private val owner: TextView = view.findViewById(R.id.owner)

        /**
         * Returning before super.bind means a null item leaves both the base fields and the owner
         * label unchanged.
         */
        override fun bind(item: AlbumItem?) {
            item ?: return
            super.bind(item)
            owner.apply {
                val shouldShowOwner = item.isSharedWithMe
                if (shouldShowOwner) {
                    visibility = View.VISIBLE
                    text = item.ownerName
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    private inner class SmartAlbumViewHolder(binding: ItemAlbumSmartBinding) : RecyclerView.ViewHolder(binding.root) {
        private val cover = binding.coverCollage
        private val emptyIcon = binding.emptyIcon
        private val title = binding.albumName

        fun bind(item: SmartAlbumCoverItem?) {
            item ?: return
            title.text = item.type.getDisplayName(title.context)
            // Person albums keep every collage entry; other types keep only entries where
            // isSmReady is true. A null collage becomes an empty list, which shows the type's
            // empty icon.
            val thumbs = when {
                item.type.isPerson() -> {
                    item.coverCollage
                }
                else -> {
                    item.coverCollage?.filter {
                        it.isSmReady()
                    }
                }
            }.orEmpty().map {
                urlComposer.composeSmartAlbumThumbUrl(item.type, it)
            }
            cover.bindImages(thumbs)
            emptyIcon.apply {
                if (thumbs.isEmpty()) {
                    val icon = item.type.emptyIconResource
                    setImageResource(icon)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun CoverCollageView.bindImages(urls: List<String>) {
        // The preview is sized to the full URL count, but at most four images are loaded. For
        // example, 6 URLs call setPreviewSize(6) and load only indices 0 to 3.
        setPreviewSize(urls.size)
        urls.take(4).forEachIndexed { index, url ->
            Glide.with(context)
                .load(Uri.parse(url))
                .dontAnimate()
                .placeholder(R.drawable.thumb_placeholder)
                .apply(RequestOptions().centerCrop())
                .into(getPreviewDraweeView(index))
        }
    }

    /**
     * The two placeholder holders add nothing to DummyViewHolder; separate classes keep the two
     * placeholder layouts in distinct holder types for recycling.
     */
    private inner class DummyAlbumViewHolder(view: View) : DummyViewHolder(view)

    private inner class DummySmartAlbumViewHolder(view: View) : DummyViewHolder(view)
}
