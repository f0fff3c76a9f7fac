/*
 * Shows an album grid in a RecyclerView: an optional horizontal smart-album row at position 0,
 * then an optional filter panel, then either one normal cell per album or a single empty-state
 * row. Every position and the item count are worked out again on each call from the
 * AlbumProvider's flags, so a change in the provider shows only after a notify call. initProvider
 * must run before the adapter is used, because albumProvider is lateinit. Clicks on album cells go
 * into a PublishSubject, and subscribeClick turns them into activity launches. The
 * FastScrollSpanSizeLookup methods make every row except a normal album span the full width.
 */
package com.zalvono.projectkailash.ui.album

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemAlbumEmptyViewBinding
import com.zalvono.projectkailash.databinding.ItemAlbumFilterPanelBinding
import com.zalvono.projectkailash.databinding.ItemAlbumNormalBinding
import com.zalvono.projectkailash.databinding.ItemAlbumSmartListBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.item.SmartAlbumCoverItem
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.ui.SharingInfoHelper
import com.zalvono.projectkailash.ui.album.AlbumEmptyViewHolder.OnAddButtonCallback
import com.zalvono.projectkailash.ui.album.AlbumFilterPanelViewHolder.OnFilterButtonCallback
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.getItemCountString
import com.zalvono.projectkailash.util.toInt
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class AlbumAdapter @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val thumbBindingHelper: ThumbBindingHelper,
    private val smartAlbumCoverAdapter: SmartAlbumCoverAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FastScrollGridLayoutManager.FastScrollSpanSizeLookup {
    /**
     * Read live by the position methods, so every flag and list here must stay the same between
     * notify calls.
     */
    interface AlbumProvider {
        val albumList: List<AlbumTable>
        /**
         * Chooses which AlbumContentActivity intent subscribeClick builds.
         */
        fun openFrom(): Int = OPEN_FROM_ALBUM_TAB
        val smartAlbumCoverList: List<SmartAlbumCoverItem>
            get() = emptyList()
        val isNeedShowSmartAlbumCover: Boolean
            get() = false
        val isSupportSorting: Boolean
            get() = false
        val isNeedShowAlbumFilter: Boolean
            get() = false
        val isLoadingComplete: Boolean
            get() = false
    }

    companion object {
        private const val TYPE_SMART = 0
        private const val TYPE_NORMAL = 1
        private const val TYPE_EMPTY = 2
        private const val TYPE_FILTER_PANEL = 3

        const val OPEN_FROM_ALBUM_TAB = 0
        const val OPEN_FROM_SHARING_TAB = 1

        /**
         * Four distinct constants, so this is 4.
         */
        val VIEW_TYPE_COUNT = setOf(TYPE_SMART, TYPE_NORMAL, TYPE_EMPTY, TYPE_FILTER_PANEL).size
    }

    /**
     * Emits the clicked album; clicks made while nothing is subscribed are lost.
     */
    private val onClickSubject: PublishSubject<AlbumTable> = PublishSubject.create()

    private lateinit var albumProvider: AlbumProvider
    private var onEmptyAddButtonCallback: OnAddButtonCallback? = null
    private var onFilterButtonCallback: OnFilterButtonCallback? = null

    /**
     * The empty row needs a registered add-button callback, an empty album list and finished
     * loading; without the callback an empty list shows no rows beyond the headers.
     */
    private val isNeedShowEmptyView: Boolean
        get() = onEmptyAddButtonCallback != null &&
                albumProvider.albumList.isEmpty() &&
                albumProvider.isLoadingComplete

    /**
     * The caller owns the returned Disposable and must dispose it to stop launching activities. A
     * null passphrase is passed on as an empty string.
     */
    fun subscribeClick(context: Context): Disposable = onClickSubject.subscribe { table ->
        val intent = if (albumProvider.openFrom() == OPEN_FROM_SHARING_TAB) {
            AlbumContentActivity.getNormalAlbumIntentFromSharingTab(
                context, table.id, table.isSharedWithMe, table.passphrase ?: ""
            )
        } else {
            AlbumContentActivity.getNormalAlbumIntent(
                context, table.id, table.isSharedWithMe, table.passphrase ?: ""
            )
        }
        // Lets startActivity work when the context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Calling this again swaps the provider and callbacks but does not notify, so the caller must
     * refresh the list itself.
     */
    fun initProvider(
        provider: AlbumProvider,
        emptyAddButtonCallback: OnAddButtonCallback? = null,
        filterBarCallback: OnFilterButtonCallback? = null
    ) {
        albumProvider = provider
        onEmptyAddButtonCallback = emptyAddButtonCallback
        onFilterButtonCallback = filterBarCallback
    }

    /**
     * Trace with both headers shown: position 0 is TYPE_SMART and position 1 (smartAlbumListSize()
     * is 1) is TYPE_FILTER_PANEL. Without the smart row, the filter panel moves to position 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (isNeedShowSmartAlbumCover() && position == 0) {
            return TYPE_SMART
        }
        if (isNeedShowAlbumFilter() && position == smartAlbumListSize()) {
            return TYPE_FILTER_PANEL
        }
        // While the empty view is shown there is exactly one remaining position, because
        // getItemCount adds one row and the album list is empty.
        return if (isNeedShowEmptyView) TYPE_EMPTY else TYPE_NORMAL
    }

    override fun isFullSpan(position: Int) = getItemViewType(position) != TYPE_NORMAL
    /**
     * Example with both headers and spanCount 3: position 5 gives normal index 3, so span index 0,
     * the start of the second grid row.
     */
    override fun getSpanIndex(position: Int, spanCount: Int): Int = if (isFullSpan(position)) 0 else normalListIndex(position) % spanCount

    /**
     * Removes the header rows so the result indexes albumList directly.
     */
    private fun normalListIndex(position: Int): Int = position - smartAlbumListSize() - albumFilterSize()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SMART -> SmartAlbumListViewHolder(ItemAlbumSmartListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_NORMAL -> NormalAlbumViewHolder(ItemAlbumNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_FILTER_PANEL -> AlbumFilterPanelViewHolder(ItemAlbumFilterPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> AlbumEmptyViewHolder(ItemAlbumEmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false), onEmptyAddButtonCallback)
        }
    }

    /**
     * With 10 albums and both headers this gives 12; with an empty, fully loaded list it gives 0 +
     * 1 + 1 + 1 = 3.
     */
    override fun getItemCount(): Int = albumProvider.albumList.size + smartAlbumListSize() + albumFilterSize() + isNeedShowEmptyView.toInt()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SmartAlbumListViewHolder -> {
                // The first bind attaches the injected smartAlbumCoverAdapter with a horizontal
                // layout, and later binds only refresh it. That one instance backs the single
                // smart row.
                val adapter = holder.smartAlbumList.adapter
                if (adapter == null) {
                    val layoutManager = LinearLayoutManager(holder.smartAlbumList.context, LinearLayoutManager.HORIZONTAL, false)
                    holder.smartAlbumList.run {
                        smartAlbumCoverAdapter.initProvider(albumProvider)
                        this.adapter = smartAlbumCoverAdapter
                        this.layoutManager = layoutManager
                    }
                } else {
                    smartAlbumCoverAdapter.notifyDataSetChanged()
                }
            }
            is NormalAlbumViewHolder -> {
                // Valid only for TYPE_NORMAL positions, where normalListIndex falls within
                // albumList.
                val item = albumProvider.albumList[normalListIndex(position)]
                holder.setupItem(item)
                // Replaced on each bind, so the click always sends the album bound most recently.
                holder.itemView.setOnClickListener { onClickSubject.onNext(item) }
            }
            is AlbumEmptyViewHolder -> holder.setImageMarginTop(
                if (albumProvider.isNeedShowSmartAlbumCover) {
                    R.dimen.empty_album_image_margin_top
                } else {
                    R.dimen.empty_album_image_margin_top_no_smart_album
                }
            )
            is AlbumFilterPanelViewHolder -> holder.onBindViewHolder(
                albumProvider.isSupportSorting,
                preferenceManager.albumFilterBy,
                onFilterButtonCallback
            )
        }
    }

    /**
     * The position is an index in the smart cover list, not in this adapter.
     */
    fun notifySmartAlbumCoverItemChange(position: Int) {
        smartAlbumCoverAdapter.notifyItemChanged(position)
    }

    /**
     * One row when the smart cover row is shown, none otherwise; this matches the position 0 check
     * in getItemViewType.
     */
    private fun smartAlbumListSize() = albumProvider.isNeedShowSmartAlbumCover.toInt()
    private fun albumFilterSize() = isNeedShowAlbumFilter().toInt()

    private fun isNeedShowSmartAlbumCover() = albumProvider.isNeedShowSmartAlbumCover
    private fun isNeedShowAlbumFilter() = albumProvider.isNeedShowAlbumFilter

    private inner class SmartAlbumListViewHolder(binding: ItemAlbumSmartListBinding) : RecyclerView.ViewHolder(binding.root) {
        val smartAlbumList: RecyclerView = binding.smartAlbumList
    }

    private inner class NormalAlbumViewHolder(binding: ItemAlbumNormalBinding) : RecyclerView.ViewHolder(binding.root) {

        private val thumbContainer = binding.thumbContainer
        private val thumbImage = binding.thumbImage
        private val title = binding.albumTitle
        private val itemCount = binding.albumCount
        private val sharingHelper = SharingInfoHelper(binding.sharingInfoLayout)
        private val emptyIcon = binding.emptyIcon

        init {
            // Clips the thumbnail to the container's outline.
            thumbContainer.clipToOutline = true
        }

        fun setupItem(item: AlbumTable) {
            val context = itemView.context
            title.text = item.name
            // Conditional albums show a fixed label instead of an item count.
            itemCount.text = if (item.realType.isCondition) context.getString(R.string.str_conditional_album) else context.getItemCountString(item.itemCount)

            // Conditional albums get a cover even with zero items; other empty albums get the
            // placeholder.
            if (item.itemCount > 0 || item.realType.isCondition) {
                thumbBindingHelper.bindAlbumCover(thumbImage, emptyIcon, item, ThumbSize.XL)
            } else {
                thumbBindingHelper.bindEmptyPlaceHolder(thumbImage, emptyIcon)
            }

            sharingHelper.bindAlbumItem(item)
        }
    }
}
