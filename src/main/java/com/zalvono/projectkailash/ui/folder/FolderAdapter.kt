/*
 * Shows one folder's subfolders and photos in a grid, with a section header before each group, for
 * a RecyclerView. Content, permissions and the chooser modes come from a FolderProvider, so
 * initProviders must run before the adapter is laid out. Item clicks and long clicks push adapter
 * positions into two PublishSubjects. The callbacks from subscribeClick and subscribeLongClick
 * then enter a folder, open the lightbox, or change the selection in the SelectionModeManager data
 * source chosen by key(). Selection changes redraw only the affected rows through payload rebinds,
 * and the span lookups make headers full-width and derive each cell's column from its position.
 */
package com.zalvono.projectkailash.ui.folder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemFolderGridBinding
import com.zalvono.projectkailash.databinding.ItemFolderHeaderBinding
import com.zalvono.projectkailash.databinding.ItemFolderImageBinding
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.item.AccessPermission
import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScopeProvider
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionParam
import com.zalvono.projectkailash.ui.SharingInfoHelper
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxFolderItem
import com.zalvono.projectkailash.ui.selectionmode.ImageSelectionModeActivity
import com.zalvono.projectkailash.ui.timeline.ItemViewHolder
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.ICanDragSelection
import com.zalvono.projectkailash.widget.MyDragSelectListener
import com.zalvono.projectkailash.widget.ToggleImageView
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Both the selection manager and the thumbnail helper are injected, but the adapter does nothing
 * useful until initProviders supplies the provider and the drag listener.
 */
