/*
 * Renders a sectioned photo timeline of date headers, image thumbnails, animated uploading
 * thumbnails and a loading indicator. It reads the list and view mode from a TimelineProvider set
 * by initProviders, which must be called before the adapter is used. Thumbnail clicks are pushed
 * as positions into two PublishSubjects, and subscribeClick and subscribeLongClick turn them into
 * selection toggles, a switch to month view, a lightbox launch or a drag selection. Selection
 * state lives in the SelectionModeManager data source for the provider's key, and checkbox changes
 * are redrawn through partial-bind payloads. Header locations are looked up on a background
 * coroutine and cached on the header item.
 */
package com.zalvono.projectkailash.ui.timeline

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ItemTimelineHeaderBinding
import com.zalvono.projectkailash.databinding.ItemTimelineImageLottieBinding
import com.zalvono.projectkailash.databinding.ItemTimelineImageStaticBinding
import com.zalvono.projectkailash.databinding.ItemTimelineLoadingBinding
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.item.ITimelineItem
import com.zalvono.projectkailash.datasource.item.TimelineHeader
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.item.TimelineLoadingIndicator
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScopeProvider
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity
import com.zalvono.projectkailash.ui.selectionmode.ImageSelectionModeActivity
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStatus
import com.zalvono.projectkailash.upload.datasource.timelineicon.iconIsAnimating
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.widget.ICanDragSelection
import com.zalvono.projectkailash.widget.MyDragSelectListener
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class TimelineAdapter @Inject constructor(
    override val selectionModeManager: SelectionModeManager,
    private val thumbBindingHelper: ThumbBindingHelper,
    private val imageRepository: ImageRepository,
    private val userSettingsManager: UserSettingsManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ICanDragSelection,
    FastScrollGridLayoutManager.FastScrollSpanSizeLookup, SelectionModeScope {

    /**
     * Every list, view mode and key lookup goes through this provider, so any adapter call before
     * initProviders throws UninitializedPropertyAccessException.
     */
    private lateinit var timelineProvider: TimelineProvider
    private lateinit var dragSelectListener: MyDragSelectListener

    /**
     * Each emits the adapter position captured when the thumbnail was bound, and a PublishSubject
     * drops anything emitted while nobody is subscribed.
     */
    private val onClickSubject = PublishSubject.create<Int>()
    private val onLongClickSubject = PublishSubject.create<Int>()

    /**
     * The list is read from the helper on every access, so the adapter always sees the helper's
     * current list, but RecyclerView still needs notify calls to redraw.
     */
    private val timelineList: List<ITimelineItem> get() = timelineProvider.getTimelineHelper().timelineList
    val currentViewMode: ViewMode get() = timelineProvider.getCurrentViewMode()
    val isSelectionMode: Boolean get() = selectionModeManager.isSelecting(key())

    /**
     * The subscription lambda captures context, so the caller owns the returned Disposable and
     * must dispose it to release that context.
     */
    fun subscribeClick(context: Context): Disposable = onClickSubject.subscribe {
        if (isSelectionMode) {
            toggleImageItem(it)
        } else {
            // In YEAR mode the raw adapter position goes to switchToMonthView unchanged, while
            // other modes map it through getActualIndex first.
            if (timelineProvider.getCurrentViewMode() == ViewMode.YEAR) {
                timelineProvider.switchToMonthView(it)
            } else {
                // Transform the position to actual index
                val actualIndex = timelineProvider.getTimelineHelper().getActualIndex(it)
                // FLAG_ACTIVITY_NEW_TASK lets this start even when context is not an Activity.
                LightboxActivity.getStartTimelineIntent(context, actualIndex).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(this)
                }
            }
        }
    }

    /**
     * Long presses do nothing in YEAR view. Otherwise the press enters selection mode, but only
     * when the context is an ImageSelectionModeActivity, and then seeds a drag selection at the
     * pressed position.
     */
    fun subscribeLongClick(context: Context): Disposable = onLongClickSubject.subscribe { position ->

        if (timelineProvider.getCurrentViewMode() != ViewMode.YEAR) {

            if (!this.isSelectionMode && context is ImageSelectionModeActivity) {
                context.enterSelectionMode(SelectionModeManager.Mode.TIMELINE)
            }

            startDragSelection(position)
        }
    }

    /**
     * Must run before the adapter is attached or bound, because both values are lateinit.
     */
    fun initProviders(
        provider: TimelineProvider,
        dragListener: MyDragSelectListener
    ) {
        timelineProvider = provider
        dragSelectListener = dragListener
    }

    /**
     * Images use their own itemId, headers the hash of their date, and any other item its object
     * hash. A position past the end of the list yields -1.
     */
    override fun getItemId(position: Int): Long {
        return if (position < timelineList.size) {
            val item = timelineList[position]
            when (item) {
                is TimelineImage -> item.itemId
                is TimelineHeader -> item.date.hashCode().toLong()
                else -> item.hashCode().toLong()
            }
        } else -1
    }

    /**
     * Only plain and uploading image cells share a row; headers and the loading indicator take the
     * full width.
     */
    override fun isFullSpan(position: Int): Boolean {
        return when (getItemViewType(position)) {
            TYPE_UPLOADING_ITEM, TYPE_ITEM -> false
            else -> true
        }
    }

    /**
     * The column comes from the distance to the header index returned by the helper. For example,
     * with a header at 10 and spanCount 4, position 16 gives (16 - 11) % 4 = 1.
     */
    override fun getSpanIndex(position: Int, spanCount: Int): Int {
        if (isFullSpan(position)) {
            return 0
        }
        val headerIndex = getHeaderIndex(position)
        return (position - (headerIndex + 1)) % spanCount
    }

    private fun getHeaderIndex(position: Int): Int {
        return timelineProvider.getTimelineHelper().getHeaderIndex(position)
    }

    fun getHeader(sectionedPosition: Int): TimelineHeader? {
        return timelineProvider.getTimelineHelper().getHeader(sectionedPosition)
    }

    /**
     * The repository lookup runs synchronously on the calling thread, which is why
     * asyncBindHeaderLocation calls it on Dispatchers.Default.
     */
    fun getHeaderLocation(item: TimelineHeader): String {
        val date = item.date
        return imageRepository.getLocation(
            timelineProvider.getCurrentViewMode(),
            date,
            emptyList(),
            timelineProvider.getCurrentInTeamLib()
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type without its own branch, TYPE_ITEM included, gets a plain static-image
        // holder.
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = ItemTimelineHeaderBinding.inflate(inflater, parent, false)
                TimelineHeaderViewHolder(binding)
            }

            TYPE_UPLOADING_ITEM -> {
                val binding = ItemTimelineImageLottieBinding.inflate(inflater, parent, false)
                UploadingItemViewHolder(binding)
            }

            TYPE_LOADING -> {
                val binding = ItemTimelineLoadingBinding.inflate(inflater, parent, false)
                LoadingIndicatorViewHolder(binding)
            }

            else -> {
                val binding = ItemTimelineImageStaticBinding.inflate(inflater, parent, false)
                ItemViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return timelineList.size
    }

    /**
     * Handles only the known payloads for matching holder and item pairs. If none of them applies,
     * for example when the payload list is empty, super falls back to the full two-argument bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        var isBinded = false
        val timelineItem = timelineList[position]

        if (holder is ItemViewHolder && timelineItem is TimelineImage) {
            // Payloads can be merged into one call, so each is checked on its own rather than with
            // else-if.
            if (payloads.contains(PAYLOAD_ITEM_CHECKBOX)) {
                bindItemCheckBox(holder, timelineItem)
                isBinded = true
            }
            if (payloads.contains(PAYLOAD_ITEM_BACKUP_STATUS)) {
                bindItemUploadStatus(holder, timelineItem)
                bindItemStackInfo(holder, timelineItem)
                isBinded = true
            }
            if (payloads.contains(PAYLOAD_ITEM_INDICATOR)) {
                // The flag is nullable, so null and false both skip the thumbnail rebind, but the
                // payload still counts as handled.
                if (timelineItem.isSmAmeDefect() == true) {
                    // Rebind the thumbnail of a defective item
                    bindItemThumb(holder, timelineItem, position)
                }
                isBinded = true
            }
        } else if (holder is TimelineHeaderViewHolder && timelineItem is TimelineHeader) {
            if (payloads.contains(PAYLOAD_ITEM_CHECKBOX)) {
                bindItemCheckBox(holder, position)
                isBinded = true
            }
            if (payloads.contains(PAYLOAD_FORCE_CALCULATE_LOCATION)) {
                // The item may have been bound before, we need to rebind the whole viewholder.
                bindHeader(holder, timelineItem, position)
                isBinded = true
            }
        }

        if (isBinded == false) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Full bind. Holders whose type does not match one of the two holder and item pairs below are
     * left unbound here.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val timelineItem = timelineList[position]

        // final step is to bind data
        if (holder is TimelineHeaderViewHolder && timelineItem is TimelineHeader) {
            bindHeader(holder, timelineItem, position)
        } else if (holder is ItemViewHolder && timelineItem is TimelineImage) {
            bindItemThumb(holder, timelineItem, position)
            bindItemUploadStatus(holder, timelineItem)
            bindItemStackInfo(holder, timelineItem)
            bindItemCheckBox(holder, timelineItem)
        }
    }

    private fun bindHeader(holder: TimelineHeaderViewHolder, item: TimelineHeader, headerPosition: Int) {
        val title = item.getDateTitle(currentViewMode)

        // The header checkbox shows as checked only in selection mode and only when every image in
        // its section is selected.
        holder.setIsSelecting(selectionModeManager.isSelecting(key()))
        holder.setChecked(isSelectionMode && this.isAllSectionImagesChecked(headerPosition))
        // The listener captures headerPosition from this bind, and the section walk starts after
        // it.
        holder.itemView.setOnClickListener {
            // Select all
            if (isSelectionMode) {
                holder.checkImageView.toggle()
                checkAllSectionImages(headerPosition, holder.checkImageView.isChecked)
            }
        }

        // Reset location when the title has changed or a cached location exists.
        if (holder.title.text != title || item.location != null) {
            holder.setLocation(item.location)
        }
        holder.title.text = title
        // Must run after the title is set, because the async fetch captures the title text to
        // detect a rebind.
        asyncBindHeaderLocation(holder, item)
    }

    /**
     * Walks forward from the header until the next header or the end of the list, skipping items
     * that are not images. An empty section counts as fully checked.
     */
    private fun isAllSectionImagesChecked(headerPosition: Int): Boolean {
        val dataSource = selectionModeManager.provideDataSource(key())
        var itemPosition = headerPosition + 1
        while (itemPosition < timelineList.size && !isHeader(itemPosition)) {
            val item = timelineList[itemPosition]
            if (item is TimelineImage && !dataSource.contains(item)) {
                return false
            }
            itemPosition++
        }
        return true
    }

    /**
     * Unlike isAllSectionImagesChecked, this stops at the first item that is not an image, which
     * may be a header or the loading indicator. For example, a header at 5 with images at 6 to 9
     * and a header at 10 gives count 4, so range 6 to 9 is refreshed.
     */
    private fun checkAllSectionImages(headerPosition: Int, checked: Boolean) {
        val dataSource = selectionModeManager.provideDataSource(key())
        val list = mutableListOf<TimelineImage>()
        val firstContent = headerPosition + 1
        var nextHeadPosition = headerPosition + 1
        while (nextHeadPosition < timelineList.size) {
            val item = timelineList[nextHeadPosition]
            if (item !is TimelineImage) {
                break
            }
            list.add(item)
            nextHeadPosition++
        }
        dataSource.setSelected(list, checked)
        val count = nextHeadPosition - firstContent
        notifyItemRangeChanged(firstContent, count, PAYLOAD_ITEM_CHECKBOX)
    }

    /**
     * The title text shown at bind time serves as a token, because the holder may be recycled to
     * another header before the fetch ends.
     */
    private fun asyncBindHeaderLocation(holder: TimelineHeaderViewHolder, item: TimelineHeader) {
        val headingTitle = holder.title.text
        // AppScope is not tied to the holder's lifetime, so the coroutine can outlive the bind
        // that started it.
        AppScope.launch(Dispatchers.Default) {
            val location = getHeaderLocation(item)

            // The item may be scrolled while the location fetch is working.
            // After fetching, the new displayed title may not be the same to the title before.
            withContext(Dispatchers.Main) {
                // Cache the fetched location data to TimelineHeaderItem
                // Even the new displayed title is not the same.
                item.location = location
                if (holder.title.text == headingTitle) {
                    holder.setLocation(location)
                }
            }
        }
    }

    /**
     * Header checkbox refresh for the PAYLOAD_ITEM_CHECKBOX path, which leaves the title and
     * location untouched.
     */
    private fun bindItemCheckBox(holder: TimelineHeaderViewHolder, position: Int) {
        val dataSource = selectionModeManager.provideDataSource(key())
        holder.apply {
            setIsSelecting(dataSource.isSelecting)
            setChecked(isAllSectionImagesChecked(position))
        }
    }

    private fun bindItemCheckBox(holder: ItemViewHolder, item: TimelineImage) {
        selectionModeManager.provideDataSource(key()).let { dataSource ->
            holder.run {
                setIsSelecting(dataSource.isSelecting)
                setChecked(dataSource.contains(item))
                // The type and duration info is refreshed along with the checkbox, because this
                // same method serves the checkbox payload.
                setImageInfo(item.type, item.duration, currentViewMode)
            }
        }
    }

    private fun bindItemUploadStatus(holder: ItemViewHolder, item: TimelineImage) {
        holder.setImageUploadStatus(timelineProvider.getUploadIconStatus(item))
    }

    private fun bindItemStackInfo(holder: ItemViewHolder, item: TimelineImage) {
        val useSimilarAsThumb = userSettingsManager.isEnableSimilar(inTeamLib = item.inTeamLib)
        // The count is null when the item has no similar group, and the holder gets it as null.
        val count = item.similarGroup?.count
        holder.setItemGroupCount(count, useSimilarAsThumb, currentViewMode)
    }

    private fun bindItemThumb(holder: ItemViewHolder, item: TimelineImage, position: Int) {
        thumbBindingHelper.bindItem(holder.thumbImage, holder.errorIndicator, item, currentViewMode)
        // Called with notify set to true, after bindItem has set up the same thumbnail and error
        // indicator views.
        thumbBindingHelper.contributeThumb(
            item,
            errorIndicator = holder.errorIndicator,
            notify = true
        )

        // Handle clicks
        holder.thumbImage.setOnClickListener {
            // Emits the bound position, which subscribers use as an index into timelineList.
            onClickSubject.onNext(position)
        }

        holder.thumbImage.setOnLongClickListener {
            onLongClickSubject.onNext(position)
            // Returning true consumes the long press, so no click is also delivered.
            true
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = timelineList[position]
        // Order matters: the loading indicator is checked first, then headers, and only the
        // remaining items are checked for an animating upload icon.
        val viewType = when {
            position < timelineList.size && item is TimelineLoadingIndicator -> TYPE_LOADING
            isHeader(position) -> TYPE_HEADER
            iconIsAnimating(timelineProvider.getUploadIconStatus(item)) -> TYPE_UPLOADING_ITEM
            else -> TYPE_ITEM
        }
        return viewType
    }

    /**
     * The cast holds only for positions emitted by thumbnail listeners, which are bound only for
     * TimelineImage items. Any other item throws ClassCastException.
     */
    private fun toggleImageItem(position: Int) {
        val dataSource = selectionModeManager.provideDataSource(key())
        val item = timelineList[position]

        dataSource.toggleSelectedItem(item as TimelineImage)
        notifyCheckedChanged(position)
    }

    /**
     * Flips the pressed image and passes the drag listener the state from before the flip.
     * Positions that are not images are ignored.
     */
    override fun startDragSelection(position: Int) {
        val dataSource = selectionModeManager.provideDataSource(key())
        val target = timelineList[position]
        if (target is TimelineImage) {
            val contains = dataSource.contains(target)
            dataSource.setSelected(listOf(target), !contains)
            notifyCheckedChanged(position)
            dragSelectListener.startDragSelection(position, contains)
        }
    }

    /**
     * The owning header gets a full rebind without a payload, so bindHeader recomputes its
     * checkbox and starts another location fetch.
     */
    private fun notifyCheckedChanged(position: Int) {
        notifyItemChanged(position, PAYLOAD_ITEM_CHECKBOX)
        getHeaderIndex(position).let { headerIndex ->
            notifyItemChanged(headerIndex)
        }
    }

    /**
     * Returns an empty string when the helper has no header for the position.
     */
    fun getBubbleText(sectionedPosition: Int): String {
        val headerInfo = getHeader(sectionedPosition)
        return if (headerInfo != null) {
            headerInfo.getBubbleTitle(currentViewMode)
        } else {
            ""
        }
    }

    private fun isHeader(position: Int): Boolean {
        return timelineProvider.getTimelineHelper().isHeader(position)
    }

    /**
     * The selection key comes from the provider, so every data source lookup here depends on
     * initProviders.
     */
    override fun key(): SelectionModeManager.Mode = timelineProvider.key()

    companion object {
        // Public so that other code can request these partial rebinds through notifyItemChanged.
        const val PAYLOAD_ITEM_CHECKBOX = "payload_item_checkbox"
        const val PAYLOAD_ITEM_BACKUP_STATUS = "payload_backup_status"
        const val PAYLOAD_FORCE_CALCULATE_LOCATION = "payload_force_calculate_location"
        const val PAYLOAD_ITEM_INDICATOR = "payload_item_indicator"

        // Milliseconds, compared against SystemClock.uptimeMillis.
        private const val PRELOAD_TIMEOUT = 500L
        private const val TYPE_ITEM = 0x01
        private const val TYPE_UPLOADING_ITEM = 0x02
        private const val TYPE_LOADING = 0x03
        const val TYPE_HEADER = 0x00
        // Counts the distinct view type ids, which is 4.
        val VIEW_TYPE_COUNT = setOf(
            TYPE_HEADER,
            TYPE_ITEM,
            TYPE_UPLOADING_ITEM,
            TYPE_LOADING,
        ).size

        // Sizes the view cache and the per-type pool limits for the given mode. TYPE_HEADER gets
        // no explicit limit here, so it keeps the pool's default.
        fun RecyclerView.optimizedRecyclerViewCache(viewMode: ViewMode) {
            val itemViewCacheSize = Utils.calculateItemViewCacheSize(context, viewMode)

            setItemViewCacheSize(itemViewCacheSize)

            // This applies different cache pool for each row type
            recycledViewPool.apply {
                setMaxRecycledViews(TYPE_ITEM, itemViewCacheSize)
                setMaxRecycledViews(TYPE_UPLOADING_ITEM, 3)    // upload animation items are treated a bit special so less cache
                setMaxRecycledViews(TYPE_LOADING, 1)
            }
            // Preload ViewHolder to control the ViewHolder quantity
            preloadViewHolders(adapter, this, recycledViewPool, itemViewCacheSize)

            setRecycledViewPool(recycledViewPool)
        }

        /**
         * Preloads ViewHolders of TYPE_ITEM into the pool until it holds [cacheSize] of them,
         * stopping early once [PRELOAD_TIMEOUT] has passed.
         */
        private fun preloadViewHolders(adapter: RecyclerView.Adapter<*>?,
                                       parent: ViewGroup,
                                       pool: RecyclerView.RecycledViewPool,
                                       cacheSize: Int) {
            if (adapter !is TimelineAdapter) {
                return
            }

            val startTime = SystemClock.uptimeMillis()

            // Creates only the shortfall. For example, a cacheSize of 30 with 12 pooled holders
            // creates 18, and a zero or negative shortfall creates none.
            val preCreateTypeItemCount = cacheSize - pool.getRecycledViewCount(TYPE_ITEM)

            for (i in 0 until preCreateTypeItemCount) {
                val holder = adapter.createViewHolder(parent, TYPE_ITEM)
                pool.putRecycledView(holder)

                // The time is checked after each holder is created, so at least one holder is made
                // whenever the shortfall is positive.
                if (SystemClock.uptimeMillis() - startTime > PRELOAD_TIMEOUT) {
                    break
                }
            }
        }
    }

    /**
     * Ordered from coarsest (YEAR) to finest (DAY).
     */
    enum class ViewMode(val maxAddressLevel: Int, val cachePageSize: Float) {
        DAY(6, 0.8f),
        MONTH(4, 0.9f),
        YEAR(1, 1f);

        /**
         * Steps toward finer granularity and stays at DAY once there.
         */
        fun getLargerViewMode(): ViewMode {
            return when (this) {
                YEAR -> MONTH
                MONTH, DAY -> DAY
            }
        }

        /**
         * Steps toward coarser granularity and stays at YEAR once there.
         */
        fun getSmallerViewMode(): ViewMode {
            return when (this) {
                MONTH -> YEAR
                DAY -> MONTH
                YEAR -> YEAR
            }
        }

        companion object {
            /**
             * Only 1 and 4 map to YEAR and MONTH. Every other value, including 6, falls through to
             * DAY.
             */
            fun fromInt(viewMode: Int): ViewMode {
                return when (viewMode) {
                    1 -> YEAR
                    4 -> MONTH
                    else -> DAY
                }
            }
        }
    }

    /**
     * Supplies everything the adapter reads at bind time: the list helper, the current view mode,
     * the team-library flag and per-item upload status, plus the month switch used by year-view
     * clicks.
     */
    interface TimelineProvider : SelectionModeScopeProvider {
        fun getTimelineHelper(): TimelineHelper
        fun getCurrentInTeamLib(): Boolean
        fun getCurrentViewMode(): ViewMode
        fun getUploadIconStatus(item: ITimelineItem): UploadIconStatus?
        fun switchToMonthView(headerIndex: Int)
    }
}
