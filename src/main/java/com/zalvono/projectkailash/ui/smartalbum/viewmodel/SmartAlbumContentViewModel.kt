/*
 * Shows one smart album's images in a paged leanback grid, with a title header drawn above the
 * first row. A Bundle from one of the companion getArguments methods is read by
 * initValuesFromArguments, which sets id, type, title and space; loads use these values, so it
 * should run before checkToLoadMore. checkToLoadMore fetches pages through connectionManager on
 * the IO dispatcher, appends them to the shared TimelineData and submits the result to the
 * TimelineAdapter. getLightboxBundle passes the loaded images to the lightbox, and
 * getConvertedAdapterPosition maps a lightbox image index back to an adapter row.
 */
package com.zalvono.projectkailash.ui.smartalbum.viewmodel

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.HeaderAlbumContentBinding
import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.ImageListKey
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.items.GeneralTagItem
import com.zalvono.projectkailash.datasource.items.GeocodingItem
import com.zalvono.projectkailash.datasource.items.ITimelineItem
import com.zalvono.projectkailash.datasource.items.PersonItem
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.ui.AbstractViewItemDecoration
import com.zalvono.projectkailash.ui.lightbox.LightboxFragment
import com.zalvono.projectkailash.ui.lightbox.LightboxFragment.Companion.Subject
import com.zalvono.projectkailash.ui.lightbox.LightboxPositionHelper
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.ui.timeline.TimelineData
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.Utils
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmartAlbumContentViewModel @Inject constructor(
    application: Application,
    val connectionManager: ConnectionManager,
    val adapter: TimelineAdapter,
    val preferenceManager: PreferenceManager,
    private val imageRepository: ImageRepository,
    private val userSettingsManager: UserSettingsManager,
    private val lightboxPositionHelper: LightboxPositionHelper
) : AndroidViewModel(application) {
    private var isViewInited: Boolean = false
    /**
     * Stays -1 when the Bundle has no id, as with the type-only getArguments.
     */
    private var id: Long = ALBUM_ID_NOT_FOUND
    var type: SmartAlbumType = SmartAlbumType.RECENTLY_ADDED
    var inTeamLib: Boolean = false
    var name: String? = null
        private set
    /**
     * Read once at construction; used as the number of items in one grid row.
     */
    private val spanSize = adapter.spanSize

    val isEmpty: Boolean
        get() = timelineData.isEmpty()
    val showSpace: Boolean
        get() = type.isGenerateFromTimeline() && userSettingsManager.isBothTimelineVisible()

    /**
     * Set to true when a page load starts, and back to false once the adapter has applied the list
     * or the load has failed.
     */
    val isBusy = MutableLiveData<Boolean>()
    val isSpaceChanged = MutableLiveData<Boolean>()
    private val timelineData = TimelineData()
    private var decoration: AlbumContentItemDecoration? = null
    private var loadMoreJob: Job? = null

    /**
     * The position is the index of the image the user has reached. With force, any running load is
     * cancelled and all data cleared before the usual checks run, so the album reloads from the
     * start.
     */
    fun checkToLoadMore(position: Int = 0, force: Boolean = false) {
        if (force) {
            loadMoreJob?.cancel()
            loadMoreJob = null
            timelineData.clear()
            // Submits an empty list so the grid empties at once, then forces every row to rebind.
            adapter.submitList(timelineData.addItems(emptyList()))
            adapter.notifyDataSetChanged()
        }

        // Only one load runs at a time. A call made during a load is dropped, and the next scroll
        // call tries again.
        if (loadMoreJob?.isActive == true) return
        if (!isNeedMore(position)) return

        isBusy.postValue(true)
        loadMoreJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Settings are refreshed before every page. If permissions changed, the space is
                // worked out again and observers are told through isSpaceChanged.
                userSettingsManager.getUserSetting()
                if (userSettingsManager.isPermissionChanged()) {
                    determineAvailableSpace()
                    isSpaceChanged.postValue(true)
                }
                if (timelineData.isAllItemsLoaded()) return@launch
                // With no visible timeline, an empty page is added; its size of 0 then marks the
                // album as fully loaded.
                val smartAlbumContents = if (userSettingsManager.noVisibleTimeline) {
                    emptyList()
                } else {
                    connectionManager.listSmartAlbumContent(
                        id, type, timelineData.offset, inTeamLib
                    )
                }
                // timelineData.offset, passed to the request above, is the paging position; the
                // recently-added flag is passed through to addItems.
                val data = timelineData.addItems(smartAlbumContents, type.isRecentlyAdded())
                withContext(Dispatchers.Main) {
                    // isBusy is cleared in the commit callback, so it turns false only after the
                    // adapter has applied the new list.
                    adapter.submitList(data) {
                        isBusy.postValue(false)
                    }
                }
                // A page with fewer than 1000 items is taken as the last one. For example, 1000
                // items allows another load, while 420 stops paging.
                if (smartAlbumContents.size < 1000) {
                    timelineData.setAllItemsLoaded(true)
                }
            } catch (t: Throwable) {
                SnackbarHelper.showError(t)
                isBusy.postValue(false)
            }
        }
    }

    /**
     * Loads while fewer than LOAD_MORE_ROW_TRIGGER rows remain past the position. For example,
     * with spanSize 6 the trigger is 30; with 100 images loaded, position 75 leaves 25 and loads
     * more, while position 60 leaves 40 and does not.
     */
    private fun isNeedMore(position: Int): Boolean {
        return !timelineData.isAllItemsLoaded() &&
            timelineData.imageItems.size - position < spanSize * LOAD_MORE_ROW_TRIGGER
    }

    /**
     * Reads gridView.width for the title, so it should run after the grid has been measured. The
     * title is set before generateScreenShot is called and before the decoration is added to the
     * grid.
     */
    fun addAlbumItemDecoration(gridView: VerticalGridView) {
        val binding = HeaderAlbumContentBinding.inflate(
            LayoutInflater.from(gridView.context), null, false
        )
        decoration = AlbumContentItemDecoration(binding)
        decoration!!.setTitle(name, type, gridView.width)
        decoration!!.generateScreenShot()
        gridView.addItemDecoration(decoration!!)
        timelineData.addTimelineDecoration(gridView)
    }

    /**
     * A null Bundle is ignored. A missing or unknown type falls back to RECENTLY_ADDED, and
     * location is shown for every type except PLACE and RECENTLY_ADDED.
     */
    fun initValuesFromArguments(bundle: Bundle?) {
        if (isViewInited || bundle == null) return
        name = bundle.getString(KEY_TITLE)
        id = bundle.getLong(KEY_ID, ALBUM_ID_NOT_FOUND)
        type = SmartAlbumType.fromTypeOrNull(bundle.getString(KEY_TYPE)) ?: SmartAlbumType.RECENTLY_ADDED
        timelineData.setShowLocation(type != SmartAlbumType.PLACE && type != SmartAlbumType.RECENTLY_ADDED)
        inTeamLib = bundle.getBoolean(KEY_IN_TEAM_LIB)
        determineAvailableSpace()
    }

    /**
     * Keeps inTeamLib when both timelines are visible, and otherwise forces it to whichever one is
     * visible. For example, if only the isTimelineVisible(true) timeline is shown, inTeamLib
     * becomes true. A change is saved per album type in preferences.
     */
    private fun determineAvailableSpace() {
        if (userSettingsManager.noVisibleTimeline || !type.isGenerateFromTimeline()) return
        val availableInShared = userSettingsManager.isTimelineVisible(true) &&
                userSettingsManager.isTimelineVisible(false)
        // Only switch space when just one of the timelines is visible
        val forceInTeamLib = if (availableInShared) inTeamLib else userSettingsManager.isTimelineVisible(true)
        if (forceInTeamLib != inTeamLib) {
            inTeamLib = forceInTeamLib
            preferenceManager.setSmartAlbumTypeInTeamLib(type, forceInTeamLib)
        }
    }

    /**
     * Stores the loaded images under this album's key before building the lightbox arguments.
     * indexOf returns -1 for a null or missing item, and that is raised to 0.
     */
    fun getLightboxBundle(clickedItem: ITimelineItem? = null, isSlideshowMode: Boolean = false): Bundle {
        val imageListKey = ImageListKey.getSmartAlbumKey(id)
        imageRepository.putImageList(imageListKey, timelineData.imageItems)

        // Determine start position for lightbox image list
        // If unknown clickedItem or clickedItem not found, return 0
        val startPosition = timelineData.imageItems.indexOf(clickedItem).coerceAtLeast(0)
        return LightboxFragment.getStartBundle(
            key = imageListKey, subject = Subject.SMART_ALBUM,
            startPosition = startPosition, runSlideshowWhenReady = isSlideshowMode
        )
    }

    /**
     * The caller owns the returned Disposable and must dispose it.
     */
    fun subscribeLightboxPosition(onUpdatePosition: (Int) -> Unit): Disposable {
        return lightboxPositionHelper.subscribePosition(Subject.SMART_ALBUM, onUpdatePosition)
    }

    /**
     * Maps an image index to its index in the adapter's list. It returns -1 when the position is
     * out of range or the item is not in that list.
     */
    fun getConvertedAdapterPosition(position: Int): Int {
        return adapter.currentList.indexOf(timelineData.imageItems.getOrNull(position))
    }

    /**
     * Gives the first grid row a top offset so the album header fits above it.
     */
    private inner class AlbumContentItemDecoration(
        private val binding: HeaderAlbumContentBinding
    ) : AbstractViewItemDecoration(binding.root) {
        private val context = binding.root.context
        private val headerMarginTop = Utils.dp2px(24f, context)
        private val headerMarginBottom = Utils.dp2px(24f, context)
        /**
         * Added to the 24dp bottom margin by getHeaderMarginBottom.
         */
        private val folderTimelineHeaderHeight = context.resources.getDimension(R.dimen.margin_bottom_folder_item).toInt()

        init {
            binding.albumShareInfoParent.visibility = View.GONE
        }

        fun setTitle(name: String?, type: SmartAlbumType, titleViewWidth: Int) {
            binding.title.width = titleViewWidth
            binding.title.text = name ?: type.getDisplayName(context)
        }

        override fun getTopOffset(position: Int): Int {
            // Positions below spanSize form the first row. For example, with spanSize 6, positions
            // 0 to 5 get headerHeight plus 24dp, and every other position gets 0.
            return if (position < spanSize) headerHeight + headerMarginTop else 0
        }

        override fun getHeaderMarginBottom(): Int {
            return headerMarginBottom + folderTimelineHeaderHeight
        }
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_TITLE = "key_title"
        private const val KEY_TYPE = "type"
        private const val KEY_IN_TEAM_LIB = "in_team_lib"
        private const val ALBUM_ID_NOT_FOUND = -1L
        private const val LOAD_MORE_ROW_TRIGGER = 5
        /**
         * The tag, person and place versions set title, id, type and space. The type-only version
         * below sets no title or id, so the header falls back to the type's display name.
         */
        fun getArguments(item: GeneralTagItem): Bundle {
            return Bundle().apply {
                putString(KEY_TITLE, item.name)
                putLong(KEY_ID, item.id)
                putString(KEY_TYPE, SmartAlbumType.TAG.type)
                putBoolean(KEY_IN_TEAM_LIB, item.inTeamLib)
            }
        }

        fun getArguments(item: PersonItem): Bundle {
            return Bundle().apply {
                putString(KEY_TITLE, item.name)
                putLong(KEY_ID, item.id)
                putString(KEY_TYPE, SmartAlbumType.PERSON.type)
                putBoolean(KEY_IN_TEAM_LIB, item.inTeamLib)
            }
        }

        fun getArguments(item: GeocodingItem): Bundle {
            return Bundle().apply {
                putString(KEY_TITLE, item.name)
                putLong(KEY_ID, item.id)
                putString(KEY_TYPE, SmartAlbumType.PLACE.type)
                putBoolean(KEY_IN_TEAM_LIB, item.inTeamLib)
            }
        }

        fun getArguments(type: SmartAlbumType, inTeamLib: Boolean): Bundle {
            return Bundle().apply {
                putString(KEY_TYPE, type.type)
                putBoolean(KEY_IN_TEAM_LIB, inTeamLib)
            }
        }
    }
}
