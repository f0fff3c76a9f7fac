/*
 * Backs a grid of smart-album photos: adapter position 0 is a banner, and every later position p
 * shows entry p - 1 of the provider's timeline list, which mixes date headers and images.
 * initProviders must run before the adapter is used; from then on the content provider supplies
 * items, album type, titles and upload state, and the selection-mode manager tracks which images
 * are checked. Thumbnail clicks and long clicks are pushed as adapter positions into two subjects,
 * and subscribeClick and subscribeLongClick turn them into opening the lightbox, toggling
 * selection or starting a drag selection. Partial rebinds use string payloads so that only a
 * checkbox, banner section, header location or upload badge is refreshed.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemSmartAlbumBannerBinding
import com.zalvono.projectkailash.databinding.ItemTimelineHeaderBinding
import com.zalvono.projectkailash.databinding.ItemTimelineImageBinding
import com.zalvono.projectkailash.databinding.ItemTimelineImageLottieBinding
import com.zalvono.projectkailash.datasource.AlbumRepository.SmartAlbumType
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.SelectionModeManager.Mode
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.item.AlbumCoverItem
import com.zalvono.projectkailash.datasource.item.ISmartAlbumItem
import com.zalvono.projectkailash.datasource.item.ITimelineItem
import com.zalvono.projectkailash.datasource.item.TimelineHeader
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScopeProvider
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxSmartAlbumItem
import com.zalvono.projectkailash.ui.selectionmode.ImageSelectionModeActivity
import com.zalvono.projectkailash.ui.timeline.ItemViewHolder
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter.ViewMode
import com.zalvono.projectkailash.ui.timeline.TimelineHeaderViewHolder
import com.zalvono.projectkailash.ui.timeline.TimelineHelper
import com.zalvono.projectkailash.ui.timeline.UploadingItemViewHolder
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStatus
import com.zalvono.projectkailash.upload.datasource.timelineicon.iconIsAnimating
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.widget.ICanDragSelection
import com.zalvono.projectkailash.widget.MyDragSelectListener
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmartAlbumContentAdapter @Inject constructor(
    private val imageRepository: ImageRepository,
    override val selectionModeManager: SelectionModeManager,
    private val thumbBindingHelper: ThumbBindingHelper,
    private val existingAlbumsAdapter: ExistingAlbumsAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ICanDragSelection,
    FastScrollGridLayoutManager.FastScrollSpanSizeLookup,
    SelectionModeScope {

    /**
     * Supplies the data this adapter reads on every bind; the getters with bodies give defaults
     * that an implementation may override.
     */
    interface SmartAlbumContentProvider : SelectionModeScopeProvider {
        val timelineHelper: TimelineHelper
        val timelineItemList: List<ITimelineItem>
            get() = timelineHelper.timelineList
        val title: String
            get() = ""
        val currentType: SmartAlbumType
        val currentCategoryId: Long
            get() = 0L
        val currentInTeamLib: Boolean
            get() = false
        val smartAlbumInfo: ISmartAlbumItem?
            get() = null
        val existingAlbums: List<AlbumTable>
            get() = listOf()
        val isFromSearch: Boolean
            get() = false
        /**
         * Built from the category id, type and team-library flag, and passed to most lightbox
         * intents so the lightbox can load the same album.
         */
        val lightboxSmartAlbumItem: LightboxSmartAlbumItem
            get() = LightboxSmartAlbumItem(currentCategoryId, currentType, currentInTeamLib)

        fun getUploadIconStatus(item: ITimelineItem): UploadIconStatus?
    }

    /**
     * Emits the adapter position of a tapped thumbnail; nothing happens on a tap until
     * subscribeClick has been subscribed.
     */
    private val onClickSubject: PublishSubject<Int> = PublishSubject.create()
    private val onLongClickSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Set by initProviders; getItemCount and every bind read it, so touching the adapter before
     * initProviders throws for an uninitialized lateinit.
     */
    private lateinit var smartAlbumContentProvider: SmartAlbumContentProvider
    private var personContentListener: PersonContentListener? = null
    private lateinit var selectionModeCallback: SelectionModeManager.Callback
    private lateinit var dragSelectListener: MyDragSelectListener
    /**
     * Only forwarded to the lightbox for CONCEPT albums; stays 0 unless setDisplayThreshold is
     * called.
     */
    private var displayThreshold: Int = 0

    /**
     * The caller owns the returned Disposable and must dispose it to stop reacting to taps.
     */
    fun subscribeClick(context: Context): Disposable {
        return onClickSubject
            .subscribe { position ->
                if (selectionModeManager.isSelecting(key())) {
                    toggleImageItem(position)
                } else {
                    // Subtracting 1 skips the banner to get the timeline list index, which
                    // timelineHelper.getActualIndex then converts to the index the lightbox pages
                    // by.
                    val slidePosition: Int = smartAlbumContentProvider.timelineHelper.getActualIndex(position - 1)
                    val intent: Intent = when (smartAlbumContentProvider.currentType) {
                        SmartAlbumType.MAP -> LightboxActivity.getMapContentIntent(
                            context,
                            slidePosition,
                            smartAlbumContentProvider.currentInTeamLib
                        )
                        SmartAlbumType.PERSON -> LightboxActivity.getStartPeopleIntent(
                            context,
                            slidePosition,
                            smartAlbumContentProvider.lightboxSmartAlbumItem,
                            personName = smartAlbumContentProvider.title,
                        )
                        SmartAlbumType.CONCEPT -> LightboxActivity.getStartConceptIntent(
                            context,
                            slidePosition,
                            smartAlbumContentProvider.lightboxSmartAlbumItem,
                            title = smartAlbumContentProvider.title,
                            displayThreshold = displayThreshold,
                            enterFromSearch = smartAlbumContentProvider.isFromSearch
                        )
                        SmartAlbumType.SEARCH -> LightboxActivity.getSearchIntent(
                            context,
                            slidePosition
                        )
                        else -> LightboxActivity.getStartSmartAlbumIntent(
                            context,
                            slidePosition,
                            smartAlbumContentProvider.lightboxSmartAlbumItem,
                        )
                    }
                    // With this flag startActivity also works when the subscribed context is not
                    // an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
    }

    /**
     * A long press turns selection mode on if needed and then selects the pressed image as the
     * start of a drag.
     */
    fun subscribeLongClick(context: Context): Disposable {
        return onLongClickSubject
            .subscribe { position ->
                if (context is ImageSelectionModeActivity && !context.isSelecting()) {
                    context.enterSelectionMode(context.key())
                }
                startDragSelection(position)
            }
    }

    /**
     * Must be called once before the adapter is attached, since the three lateinit fields are read
     * during binding and selection handling.
     */
    fun initProviders(
        smartAlbumContentProvider: SmartAlbumContentProvider,
        selectionModeCallback: SelectionModeManager.Callback,
        dragSelectListener: MyDragSelectListener
    ) {
        this.smartAlbumContentProvider = smartAlbumContentProvider
        this.selectionModeCallback = selectionModeCallback
        this.dragSelectListener = dragSelectListener
    }

    fun setPersonContentListener(personContentListener: PersonContentListener) {
        this.personContentListener = personContentListener
    }

    fun setDisplayThreshold(displayThreshold: Int) {
        this.displayThreshold = displayThreshold
    }

    companion object {
        private const val TYPE_BANNER = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2
        private const val TYPE_UPLOADING_ITEM = 3
        /**
         * Counts the distinct view types, so it is 4.
         */
        val VIEW_TYPE_COUNT = setOf(TYPE_BANNER, TYPE_HEADER, TYPE_ITEM, TYPE_UPLOADING_ITEM).size

        /**
         * Banner person photo side as a fraction of the smallest screen width, e.g. 360 dp gives a
         * 90 dp square.
         */
        private const val PERSON_WIDTH_PERCENT = 0.25f
        const val PAYLOAD_ITEM_CHECKBOX = "payload_item_checkbox"
        const val PAYLOAD_PERSON_INFO = "payload_person_info"
        const val PAYLOAD_EXISTING_ALBUMS = "payload_existing_albums"
        const val PAYLOAD_ITEM_BACKUP_STATUS = "payload_item_backup_status"
        const val PAYLOAD_FORCE_CALCULATE_LOCATION = "payload_force_calculate_location"
    }

    /**
     * Position 0 is always the banner; other positions look one step back in the timeline list, so
     * a list header at index h appears at adapter position h + 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TYPE_BANNER
            isHeader(position - 1) -> TYPE_HEADER
            else -> {
                val item = smartAlbumContentProvider.timelineItemList[position - 1]
                // Images whose upload icon is animating get a separate view type so they are
                // inflated with the animated layout.
                if (iconIsAnimating(smartAlbumContentProvider.getUploadIconStatus(item))) {
                    TYPE_UPLOADING_ITEM
                } else {
                    TYPE_ITEM
                }
            }
        }
    }

    override fun isFullSpan(position: Int) =
        getItemViewType(position) == TYPE_BANNER || getItemViewType(position) == TYPE_HEADER

    /**
     * Restarts the column count after every header: the first image after a header at list index h
     * sits at adapter position h + 2 and gets span 0. E.g. with 3 spans and a header at index 4,
     * adapter position 8 gives (8 - 6) % 3 = 2.
     */
    override fun getSpanIndex(position: Int, spanCount: Int): Int =
        if (isFullSpan(position)) {
            0
        } else {
            val pos = position - 1
            val headerIndex = getHeaderIndex(pos)
            (position - (headerIndex + 2)) % spanCount
        }

    /**
     * Takes a timeline list index and returns the list index of the header of that section.
     */
    private fun getHeaderIndex(position: Int): Int = smartAlbumContentProvider.timelineHelper.getHeaderIndex(position)

    private fun isHeader(position: Int): Boolean = smartAlbumContentProvider.timelineHelper.isHeader(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_BANNER -> {
                val binding = ItemSmartAlbumBannerBinding.inflate(inflater, parent, false)
                BannerViewHolder(binding)
            }
            TYPE_HEADER -> {
                val binding = ItemTimelineHeaderBinding.inflate(inflater, parent, false)
                TimelineHeaderViewHolder(binding)
            }
            TYPE_UPLOADING_ITEM -> {
                val binding = ItemTimelineImageLottieBinding.inflate(inflater, parent, false)
                UploadingItemViewHolder(binding)
            }
            else -> {
                val binding = ItemTimelineImageBinding.inflate(inflater, parent, false)
                ItemViewHolder(binding)
            }
        }
    }

    /**
     * One extra slot for the banner, so an empty timeline still shows the banner.
     */
    override fun getItemCount() = smartAlbumContentProvider.timelineItemList.size + 1

    /**
     * Only the first matching payload in this order is handled; if the holder or item does not fit
     * that payload, the call falls through to super, which does a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.contains(PAYLOAD_ITEM_CHECKBOX) -> {
                if (position > 0) {
                    val item = smartAlbumContentProvider.timelineItemList[position - 1]
                    if (holder is ItemViewHolder && item is TimelineImage) {
                        bindItemCheckBox(holder, item)
                        return // Don't call super
                    }
                }
            }
            payloads.contains(PAYLOAD_PERSON_INFO) -> {
                if (holder is BannerViewHolder) {
                    setPersonInfo(holder)
                    return // Don't call super
                }
            }
            payloads.contains(PAYLOAD_EXISTING_ALBUMS) -> {
                if (holder is BannerViewHolder) {
                    setExistingAlbums(holder)
                    return // Don't call super
                }
            }
            // Redraws the header and starts a new location lookup for it, without first showing
            // the cached item.location as a full bind does.
            payloads.contains(PAYLOAD_FORCE_CALCULATE_LOCATION) -> {
                if (position > 0) {
                    val item = smartAlbumContentProvider.timelineItemList[position - 1]
                    if (holder is TimelineHeaderViewHolder && item is TimelineHeader) {
                        bindHeader(holder, item)
                        if (!smartAlbumContentProvider.currentType.hideLocation) {
                            bindHeaderLocation(holder, item, position - 1)
                        }
                        return // Don't call super
                    }
                }
            }
            payloads.contains(PAYLOAD_ITEM_BACKUP_STATUS) -> {
                if (position > 0) {
                    val item = smartAlbumContentProvider.timelineItemList[position - 1]
                    if (holder is ItemViewHolder && item is TimelineImage) {
                        bindItemUploadStatus(holder, item)
                        return // Don't call super
                    }
                }
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> {
                setPersonInfo(holder)
                setExistingAlbums(holder)
            }
            is TimelineHeaderViewHolder -> {
                // Headers, like images, are read at position - 1 because of the banner.
                val item = smartAlbumContentProvider.timelineItemList[position - 1]
                if (item is TimelineHeader) {
                    bindHeader(holder, item)
                    if (!smartAlbumContentProvider.currentType.hideLocation) {
                        // Shows the last known location at once while bindHeaderLocation fetches a
                        // fresh one in the background.
                        holder.setLocation(item.location)
                        bindHeaderLocation(holder, item, position - 1)
                    }
                }
            }
            is ItemViewHolder -> {
                val timelineItem = smartAlbumContentProvider.timelineItemList[position - 1]
                val imageView = holder.thumbImage
                if (timelineItem is TimelineImage) {
                    thumbBindingHelper.bindItem(imageView, holder.errorIndicator, timelineItem)
                    thumbBindingHelper.contributeThumb(timelineItem, errorIndicator = holder.errorIndicator)
                    // holder.adapterPosition is read when the click happens, so the reported
                    // position stays correct after items move.
                    imageView.setOnClickListener { onClickSubject.onNext(holder.adapterPosition) }
                    imageView.setOnLongClickListener {
                        onLongClickSubject.onNext(holder.adapterPosition)
                        true
                    }
                    bindItemCheckBox(holder, timelineItem)
                    bindItemUploadStatus(holder, timelineItem)
                    // Similar-photo albums show how many photos are in each image's group.
                    if (smartAlbumContentProvider.currentType.isSimilar()) {
                        holder.setItemGroupCount(timelineItem.similarGroup?.count, true)
                    }
                }
            }
        }
    }

    /**
     * The banner's person section is shown only for PERSON-type albums and sized from the smallest
     * screen width so it does not change on rotation.
     */
    private fun setPersonInfo(holder: BannerViewHolder) {
        val context = holder.itemView.context
        if (smartAlbumContentProvider.currentType.isPerson()) {
            holder.personContainer.visibility = VISIBLE
            val widthDp = context.resources.configuration.smallestScreenWidthDp
            val imageLayoutParams = holder.thumbImage.layoutParams
            imageLayoutParams.width = Utils.dp2px(widthDp * PERSON_WIDTH_PERCENT, context)
            imageLayoutParams.height = Utils.dp2px(widthDp * PERSON_WIDTH_PERCENT, context)

            // The cover and name are filled only when the album info is a PersonTable; otherwise
            // the container stays visible without them.
            smartAlbumContentProvider.smartAlbumInfo?.let {
                if (it is PersonTable) {
                    thumbBindingHelper.bindSmartAlbumCover(
                        holder.thumbImage,
                        SmartAlbumType.PERSON,
                        AlbumCoverItem.fromSmartAlbumBaseTable(it)
                    )
                    holder.setPersonName(it.name)
                }
            }
        } else {
            holder.personContainer.visibility = GONE
        }
    }

    /**
     * The existing-albums strip shows only when the album type asks for it and the provider
     * returns at least one album.
     */
    private fun setExistingAlbums(holder: BannerViewHolder) {
        val albums = smartAlbumContentProvider.existingAlbums

        if (smartAlbumContentProvider.currentType.isNeedExistingAlbums() && albums.isNotEmpty()) {
            holder.existingAlbumContainer.visibility = VISIBLE
            holder.setExistingAlbums()
        } else {
            holder.existingAlbumContainer.visibility = GONE
        }
    }

    /**
     * Headers act as "select whole day" toggles in selection mode; outside it their click listener
     * is cleared so a tap does nothing.
     */
    private fun bindHeader(holder: TimelineHeaderViewHolder, item: TimelineHeader) {
        val dataSource = selectionModeManager.provideDataSource(key())
        holder.title.text = item.getDateTitle(ViewMode.DAY)

        if (dataSource.isSelecting) {
            holder.setIsSelecting(true)
            // The header's adapter position equals the list index of the first image below it,
            // which is the start index these helpers expect.
            holder.setChecked(isAllSectionImagesChecked(holder.adapterPosition))
            holder.itemView.setOnClickListener {
                holder.checkImageView.toggle()
                checkAllSectionImages(holder.adapterPosition, holder.checkImageView.isChecked)
            }
        } else {
            holder.setIsSelecting(false)
            holder.itemView.setOnClickListener(null)
        }
    }

    /**
     * Loads the section's location off the main thread and applies it on the main thread. The
     * title text is captured first: if the recycled holder shows a different title by the time the
     * result arrives, only the item is updated and the view is left alone.
     */
    private fun bindHeaderLocation(holder: TimelineHeaderViewHolder, item: TimelineHeader, headerPosition: Int) {
        val currentTitle = holder.title.text
        AppScope.launch(Dispatchers.Default) {
            val sectionList =
                smartAlbumContentProvider.timelineHelper.getTimelineImageListByHeaderIndex(headerPosition)
            val location = imageRepository.getLocation(
                ViewMode.DAY,
                item.date,
                sectionList,
                smartAlbumContentProvider.currentInTeamLib
            )
            withContext(Dispatchers.Main) {
                // Stored on the item even when the view is not updated, so the next full bind can
                // show it right away.
                item.location = location
                if (holder.title.text == currentTitle) {
                    holder.setLocation(location)
                }
            }
        }
    }

    /**
     * Scans from the first image of a section up to the next header or the list end, and returns
     * false on the first image not selected. A section with no images counts as all checked. Every
     * non-header entry is cast to TimelineImage.
     */
    private fun isAllSectionImagesChecked(headerPosition: Int): Boolean {
        val dataSource = selectionModeManager.provideDataSource(key())
        val itemList = smartAlbumContentProvider.timelineItemList

        for (index in headerPosition until itemList.size) {
            if (isHeader(index)) {
                return true
            }
            if (!dataSource.contains(itemList[index] as TimelineImage)) {
                return false
            }
        }
        return true
    }

    /**
     * Collects the run of images right after the header, stopping at the first non-image, and
     * selects or clears them in one call. E.g. a header at list index 4 has adapter position 5;
     * images at list 5 to 7 sit at adapter 6 to 8, so the range starts at 5 + 1 with count 3.
     */
    private fun checkAllSectionImages(headerPosition: Int, isSelected: Boolean) {
        val dataSource = selectionModeManager.provideDataSource(key())
        val itemList = smartAlbumContentProvider.timelineItemList

        val cache = mutableListOf<TimelineImage>()
        var count = 0
        for (index in headerPosition until itemList.size) {
            val item = itemList[index]
            if (item !is TimelineImage) {
                break
            }
            cache.add(item)
            count += 1
        }
        dataSource.setSelected(cache, isSelected)
        notifyItemRangeChanged(headerPosition + 1, count, PAYLOAD_ITEM_CHECKBOX)
    }

    /**
     * Also refreshes the type and duration overlay, so a checkbox-only payload keeps that info
     * current too.
     */
    private fun bindItemCheckBox(holder: ItemViewHolder, item: TimelineImage) {
        val dataSource = selectionModeManager.provideDataSource(key())
        holder.setIsSelecting(dataSource.isSelecting)
        holder.setChecked(dataSource.contains(item))
        holder.setImageInfo(item.type, item.duration)
    }

    private fun bindItemUploadStatus(holder: ItemViewHolder, item: TimelineImage) {
        holder.setImageUploadStatus(smartAlbumContentProvider.getUploadIconStatus(item))
    }

    /**
     * Returns the fast-scroll bubble label of the section holding the given position, or an empty
     * string when the helper finds no header.
     */
    fun getBubbleText(sectionedPosition: Int): String {
        smartAlbumContentProvider.timelineHelper.getHeader(sectionedPosition)?.let {
            return it.getBubbleTitle(ViewMode.DAY)
        }
        return ""
    }

    /**
     * Only called from thumbnail clicks, so the entry at position - 1 is an image.
     */
    private fun toggleImageItem(position: Int) {
        val dataSource = selectionModeManager.provideDataSource(key())
        val item = smartAlbumContentProvider.timelineItemList[position - 1]
        dataSource.toggleSelectedItem(item as TimelineImage)
        notifyCheckedChanged(position)
    }

    /**
     * Position 0 (the banner) and header rows are ignored. The pressed image's state is flipped,
     * and its previous state goes to the drag listener so the drag applies the same change to the
     * images it passes over.
     */
    override fun startDragSelection(position: Int) {
        val dataSource = selectionModeManager.provideDataSource(key())
        if (position != 0) {
            val adapterPosition = position
            val item = smartAlbumContentProvider.timelineItemList[adapterPosition - 1]
            if (item is TimelineImage) {
                val wasSelected = dataSource.contains(item)
                dataSource.setSelected(listOf(item), !wasSelected)
                notifyCheckedChanged(position)
                dragSelectListener.startDragSelection(position, wasSelected)
            }
        }
    }

    /**
     * Rebinds the image's checkbox with a payload and fully rebinds its section header so the
     * header's all-checked mark is recomputed; getHeaderIndex works on list indices, hence the - 1
     * and + 1.
     */
    private fun notifyCheckedChanged(position: Int) {
        notifyItemChanged(position, PAYLOAD_ITEM_CHECKBOX)
        notifyItemChanged(getHeaderIndex(position - 1) + 1)
    }

    /**
     * Uses the provider's selection-mode key, so every selection lookup in this adapter goes to
     * the data source of that mode.
     */
    override fun key(): Mode {
        return smartAlbumContentProvider.key()
    }

    interface PersonContentListener {
        fun onShowRenamePersonActivity()
    }

    /**
     * Inner class so it can reach the adapter's provider, listener and shared existing-albums
     * adapter.
     */
    inner class BannerViewHolder(binding: ItemSmartAlbumBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        val personContainer = binding.personContainer
        val thumbImage: ImageView = binding.thumbImage
        private val personTitle = binding.personTitle
        val existingAlbumContainer: View = binding.existingAlbumsContainer
        private val existingAlbumsTitle: TextView = binding.existingAlbumsTitle
        private val albumsRecyclerView: RecyclerView = binding.albumsRecyclerView

        /**
         * An empty name shows a "who is this" prompt in a dimmer style; any other name shows in
         * the normal style.
         */
        fun setPersonName(name: String) {
            val dataSource = selectionModeManager.provideDataSource(key())
            if (TextUtils.isEmpty(name)) {
                personTitle.text = personTitle.context.getText(R.string.str_who_is_this)
                TextViewCompat.setTextAppearance(personTitle, R.style.LF6)
                personTitle.setTextColor(
                    ContextCompat.getColor(
                        personTitle.context,
                        R.color.textPrimaryAlpha40
                    )
                )
            } else {
                personTitle.text = name
                TextViewCompat.setTextAppearance(personTitle, R.style.LF5)
                personTitle.setTextColor(ContextCompat.getColor(personTitle.context, R.color.LC1))
            }

            // The data source is taken at bind time, but isSelecting is read at tap time, so
            // renaming is blocked only while selection mode is actually on.
            personTitle.setOnClickListener {
                val isSelecting = dataSource.isSelecting
                if (!isSelecting) {
                    personContentListener?.onShowRenamePersonActivity()
                }
            }
        }

        /**
         * The title switches between matched albums (opened from search) and related albums.
         */
        fun setExistingAlbums() {
            val isFromSearch = smartAlbumContentProvider.isFromSearch

            existingAlbumsTitle.text = if (isFromSearch)
                existingAlbumsTitle.context.getString(R.string.str_matched_albums)
            else
                existingAlbumsTitle.context.getString(R.string.str_relative_album_header_title)

            // The single injected existingAlbumsAdapter is wired up only on the first bind of this
            // RecyclerView; later binds just refresh its data.
            if (albumsRecyclerView.adapter == null) {
                existingAlbumsAdapter.initProvider(smartAlbumContentProvider)
                albumsRecyclerView.layoutManager =
                    LinearLayoutManager(
                        albumsRecyclerView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                albumsRecyclerView.adapter = existingAlbumsAdapter
            } else {
                existingAlbumsAdapter.notifyDataSetChanged()
            }
        }
    }
}
