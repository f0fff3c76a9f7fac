/*
 * Shows a free-up-space preview grid of a banner row, section header rows and image cells, all
 * read from the handler's chunked list, which this adapter never stores. Selection state also
 * lives in the handler. Taps and long-presses change it, and the adapter then refreshes rows with
 * the checkbox payload so only the checkmarks are rebound. Long-presses pass through a subject
 * that the owner must subscribe to with subscribeLongClick before drag selection can start. The
 * span lookup makes non-image rows fill the full width and places each image by its offset after
 * its section header.
 */
package com.zalvono.projectkailash.freeupspace

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemFreeUpBannerBinding
import com.zalvono.projectkailash.databinding.ItemFreeUpHeaderBinding
import com.zalvono.projectkailash.databinding.ItemFreeUpImageBinding
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxActivity
import com.zalvono.projectkailash.util.DateUtil
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.toHumanReadableMagnitude
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.ICanDragSelection
import com.zalvono.projectkailash.widget.MyDragSelectListener
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.time.Instant
import java.time.ZoneOffset
import androidx.recyclerview.widget.RecyclerView

class FreeUpPreviewAdapter(private val freeUpSpaceHandler: FreeUpSpaceHandler,
                           private val thumbBindingHelper: ThumbBindingHelper,
                           private val onSortBtnClickCallback: OnSortBtnClickCallback) :
        RecyclerView.Adapter<AbsFreeUpPreviewViewHolder>(), ICanDragSelection, FastScrollGridLayoutManager.FastScrollSpanSizeLookup {

    companion object {
        private const val TYPE_BANNER = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2

        /**
         * Evaluates to 3, the number of distinct view type values; a repeated constant would not
         * raise the count.
         */
        val VIEW_TYPE_COUNT = setOf(TYPE_BANNER, TYPE_HEADER, TYPE_ITEM).size

        /**
         * Marks a partial rebind in which only checkbox states are refreshed and the thumbnail,
         * text and listeners stay as they are.
         */
        const val PAYLOAD_ITEM_CHECKBOX = "payload_item_checkbox"
    }

    /**
     * Read again on every access, so the adapter always sees the handler's current list, which
     * must match the last notify call.
     */
    private val mList: FreeUpSpaceHandler.FreeUpPreviewList
        get() = freeUpSpaceHandler.chunkedImageList

    private var dragSelectListener: MyDragSelectListener? = null
    /**
     * Carries the adapter position of a long-pressed cell; nothing reacts until subscribeLongClick
     * is called.
     */
    private val onLongClickSubject = PublishSubject.create<Int>()

    fun subscribeLongClick(): Disposable {
        // Switches to the UI scheduler because startDragSelection changes selection and calls
        // notifyItemChanged; the caller owns the returned Disposable.
        return onLongClickSubject.observeOn(SchedulerProvider.ui())
                .subscribe { position ->
                    startDragSelection(position)
                }
    }

    fun setDragSelectListener(listener: MyDragSelectListener) {
        this.dragSelectListener = listener
    }

    fun tearDown() {
        this.dragSelectListener = null
    }

    /**
     * Positions that hold no ImageTable (the banner and headers) are ignored. The image's
     * selection is flipped and its checkbox and every header's checkbox are refreshed, because a
     * header reflects whether its whole section is selected. The listener receives the state
     * before the flip, so the drag can apply the same change to the cells it passes.
     */
    override fun startDragSelection(position: Int) {
        val image = mList[position] as? ImageTable ?: return
        val isSelected = freeUpSpaceHandler.isItemSelected(image)
        freeUpSpaceHandler.setSelected(image, !isSelected)
        notifyItemChanged(position, PAYLOAD_ITEM_CHECKBOX)

        notifyHeadersCheckChanged()
        dragSelectListener?.startDragSelection(position, isSelected)
    }

    override fun getItemViewType(position: Int): Int {
        return when (mList[position]) {
            is FreeUpSpaceHandler.Banner -> TYPE_BANNER
            is FreeUpSpaceHandler.SectionTitle -> TYPE_HEADER
            else -> TYPE_ITEM
        }
    }

    /**
     * Only image cells share a row; the banner and headers take the full width.
     */
    override fun isFullSpan(position: Int): Boolean = getItemViewType(position) != TYPE_ITEM

    /**
     * An image's column is its distance from its section header modulo spanCount. For example,
     * with headerIndex 5, position 9 and spanCount 4, the result is (9 − 6) % 4 = 3, so each
     * section starts at column 0 whatever the previous section's size.
     */
    override fun getSpanIndex(position: Int, spanCount: Int): Int {
        return if (isFullSpan(position)) {
            0
        } else {
            val section = freeUpSpaceHandler.sectionHeaderSparseArray
            val headerIndex = section.getHeaderIndex(position)
            (position - (headerIndex + 1)) % spanCount
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsFreeUpPreviewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_BANNER -> FreeUpBannerViewHolder(ItemFreeUpBannerBinding.inflate(inflater, parent, false))
            TYPE_HEADER -> FreeUpHeaderViewHolder(ItemFreeUpHeaderBinding.inflate(inflater, parent, false))
            else-> FreeUpItemViewHolder(ItemFreeUpImageBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: AbsFreeUpPreviewViewHolder, position: Int) {
        when (holder) {
            is FreeUpBannerViewHolder -> bindBannerViewHolder(holder)
            is FreeUpHeaderViewHolder -> bindHeaderViewHolder(holder, position)
            is FreeUpItemViewHolder -> bindItemViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: AbsFreeUpPreviewViewHolder, position: Int, payloads: MutableList<Any>) {
        when (holder) {
            is FreeUpBannerViewHolder -> bindBannerViewHolder(holder)
            is FreeUpHeaderViewHolder -> bindHeaderViewHolder(holder, position, payloads)
            is FreeUpItemViewHolder -> bindItemViewHolder(holder, position, payloads)
        }
    }

    private fun bindBannerViewHolder(holder: FreeUpBannerViewHolder) {
        // Picks the singular wording when the list holds exactly one ImageTable and the plural
        // wording for zero or more than one.
        holder.description.text = holder.description.context.getString(
                if (mList.count { it is ImageTable } == 1) {
                    R.string.str_free_up_preview_header_desc_single
                } else {
                    R.string.str_free_up_preview_header_desc
                })
        holder.setOnSortBtnClickListener(onSortBtnClickCallback)
    }

    private fun bindHeaderViewHolder(holder: FreeUpHeaderViewHolder, position: Int) {
        val section = freeUpSpaceHandler.sectionHeaderSparseArray.getSectionHeader(position)
        holder.title.text = holder.title.context.getString(section.title.getHeaderStrRes())
        // Toggles every item in the section through the handler.
        holder.touchArea.setOnClickListener {
            freeUpSpaceHandler.toggleAllItemsInSection(section)
        }

        bindHeaderCheckBox(holder, position)
    }

    private fun bindHeaderViewHolder(holder: FreeUpHeaderViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full rebind. With the checkbox payload only the checkmark is
        // recomputed, and any other payload changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (payloads.contains(PAYLOAD_ITEM_CHECKBOX)) {
            bindHeaderCheckBox(holder, position)
        }
    }

    private fun bindHeaderCheckBox(holder: FreeUpHeaderViewHolder, position: Int) {
        val section = freeUpSpaceHandler.sectionHeaderSparseArray.getSectionHeader(position)
        holder.setChecked(freeUpSpaceHandler.isAllItemsSelectedInSection(section))
    }

    private fun bindItemViewHolder(holder: FreeUpItemViewHolder, position: Int) {
        val image = mList[position] as? ImageTable ?: return
        thumbBindingHelper.bindItem(holder.imageView, holder.errorIndicator, TimelineImage.fromImageTable(image))
        holder.videoIcon.visibility = image.isVideo().toVisibility()
        // In file-size sort the cell shows the size with a B suffix. Otherwise it shows the item's
        // date, taking time as epoch seconds and converting it in UTC.
        holder.additionalText.text = if (freeUpSpaceHandler.currentMode == SortingManager.SortBy.FILE_SIZE) {
            "${image.fileSize.toHumanReadableMagnitude(false)}B"
        } else {
            val date = Instant.ofEpochSecond(image.time).atZone(ZoneOffset.UTC).toLocalDate()
            DateUtil.getDateString(date, true)
        }

        holder.imageView.setOnClickListener {
            // The lightbox index comes from the handler's displayList rather than this adapter
            // position, because the chunked list also holds banner and header rows.
            val intent = PreviewLightboxActivity.getFreeUpSpaceIntent(it.context, freeUpSpaceHandler.displayList.indexOf(image))
            it.context.startActivity(intent)
        }

        holder.imageView.setOnLongClickListener {
            // Emits the position captured at bind time. The subject then hands it to
            // startDragSelection on the UI scheduler.
            onLongClickSubject.onNext(position)
            return@setOnLongClickListener true
        }

        holder.touchPanel.setOnClickListener {
            // Refreshes only this cell's checkbox.
            freeUpSpaceHandler.toggleSelection(image)
            notifyItemChanged(position, PAYLOAD_ITEM_CHECKBOX)
        }

        bindItemCheckBox(holder, position)
    }

    private fun bindItemViewHolder(holder: FreeUpItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (payloads.contains(PAYLOAD_ITEM_CHECKBOX)) {
            bindItemCheckBox(holder, position)
        }
    }

    private fun bindItemCheckBox(holder: FreeUpItemViewHolder, position: Int) {
        val image = mList[position] as? ImageTable ?: return
        holder.setChecked(freeUpSpaceHandler.isItemSelected(image))
    }

    /**
     * Notify all header checked status changed according to current selected items list
     */
    fun notifyHeadersCheckChanged() {
        // Sends the checkbox payload to each header position, so headers recompute their
        // all-selected state without a full rebind.
        val headers = freeUpSpaceHandler.sectionHeaderSparseArray.getHeaderPositions()
        headers.forEach {
            notifyItemChanged(it.toInt(), PAYLOAD_ITEM_CHECKBOX)
        }
    }
}
