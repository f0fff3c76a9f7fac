/*
 * Loads an album's images page by page and shows them in a grid header-decorated with the album's
 * details. The fragment's argument Bundle comes from getArguments; initValuesFromArguments reads
 * the album id, passphrase and sharing state from it, and checkToLoadMore needs those values to
 * fetch pages. The images list, isAllAlbumsLoaded and loadMoreJob are shared by the loader, the
 * lightbox bundle builder and the position mapper. A copy of images, followed by dummy items, is
 * what the adapter receives. addAlbumItemDecoration reads the same Bundle to fill the header view.
 */
package com.zalvono.projectkailash.ui.album.viewmodel

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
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
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.items.AlbumConditionRequestItem
import com.zalvono.projectkailash.datasource.items.AlbumItem
import com.zalvono.projectkailash.datasource.items.ITimelineItem
import com.zalvono.projectkailash.datasource.items.TimelineImage
import com.zalvono.projectkailash.ui.AbstractViewItemDecoration
import com.zalvono.projectkailash.ui.lightbox.LightboxFragment
import com.zalvono.projectkailash.ui.lightbox.LightboxPositionHelper
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.util.DateUtil
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.addDummyItems
import com.zalvono.projectkailash.util.event.RefreshAlbumConditionEvent
import com.zalvono.projectkailash.util.toVisibility
import io.reactivex.disposables.Disposable
import java.time.Instant
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AlbumContentViewModel @Inject constructor(
        application: Application,
        val connectionManager: ConnectionManager,
        val adapter: TimelineAdapter,
        private val preferenceManager: PreferenceManager,
        private val sortingManager: SortingManager,
        private val imageRepository: ImageRepository,
        private val lightboxPositionHelper: LightboxPositionHelper
) : AndroidViewModel(application) {

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_ALBUM_ID = "album_id"
        private const val KEY_ALBUM_START_TIME = "album_start_time"
        private const val KEY_ALBUM_END_TIME = "album_end_time"
        private const val KEY_IS_SHARED = "is_shared"
        private const val KEY_IS_SHARED_WITH_ME = "is_shared_with_me"
        private const val KEY_OWNER_NAME = "owner_name"
        private const val KEY_HAS_EXPIRATION = "key_has_expiration"
        private const val KEY_ENABLE_PASSWORD = "key_enable_password"
        private const val KEY_PASSPHRASE = "passphrase"
        private const val KEY_GET_PARAM = "get_param"
        /**
         * Default album id when the Bundle lacks KEY_ALBUM_ID.
         */
        private const val ALBUM_ID_NOT_FOUND = -1L
        /**
         * Rows left below the current position that trigger the next page; with a spanSize of 4
         * that is 20 items.
         */
        private const val LOAD_MORE_ROW_TRIGGER = 5

        /**
         * Writes every field under the keys that initValuesFromArguments and
         * parseArgumentsAndFillView read back, so both readers depend on these keys staying in
         * step.
         */
        fun getArguments(albumItem: AlbumItem): Bundle {
            return Bundle().apply {
                putString(KEY_TITLE, albumItem.name)
                putLong(KEY_ALBUM_ID, albumItem.id)
                putString(KEY_PASSPHRASE, albumItem.passphrase)
                putBoolean(KEY_IS_SHARED, albumItem.isShared)
                putBoolean(KEY_IS_SHARED_WITH_ME, albumItem.isSharedWithMe)
                putBoolean(KEY_HAS_EXPIRATION, albumItem.hasExpiration)
                putBoolean(KEY_ENABLE_PASSWORD, albumItem.enablePassword)
                putLong(KEY_ALBUM_START_TIME, albumItem.startTime)
                putLong(KEY_ALBUM_END_TIME, albumItem.endTime)
                putString(KEY_OWNER_NAME, albumItem.ownerName)
                putSerializable(KEY_GET_PARAM, ApiBrowseItem.GetParamBuilder.fromAlbumItem(albumItem))
            }
        }
    }


    /**
     * Read once at construction, so later changes to the adapter's spanSize are not seen here.
     */
    private val spanSize = adapter.spanSize
    val isBusy = MutableLiveData<Boolean>()
    /**
     * Only real images, without the dummy items that the adapter's list also holds, so its indexes
     * differ from adapter positions.
     */
    private val images = mutableListOf<TimelineImage>()
    private var isAllAlbumsLoaded = false
    private var albumName = ""
    private var albumId = ALBUM_ID_NOT_FOUND
    private var passphrase = ""
    var isSharedWithMe = false
        private set
    private var getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    /**
     * Holds the running page load so that overlapping calls are dropped.
     */
    private var loadMoreJob: Job? = null
    private var isViewInited = false
    private var decoration: AlbumContentItemDecoration? = null

    /**
     * Not stored here; reads and writes go straight to the preference manager.
     */
    var inTeamLib: Boolean
        get() = preferenceManager.isHomeInTeamLib
        set(value) {
            preferenceManager.isHomeInTeamLib = value
        }

    val realLoadedSize
        get() = images.size

    /**
     * Appends a page and records whether it was the last one.
     */
    private fun addTimelineImages(albums: List<TimelineImage>, isFinished: Boolean) {
        images += albums
        isAllAlbumsLoaded = isFinished
    }

    /**
     * Loads the next page, using images.size as the server offset. For example, with 100 images,
     * spanSize 4 and position 85, 100 - 85 = 15 is below 20, so a page is requested.
     */
    @JvmOverloads
    fun checkToLoadMore(position: Int = 0, force: Boolean = false) {

        // A forced reload cancels any running job and empties both the local list and the adapter,
        // so the next request starts at offset 0.
        if (force) {
            loadMoreJob?.cancel()
            loadMoreJob = null
            images.clear()
            adapter.submitList(listOf())
            adapter.notifyDataSetChanged()
            isAllAlbumsLoaded = false
        }

        // Skips the call while a load is active, or when the position is not yet near the end and
        // the load is not forced.
        if (loadMoreJob?.isActive == true || (!isNeedMore(position) && !force)) return

        isBusy.postValue(true)
        loadMoreJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                if (!isAllAlbumsLoaded) {
                    // Albums shared with this user are fetched by passphrase; all others are
                    // fetched by album id. Both use the album-content sort settings.
                    val newAlbums = if (isSharedWithMe && passphrase.isNotEmpty()) {
                        connectionManager.listSharedWithMeAlbumImages(images.size, passphrase, sortingManager.getSortBy(SortingManager.Page.ALBUM_CONTENT), sortingManager.getSortDirection(SortingManager.Page.ALBUM_CONTENT))
                    } else {
                        connectionManager.listNormalAlbumImages(images.size, albumId, sortingManager.getSortBy(SortingManager.Page.ALBUM_CONTENT), sortingManager.getSortDirection(SortingManager.Page.ALBUM_CONTENT))
                    }
                    if (newAlbums.isNotEmpty()) {
                        // A page with fewer than 1000 images is treated as the last one.
                        addTimelineImages(newAlbums, newAlbums.size < 1000)
                    }
                    // An empty page also lands here, so an empty album stops further requests.
                    if (newAlbums.size < 1000) {
                        isAllAlbumsLoaded = true
                    }
                }
                // Submits a fresh list holding all images loaded so far, then dummy items that
                // addDummyItems builds from spanSize and the current count.
                adapter.submitList(mutableListOf<ITimelineItem>().apply {
                    addAll(images)
                    addDummyItems(this, spanSize, size)
                })
            } catch (ex: Throwable) {
                // Any failure is reported through the snackbar, and the finally block still clears
                // the busy flag.
                SnackbarHelper.showError(ex)
            } finally {
                isBusy.postValue(false)
            }
        }
    }

    private fun isNeedMore(position: Int): Boolean {
        // Never true once every page has loaded; otherwise true when fewer than
        // LOAD_MORE_ROW_TRIGGER rows of loaded items remain after the position.
        return !isAllAlbumsLoaded && realLoadedSize - position < spanSize * LOAD_MORE_ROW_TRIGGER
    }

    /**
     * Writes the album's current condition back to the server, then posts a refresh event.
     */
    fun refreshAlbumCondition() {
        isBusy.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // When no condition is returned, nothing is written, but the refresh event below
                // is still posted.
                connectionManager.getAlbumCondition(albumId)?.let {
                    val newAlbumCondition = AlbumConditionRequestItem.fromAlbumCondition(it)
                    connectionManager.setAlbumCondition(albumId, newAlbumCondition)
                }
                SnackbarHelper.postEvent(RefreshAlbumConditionEvent(false))
            } catch (ex: Throwable) {
                SnackbarHelper.showError(ex)
            } finally {
                isBusy.postValue(false)
            }
        }
    }

    /**
     * The header is inflated without a parent and drawn by the decoration rather than added as a
     * child; its title is sized to the grid's current width.
     */
    fun addAlbumItemDecoration(arguments: Bundle?, gridView: VerticalGridView) {
        val albumViewBinding = HeaderAlbumContentBinding.inflate(LayoutInflater.from(gridView.context), null, false)
        parseArgumentsAndFillView(arguments, albumViewBinding)
        decoration = AlbumContentItemDecoration(albumViewBinding, gridView.width)
        gridView.addItemDecoration(decoration!!)
    }

    @JvmOverloads
    fun getLightboxBundle(clickedItem: ITimelineItem? = null, startSlideShow: Boolean = false): Bundle {
        // Picks the shared-with-me key whenever a passphrase is present, and the album-id key
        // otherwise. The same key is used to store the image list for the lightbox to read.
        val imageListKey = if (passphrase.isNotEmpty()) ImageListKey.getSharedWithMeAlbumKey(passphrase) else ImageListKey.getAlbumKey(albumId)
        imageRepository.putImageList(imageListKey, images)
        // indexOf gives -1 for a null or unknown item, which is clamped to the first image.
        val position = images.indexOf(clickedItem).coerceAtLeast(0)
        return LightboxFragment.getStartBundle(imageListKey, LightboxFragment.Companion.Subject.ALBUM, position, startSlideShow, getParamBuilder)
    }

    fun subscribeLightboxPosition(onUpdatePosition: (Int) -> Unit): Disposable {
        return lightboxPositionHelper.subscribePosition(LightboxFragment.Companion.Subject.ALBUM, onUpdatePosition)
    }

    /**
     * Only fills the view. The local isSharedWithMe shadows the property, so the view model's
     * state is left unchanged.
     */
    fun parseArgumentsAndFillView(bundle: Bundle?, view: HeaderAlbumContentBinding) {
        if (bundle == null) return
        val title = bundle.getString(KEY_TITLE, "")
        val isSharedWithMe = bundle.getBoolean(KEY_IS_SHARED_WITH_ME, false)
        val isShared = bundle.getBoolean(KEY_IS_SHARED, false)
        val hasExpiration = bundle.getBoolean(KEY_HAS_EXPIRATION, false)
        val enablePassword = bundle.getBoolean(KEY_ENABLE_PASSWORD, false)
        val ownerName = bundle.getString(KEY_OWNER_NAME, "")
        val startTime = bundle.getLong(KEY_ALBUM_START_TIME, 0L)
        val endTime = bundle.getLong(KEY_ALBUM_END_TIME, 0L)
        view.title.text = title
        view.albumShareInfo.text = getIntervalString(startTime, endTime)

        // The sharing icon appears only for the owner's albums that are shared, password protected
        // or expiring.
        val showSharedIcon = !isSharedWithMe && (isShared || enablePassword || hasExpiration)
        view.sharingInfo.visibility = showSharedIcon.toVisibility()
        if (showSharedIcon) view.sharingInfo.setImageResource(AlbumItem.getSharingIndicatorRes(enablePassword, hasExpiration))

        view.shareType.visibility = isSharedWithMe.toVisibility()
        // Shown only when an interval string exists for an album shared with this user.
        view.shareIndicator.visibility = (view.albumShareInfo.text.isNotEmpty() && isSharedWithMe).toVisibility()
        view.shareType.text = view.shareType.context.getString(R.string.str_shared_by, ownerName)
    }

    /**
     * Times are epoch seconds read as UTC dates, and both being 0 means no interval. For dates in
     * the same year that is not the current year, the year is appended once after the range, as in
     * "start~end, 2019". When the years differ, both dates get the year flag and nothing is
     * appended.
     */
    private fun getIntervalString(startTime: Long, endTime: Long): String {
        if (startTime == 0L && endTime == 0L) return ""

        val startUtcDate = Instant.ofEpochSecond(startTime).atZone(ZoneOffset.UTC).toLocalDate()
        val endUtcDate = Instant.ofEpochSecond(endTime).atZone(ZoneOffset.UTC).toLocalDate()

        val isSameYear = startUtcDate.year == endUtcDate.year
        val startDateString = DateUtil.getDateString(startUtcDate, !isSameYear)
        val endDateString = DateUtil.getDateString(endUtcDate, startUtcDate.year != endUtcDate.year)

        val isShouldAppendYearAfterDate = startUtcDate.year == endUtcDate.year && !DateUtil.isCurrentYear(startUtcDate)

        // Equal strings collapse to one date, for example when the album starts and ends on the
        // same day.
        return if (startDateString == endDateString) {
            if (isShouldAppendYearAfterDate) "${startDateString}, ${startUtcDate.year}" else startDateString
        } else {
            if (isShouldAppendYearAfterDate) "$startDateString~${endDateString}, ${startUtcDate.year}" else "$startDateString~${endDateString}"
        }
    }

    fun initValuesFromArguments(bundle: Bundle?) {
        // Does nothing when the Bundle is null.
        if (isViewInited || bundle == null) return
        albumName = bundle.getString(KEY_TITLE, "")
        albumId = bundle.getLong(KEY_ALBUM_ID, ALBUM_ID_NOT_FOUND)
        // The elvis guards against a key stored with an explicit null value, which getString
        // returns instead of the default.
        passphrase = bundle.getString(KEY_PASSPHRASE, "") ?: ""
        isSharedWithMe = bundle.getBoolean(KEY_IS_SHARED_WITH_ME, false)
        // Becomes null when the key is missing or holds another type, and the adapter receives
        // that null too.
        getParamBuilder = bundle.getSerializable(KEY_GET_PARAM) as? ApiBrowseItem.GetParamBuilder
        adapter.setGetParamBuilder(getParamBuilder)
    }

    /**
     * Maps an index in images to the adapter list's index of the same item, giving -1 when the
     * index is out of range or the item is absent.
     */
    fun getConvertedAdapterPosition(position: Int): Int {
        return adapter.currentList.indexOf(images.getOrNull(position))
    }

    /**
     * Draws the album header above the grid's first row.
     */
    private inner class AlbumContentItemDecoration(binding: HeaderAlbumContentBinding, totalWidth: Int) : AbstractViewItemDecoration(binding.root) {

        private val headerMarginTop = Utils.dp2px(20f, binding.root.context)
        private val headerMarginBottom = Utils.dp2px(20f, binding.root.context)

        /**
         * The title width must be set before the screenshot is taken, so that the captured header
         * is laid out at the grid's width.
         */
        init {
            binding.title.width = totalWidth
            generateScreenShot()
        }

        /**
         * Only the first spanSize positions, which form the first row, are pushed down by the
         * header height plus its top margin.
         */
        override fun getTopOffset(position: Int): Int {
            return if (position < spanSize) getHeaderHeight() + headerMarginTop
            else 0
        }

        override fun getHeaderMarginBottom(): Int {
            return headerMarginBottom
        }
    }
}