class FolderAdapter @Inject constructor(override val selectionModeManager: SelectionModeManager,
                                        private val thumbBindingHelper: ThumbBindingHelper)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ICanDragSelection, FastScrollGridLayoutManager.FastScrollSpanSizeLookup, SelectionModeScope {

    companion object {
        /**
         * Payload tags passed to notifyItemChanged so that onBindViewHolder can redraw only the
         * checkbox or only the thumbnail.
         */
        const val PAYLOAD_ITEM_CHECKBOX = "payload_item_checkbox"
        const val PAYLOAD_ITEM_INDICATOR = "payload_item_indicator"

        private const val TYPE_FOLDER_HEADER = 0
        private const val TYPE_FOLDER = 1
        private const val TYPE_PHOTO_HEADER = 2
        private const val TYPE_PHOTO = 3
        /**
         * Counts the distinct view-type values, which is 4 here, because the set collapses
         * duplicates; giving two types the same number would quietly lower the count.
         */
        val VIEW_TYPE_COUNT = setOf(TYPE_FOLDER_HEADER, TYPE_FOLDER, TYPE_PHOTO_HEADER, TYPE_PHOTO).size
    }

    /**
     * Emits the holder's adapter position on each click; a PublishSubject drops any events emitted
     * before subscribeClick or subscribeLongClick subscribes.
     */
    private val onClickSubject = PublishSubject.create<Int>()
    private val onLongClickSubject = PublishSubject.create<Int>()
    /**
     * Reading either lateinit field before initProviders throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var folderProvider: FolderProvider
    private lateinit var dragSelectListener: MyDragSelectListener

    /**
     * For a folder in photo chooser mode, the folder is entered only while isFolderEnabled allows
     * it; otherwise it is toggled during selection or entered. For a photo that the folder allows
     * to be selected, it is toggled during selection; otherwise the lightbox opens at a photo-only
     * index. That index is the full-content position minus the subfolder count, so a full-content
     * position of 5 with 3 subfolders opens index 2.
     */
    fun subscribeClick(context: Context): Disposable {
        return onClickSubject.subscribe { position ->
            val item = folderProvider.folderContent.getItemFromHeaderList(position)
            if (item is FolderTable) {
                if (folderProvider.isInPhotoChooserMode) {
                    if (isFolderEnabled()) {
                        folderProvider.enterFolder(item, position)
                    }
                } else {
                    if (selectionModeManager.isSelecting(key())) {
                        toggleImageItem(position)
                    } else {
                        folderProvider.enterFolder(item, position)
                    }
                }
            } else if (item is TimelineImage && !disallowSelectPhotoInFolder()) {
                if (selectionModeManager.isSelecting(key())) {
                    toggleImageItem(position)
                } else {
                    val absolutePosition = folderProvider.folderContent.getItemPositionOfFullContent(position)
                    folderProvider.enterLightbox(context, absolutePosition - folderProvider.folderContent.subfolderList.size, true)
                }
            }
        }
    }

    /**
     * Long clicks do nothing in single chooser mode. Otherwise an ImageSelectionModeActivity that
     * is not yet selecting enters selection mode first, and a drag selection then starts from the
     * pressed position.
     */
    fun subscribeLongClick(context: Context): Disposable {
        return onLongClickSubject.subscribe { position ->

            if (folderProvider.isInSingleChooserMode) {
                return@subscribe
            }

            if (context is ImageSelectionModeActivity && !context.isSelecting()) {
                context.enterSelectionMode(context.key())
            }

            startDragSelection(position)
        }
    }

    /**
     * Must be called before the RecyclerView asks for item counts or view types, because every
     * override reads folderProvider.
     */
    fun initProviders(provider: FolderProvider, listener: MyDragSelectListener) {
        folderProvider = provider
        dragSelectListener = listener
    }

    /**
     * The item type is checked first, so only positions that hold no item fall through to the
     * headers. With subfolders A and B the rows are 0 folder header, 1 A, 2 B, 3 photo header,
     * then photos; with no subfolders, position 0 is the photo header.
     */
    override fun getItemViewType(position: Int): Int {
        val item = folderProvider.folderContent.getItemFromHeaderList(position)
        return when {
            item is FolderTable -> TYPE_FOLDER
            item is TimelineImage -> TYPE_PHOTO
            isSubFolderExists() && position == 0 -> TYPE_FOLDER_HEADER
            else -> TYPE_PHOTO_HEADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)

        // Each header's title is fixed when its holder is created, which works because each header
        // type has exactly one title; unknown types fall back to a photo holder.
        return when(viewType) {
            TYPE_FOLDER -> FolderViewHolder(ItemFolderGridBinding.inflate(layoutInflater, parent, false))

            TYPE_FOLDER_HEADER -> {
                HeaderViewHolder(ItemFolderHeaderBinding.inflate(layoutInflater, parent, false), context.getString(R.string.str_folders))
            }
            TYPE_PHOTO_HEADER -> {
                HeaderViewHolder(ItemFolderHeaderBinding.inflate(layoutInflater, parent, false), context.getString(R.string.str_photos))
            }
            TYPE_PHOTO -> PhotoViewHolder(ItemFolderImageBinding.inflate(layoutInflater, parent, false))
            else -> PhotoViewHolder(ItemFolderImageBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun getItemCount(): Int {
        // The count includes the header rows, so positions here are header-list positions, not
        // content indexes.
        return folderProvider.folderContent.sizeWithHeader
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = folderProvider.folderContent.getItemFromHeaderList(position)
        // Tracks whether a payload was handled; if none was, the call falls back to a full bind.
        var isSpecialPayload = false
        if (payloads.contains(PAYLOAD_ITEM_CHECKBOX)) {
            if (holder is FolderViewHolder && item is FolderTable) {
                bindFolderCheckBox(holder, item)
                isSpecialPayload = true
            } else if (holder is PhotoViewHolder && item is TimelineImage) {
                bindItemCheckBox(holder, item)
                isSpecialPayload = true
            }
        }

        if (payloads.contains(PAYLOAD_ITEM_INDICATOR)) {
            if (holder is PhotoViewHolder && item is TimelineImage) {
                // An indicator payload rebinds the thumbnail only for photos where isSmAmeDefect()
                // is true; for other photos, the full bind runs instead.
                if (item.isSmAmeDefect()) {
                    bindItemThumb(holder, item)
                    isSpecialPayload = true
                }
            }
        }

        if (!isSpecialPayload) {
            // The base implementation forwards to the two-argument onBindViewHolder, giving a full
            // bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = folderProvider.folderContent.getItemFromHeaderList(position)
        if (holder is FolderViewHolder && item is FolderTable) {
            holder.folderName.text = item.folderName
            holder.setCover(item)

            // The listener reads adapterPosition at click time instead of capturing position, so
            // the emitted value still matches the row after items move.
            holder.itemView.setOnClickListener { onClickSubject.onNext(holder.adapterPosition) }
            holder.itemView.setOnLongClickListener {
                onLongClickSubject.onNext(holder.adapterPosition)
                true
            }
            bindFolderCheckBox(holder, item)
        } else if (holder is PhotoViewHolder && item is TimelineImage) {
            bindItemThumb(holder, item)

            // The mask covers photos that cannot be selected because the folder has no download
            // permission in photo chooser mode.
            holder.disableMask.visibility = disallowSelectPhotoInFolder().toVisibility()

            holder.itemView.setOnClickListener { onClickSubject.onNext(holder.adapterPosition) }

            holder.itemView.setOnLongClickListener {
                onLongClickSubject.onNext(holder.adapterPosition)
                true
            }

            bindItemCheckBox(holder, item)
            holder.setImageInfo(item.type, item.duration)
            holder.filename.text = item.fileName
        }
    }

    /**
     * The checkbox and overlays are refreshed only while selecting, and never in photo chooser
     * mode, where folders show no checkbox; the enabled cover is refreshed every time.
     */
    private fun bindFolderCheckBox(holder: FolderViewHolder, item: FolderTable) {
        val dataSource = selectionModeManager.provideDataSource(key())
        holder.setIsSelecting(dataSource.isSelecting, item.thumbnailCoverList.isEmpty())

        if (dataSource.isSelecting) {
            if (!folderProvider.isInPhotoChooserMode) {
                holder.setChecked(dataSource.contains(item), item.thumbnailCoverList.isEmpty())
            }
        }

        holder.setEnabled(isFolderEnabled())
    }

    /**
     * In photo chooser mode, selecting even one photo disables every folder, which is why
     * notifyCheckedChanged refreshes the folder rows when a photo changes.
     */
    private fun isFolderEnabled(): Boolean {
        val dataSource = selectionModeManager.provideDataSource(key())

        return !folderProvider.isInPhotoChooserMode // Make folder enabled in SelectionMode in normal case
                || dataSource.selectedItemCount == 0 // Make folder enabled in ChooserMode if images have not been selected yet.
    }

    private fun bindItemCheckBox(holder: PhotoViewHolder, item: TimelineImage) {
        val dataSource = selectionModeManager.provideDataSource(key())
        // The checkbox appears only when selection mode is on and the folder allows photos to be
        // selected.
        holder.setIsSelecting(!disallowSelectPhotoInFolder() && dataSource.isSelecting)

        if (dataSource.isSelecting) {
            holder.setChecked(dataSource.contains(item))
        }
    }

    private fun bindItemThumb(holder: ItemViewHolder, item: TimelineImage) {
        thumbBindingHelper.bindItem(holder.thumbImage, holder.errorIndicator, item)
        // The contribution carries the current folder id and its download permission; notify =
        // true is passed through unchanged to contributeThumb.
        val thumbParam = ThumbContributionParam(folderId = folderProvider.folderId, folderPermission = folderProvider.currentFolderPermission.download)
        thumbBindingHelper.contributeThumb(item, thumbParam, holder.errorIndicator, notify = true)
    }

    /**
     * In single chooser mode, the previously selected item is read before toggling, because
     * toggleSelectedItemSingle replaces it and returns its old position. That row is refreshed
     * only when the position is 0 or more and an item existed. In every mode, the pressed row is
     * refreshed afterwards.
     */
    private fun toggleImageItem(position: Int) {
        val dataSource = selectionModeManager.provideDataSource(key())
        folderProvider.folderContent.getItemFromHeaderList(position)?.let { item ->
            // 在單選模式下，清除其他已選取的照片
            if (folderProvider.isInSingleChooserMode) {
                val preSelectedItem = dataSource.getSelectedImageList().getOrNull(0)
                val preSelectedPosition = dataSource.toggleSelectedItemSingle(item, position)
                // 前一個被選中的照片，將其 checkbox 設為 unchecked
                if (preSelectedPosition >= 0 && preSelectedItem != null) {
                    notifyCheckedChanged(preSelectedItem, preSelectedPosition)
                }
            } else {
                dataSource.toggleSelectedItem(item)
            }
            notifyCheckedChanged(item, position)
        }
    }

    /**
     * Flips the pressed item's selection, refreshes its row, then hands the drag listener the
     * state from before the flip. In photo chooser mode this happens only for photos in a folder
     * with download permission.
     */
    override fun startDragSelection(position: Int) {
        val dataSource = selectionModeManager.provideDataSource(key())
        if (folderProvider.isInSingleChooserMode) return

        // In Chooser mode only photos of a downloadable folder can be selected
        if (folderProvider.isInPhotoChooserMode) {
            if (folderProvider.folderContent.getItemFromHeaderList(position) !is TimelineImage) return
            if (!folderProvider.currentFolderPermission.download) {
                return
            }
        }

        folderProvider.folderContent.getItemFromHeaderList(position)?.let { item ->
            val selected = dataSource.contains(item)
            dataSource.setSelected(listOf(item), !selected)
            notifyCheckedChanged(item, position)
            dragSelectListener.startDragSelection(position, selected)
        }
    }

    /**
     * Headers take a full row, and every other cell takes one span.
     */
    override fun isFullSpan(position: Int): Boolean {
        return when(getItemViewType(position)) {
            TYPE_FOLDER_HEADER, TYPE_PHOTO_HEADER -> true
            else -> false
        }
    }

    /**
     * Headers return column 0. Folder columns count from position 1, the first row after the
     * folder header.
     */
    override fun getSpanIndex(position: Int, spanCount: Int): Int {
        return when(getItemViewType(position)) {

            TYPE_FOLDER -> {
                (position - 1) % spanCount
            }
            TYPE_PHOTO -> {
                val subFolderSize = folderProvider.folderContent.subfolderList.size
                // With subfolders, photos start after the folder header, the subfolders and the
                // photo header. With 3 subfolders and spanCount 4, position 7 gives (7 - 5) % 4 =
                // 2.
                val offset = if (isSubFolderExists()) subFolderSize + 2 else 1
                // Need to -1 since photo headers are at the beginning of each section,
                // it should not occupy left or right column.
                (position - offset) % spanCount
            }
            else -> 0
        }
    }

    /**
     * Always redraws the changed row with the checkbox payload.
     */
    private fun notifyCheckedChanged(item: IFolderItem, position: Int) {
        notifyItemChanged(position, PAYLOAD_ITEM_CHECKBOX)

        if (item is TimelineImage) {

            // Subfolder enabled state depends on the selected images, refresh the folder section.
            if (folderProvider.isInPhotoChooserMode && isSubFolderExists()) {
                // Redraws the folder header and every subfolder row, positions 0 through the
                // subfolder count, because folder enabled state depends on how many photos are
                // selected.
                notifyItemRangeChanged(0, folderProvider.folderContent.subfolderList.size + 1, PAYLOAD_ITEM_CHECKBOX)
            }
        }
    }

    private fun isSubFolderExists(): Boolean {
        return folderProvider.folderContent.subfolderList.isNotEmpty()
    }

    /**
     * True only in photo chooser mode when the current folder lacks download permission; outside
     * chooser mode, photos can always be selected.
     */
    private fun disallowSelectPhotoInFolder(): Boolean {
        return when {
            folderProvider.isInPhotoChooserMode -> {
                if (!folderProvider.currentFolderPermission.download) {
                    true
                } else {
                    false
                }
            }
            else -> {
                false
            }
        }
    }

    /**
     * Selection state is looked up in SelectionModeManager under the provider's key on every call,
     * not cached in the adapter.
     */
    override fun key(): SelectionModeManager.Mode {
        return folderProvider.key()
    }

    /**
     * Supplies the current folder's data, permissions and mode flags, and handles navigation into
     * folders and the lightbox.
     */
    interface FolderProvider : SelectionModeScopeProvider {
        val folderId: Long
        val folderContent: FolderContentItem
        val currentFolderPermission: AccessPermission
        val currentFolderIsRoot: Boolean
        val isInPhotoChooserMode: Boolean
        val isInSingleChooserMode: Boolean

        fun enterFolder(folder: FolderTable, enterPosition: Int = 0, silentWhenFail: Boolean = true)
        fun enterLightbox(context: Context, position: Int, newTask: Boolean, startingSlideshow: Boolean = false)
        fun showSharingIndicator(): Boolean
        /**
         * Builds the lightbox description from the folder id, the root flag and the download and
         * manage permissions.
         */
        fun getLightboxFolderItem(): LightboxFolderItem {
            return LightboxFolderItem(folderId,
                    currentFolderIsRoot,
                    currentFolderPermission.download,
                    currentFolderPermission.manage)
        }
    }

    /**
     * Inner class, so it can read folderProvider and thumbBindingHelper from the adapter.
     */
    inner class FolderViewHolder(binding: ItemFolderGridBinding) : RecyclerView.ViewHolder(binding.root) {
        val folderName: TextView = binding.folderName
        private val checkImageView: ToggleImageView = binding.check
        private val selectOverlay = binding.selectOverlay
        private val overlay = binding.imageOverlay
        private val coverCollage = binding.coverCollage
        private val emptyContainer = binding.emptyContainer
        private val emptyIcon = binding.emptyIcon
        private val disabledCover = binding.disabledCover
        private val sharingHelper = SharingInfoHelper(binding.sharingInfoLayout)

        /**
         * In photo chooser mode, every selection visual is hidden even while selecting. In normal
         * selection mode, the checkbox shows, and the select overlay appears only on folders that
         * have cover thumbnails; the checked overlay is left to setChecked.
         */
        fun setIsSelecting(isSelecting: Boolean, isThumbnailEmpty: Boolean) {
            if (isSelecting) {
                // In Chooser mode, we DO NOT want to show checkbox on Folder.
                // Just make coverCollage disabled, think of it as a normal ChooserActivity.
                if (folderProvider.isInPhotoChooserMode) {
                    checkImageView.visibility = View.GONE
                    overlay.visibility = View.GONE
                    selectOverlay.visibility = View.GONE
                } else {
                    checkImageView.visibility = View.VISIBLE
                    // 空資料夾不該出現 select overlay
                    selectOverlay.visibility = (!isThumbnailEmpty).toVisibility()
                }
            } else {
                checkImageView.visibility = View.GONE
                overlay.visibility = View.GONE
                selectOverlay.visibility = View.GONE
            }
        }

        /**
         * A checked folder shows the overlay; an unchecked folder with cover thumbnails shows the
         * select overlay.
         */
        fun setChecked(checked: Boolean, isThumbnailEmpty: Boolean) {
            checkImageView.isChecked = checked
            overlay.visibility = checked.toVisibility()
            // 空資料夾不該出現 select overlay
            selectOverlay.visibility = (!checked && !isThumbnailEmpty).toVisibility()
        }

        fun setEnabled(enabled: Boolean) {
            // The disabled cover is shown exactly when the folder is not enabled.
            disabledCover.visibility = (!enabled).toVisibility()
        }

        /**
         * Sharing info is bound only when the provider asks for it. With covers, the collage is
         * sized to the list and each preview slot is bound by index. With no covers, an
         * empty-state icon chosen by the sharing helper is shown instead.
         */
        fun setCover(item: FolderTable) {
            val list = item.thumbnailCoverList
            val hasCover = list.isNotEmpty()
            if (folderProvider.showSharingIndicator()) {
                sharingHelper.bindFolderItem(item, hasCover)
            }
            if (hasCover) {
                emptyContainer.visibility = View.GONE
                coverCollage.visibility = View.VISIBLE
                coverCollage.setPreviewSize(list.size)
                for (i in list.indices) {
                    thumbBindingHelper.bindFolderCover(coverCollage.getPreviewDraweeView(i), list[i], item.id)
                }
            } else {
                emptyContainer.visibility = View.VISIBLE
                emptyIcon.setImageResource(sharingHelper.bindFolderIcon(item, false))
                coverCollage.visibility = View.GONE
            }
        }
    }

    /**
     * Reuses the timeline item holder for the thumbnail and error indicator, adding a filename
     * label and the selection mask.
     */
    class PhotoViewHolder(binding: ItemFolderImageBinding) : ItemViewHolder(binding) {
        val filename = binding.photoFilename
        val disableMask = binding.thumbMask
    }

    class HeaderViewHolder(binding: ItemFolderHeaderBinding, title: String) : RecyclerView.ViewHolder(binding.root) {
        private val tvTitle: TextView = binding.title

        /**
         * The title is set once at creation, and onBindViewHolder never binds header holders.
         */
        init {
            tvTitle.text = title
        }
    }
}
