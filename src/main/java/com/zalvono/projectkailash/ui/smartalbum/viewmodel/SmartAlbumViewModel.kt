/*
 * Pages smart albums of people, places or tags from the server into a grid adapter and keeps the
 * choice between personal and team space in step with the user's settings. initValuesFromArguments
 * reads the album type and optional country from a Bundle built by the companion helpers, and must
 * run before loading so that type and inTeamLib are set. checkToLoadMore runs one IO job at a
 * time. Each job refreshes the settings, may switch space, requests the next page from
 * loadedCount, filters and groups the items on the main thread into itemList, and then submits a
 * padded copy to the adapter. isBusy and isSpaceChanged report progress and space changes to the
 * screen.
 */
package com.zalvono.projectkailash.ui.smartalbum.viewmodel

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.databinding.HeaderAlbumBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.UserSettingsPermissionState
import com.zalvono.projectkailash.datasource.items.GeneralTagItem
import com.zalvono.projectkailash.datasource.items.GeocodingItem
import com.zalvono.projectkailash.datasource.items.ISmartAlbumItem
import com.zalvono.projectkailash.datasource.items.PersonItem
import com.zalvono.projectkailash.datasource.items.PlaceItem
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.ui.AbstractViewItemDecoration
import com.zalvono.projectkailash.ui.smartalbum.adapter.SmartAlbumAdapter
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.addDummyItems
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmartAlbumViewModel @Inject constructor(
    application: Application,
    val adapter: SmartAlbumAdapter,
    val preferenceManager: PreferenceManager,
    private val userSettingsManager: UserSettingsManager,
    private val connectionManager: ConnectionManager
) : AndroidViewModel(application) {

    companion object {
        private const val KEY_TYPE = "key_type"
        private const val KEY_COUNTRY_ID = "key_country_id"
        private const val KEY_PLACE_NAME = "key_place_name"
        /**
         * Number of rows of look-ahead: with a span of 5, loading starts once fewer than 25 items
         * lie beyond the given position.
         */
        private const val LOAD_MORE_ROW_TRIGGER = 5

        /**
         * Holds only the type, so initValuesFromArguments finds no country key and leaves country
         * view off.
         */
        fun getTypeArguments(type: SmartAlbumType): Bundle {
            return Bundle().apply {
                putString(KEY_TYPE, type.type)
            }
        }

        /**
         * The country key is stored even when countryId is null, so containsKey still turns on
         * country view for these arguments.
         */
        fun getPlaceArguments(item: PlaceItem): Bundle {
            return Bundle().apply {
                putString(KEY_TYPE, SmartAlbumType.PLACE.type)
                putString(KEY_COUNTRY_ID, item.countryId)
                putString(KEY_PLACE_NAME, item.name)
            }
        }
    }

    /**
     * Sent with every list request and to each created item, and saved per album type through
     * preferenceManager.
     */
    var inTeamLib: Boolean = false
    private var countryId: String? = null
    var isInCountryView: Boolean = false
        private set
    var type: SmartAlbumType = SmartAlbumType.PERSON
        private set

    var placeName: String = ""
        private set

    private var isViewInited: Boolean = false
    private var isAllAlbumsLoaded = false
    /**
     * Server offset for the next page. It counts raw page items before filtering, so dropping
     * unnamed people or grouping places does not shift the offset.
     */
    private var loadedCount: Int = 0

    val isBusy = MutableLiveData<Boolean>()
    val isSpaceChanged = MutableLiveData<Boolean>()

    private var loadMoreJob: Job? = null
    /**
     * Real items only; padding added for display never enters this list, so realLoadedSize
     * excludes it.
     */
    private val itemList = arrayListOf<ISmartAlbumItem>()
    private val permissionState = UserSettingsPermissionState(userSettingsManager)

    /**
     * Reads the user settings from the server; permissionState keeps the ones read before.
     */
    private suspend fun getUserSetting() {
        // The snapshot must be taken before parsing so that isPermissionChanged compares the old
        // settings with the new.
        permissionState.storeCurrentData()
        userSettingsManager.parseCompound(connectionManager.getFullUserSettingsData())
    }

    val realLoadedSize: Int
        get() = itemList.size

    /**
     * Space switching applies only to the place country list, people and tags, never to a single
     * country's places.
     */
    private val supportChangeSpace: Boolean
        get() = isPlaceRoot || type.isPerson() || type.isTag()
    val showSpace: Boolean
        get() = supportChangeSpace && hasPersonalSpace && hasTeamSpace
    /**
     * For people, the personal space also needs its person flag; other types need only the home
     * service.
     */
    private val hasPersonalSpace: Boolean
        get() = if (type == SmartAlbumType.PERSON) userSettingsManager.enableHomeService && userSettingsManager.personalSpaceEnablePerson else userSettingsManager.enableHomeService
    private val hasTeamSpace: Boolean
        get() = if (type == SmartAlbumType.PERSON) userSettingsManager.teamSpacePermission.isDisplayed && userSettingsManager.teamSpaceEnablePerson else userSettingsManager.teamSpacePermission.isDisplayed
    /**
     * The place root shows one country per row; every other view uses five columns.
     */
    val spanSize: Int
        get() = if (isPlaceRoot) 1 else 5
    val isPlaceRoot: Boolean
        get() = type.isPlace() && !isInCountryView

    /**
     * position is the index the user has reached. force drops the running job and all loaded items
     * and restarts from offset 0.
     */
    fun checkToLoadMore(position: Int = 0, force: Boolean = false) {
        if (force) {
            loadMoreJob?.cancel()
            loadMoreJob = null
            loadedCount = 0
            itemList.clear()
            adapter.submitList(emptyList())
            adapter.notifyDataSetChanged()
            isAllAlbumsLoaded = false
        }

        // A running job is never doubled; a non-forced call made meanwhile is ignored, while a
        // forced call has already cancelled the job and passes.
        if (loadMoreJob?.isActive == true) return
        if (!isNeedMore(position)) return

        isBusy.postValue(true)
        loadMoreJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                getUserSetting()
                // Runs before the request so that a space change forced by new permissions already
                // applies to this page's inTeamLib.
                if (permissionState.isPermissionChanged()) {
                    determineAvailableSpace()
                    isSpaceChanged.postValue(true)
                }
                if (!isAllAlbumsLoaded) {
                    // With neither space enabled no request is made; the empty result then marks
                    // loading as finished.
                    val rawItems = if (!userSettingsManager.enableHomeService && !userSettingsManager.teamSpacePermission.isDisplayed)
                        emptyList()
                    else
                        connectionManager.listSmartAlbum(AlbumRepository.SmartAlbumType.valueOf(type.name), loadedCount, inTeamLib)
                            .mapNotNull {
                                // Types other than person, place and tag map to null and are
                                // dropped, so they yield an empty page and stop paging.
                                when (type) {
                                    SmartAlbumType.PERSON -> PersonItem.fromSmartCategory(
                                        smartCategory = it,
                                        inTeamLib = inTeamLib
                                    )

                                    SmartAlbumType.PLACE -> GeocodingItem.fromSmartCategory(
                                        smartCategory = it,
                                        inTeamLib = inTeamLib
                                    )

                                    SmartAlbumType.TAG -> GeneralTagItem.fromSmartCategory(
                                        smartCategory = it,
                                        inTeamLib = inTeamLib
                                    )

                                    else -> null
                                }
                            }

                    // A page shorter than 1000 items means the server has nothing more
                    if (rawItems.isNotEmpty()) {
                        // itemList and loadedCount are changed only on the main thread.
                        withContext(Dispatchers.Main) { addItems(rawItems, rawItems.size < 1000) }
                    }
                    // Also covers the empty page, where addItems is not called. Example: a page of
                    // 1000 leaves loading open and the next request starts at 1000; a page of 300
                    // ends it.
                    if (rawItems.size < 1000) {
                        isAllAlbumsLoaded = true
                    }
                }

                withContext(Dispatchers.Main) {
                    // A copy, so the display padding stays out of itemList.
                    val displayList = mutableListOf<ISmartAlbumItem>().apply {
                        addAll(itemList)
                    }
                    displayList.addDummyItems(spanSize, itemList.size)
                    // isBusy is cleared only once the adapter has committed the new list.
                    val after: () -> Unit = { isBusy.postValue(false) }
                    adapter.submitList(
                        displayList,
                        after
                    )
                }
            } catch (e: CancellationException) {
                // Expected cancellation is OK
            } catch (th: Throwable) {
                // Other failures are shown and clear isBusy; the finished job does not block the
                // next call, which retries from the same offset.
                SnackbarHelper.showError(th)
                isBusy.postValue(false)
            }
        }
    }

    /**
     * loadedCount grows by the raw size before the type-specific filtering, and isFinished then
     * sets the end flag.
     */
    private fun addItems(items: List<ISmartAlbumItem>, isFinished: Boolean) {
        var finalItems = items
        loadedCount += finalItems.size
        when (type) {
            SmartAlbumType.PLACE -> {
                // Keeps only this country's places and sorts this page's places by item count,
                // highest first.
                if (isInCountryView) {
                    finalItems = finalItems
                        .mapNotNull { item -> item as? GeocodingItem }
                        .filter { item -> item.countryId == countryId }
                        .sortedByDescending { it.itemCount }
                } else {
                    // Groups the page's places into one PlaceItem per countryId. Example: A and B
                    // in one country and C in another give two entries, the first holding two
                    // places and sorted ahead.
                    val dataByCountryMap = hashMapOf<String?, PlaceItem?>()
                    finalItems
                        .mapNotNull { item -> item as? GeocodingItem }
                        .forEach { dataByCountryMap.putByCountry(it) }

                    finalItems = dataByCountryMap.keys
                        .mapNotNull { countryId -> dataByCountryMap[countryId] }
                        .sortedWith(compareByDescending<PlaceItem> { it.list.size }
                            .thenBy { it.name })
                }
            }

            // People with an empty name are not shown.
            SmartAlbumType.PERSON -> {
                finalItems = finalItems
                    .mapNotNull { item -> item as? PersonItem }
                    .filter { item -> item.name.isNotEmpty() }
            }

            else -> {
                // do nothing
            }
        }
        itemList.addAll(finalItems)
        isAllAlbumsLoaded = isFinished
    }

    private fun isNeedMore(position: Int): Boolean {
        // Example: spanSize 5, 30 items and position 6 give 24 < 25, so more are loaded; at the
        // place root the threshold is 5 items.
        return !isAllAlbumsLoaded && itemList.size - position < spanSize * LOAD_MORE_ROW_TRIGGER
    }

    fun addAlbumItemDecoration(gridView: VerticalGridView) {
        // The place root has no header decoration.
        if (isPlaceRoot) return
        AlbumContentItemDecoration(
            HeaderAlbumBinding.inflate(
                LayoutInflater.from(gridView.context), null, false
            )
        ).also { itemDecoration ->
            gridView.addItemDecoration(itemDecoration)
        }
    }

    fun initValuesFromArguments(bundle: Bundle?) {
        // Missing arguments keep the current values.
        if (isViewInited || bundle == null) return

        // A missing or unknown type falls back to RECENTLY_ADDED, which the loader maps to no
        // items.
        type = SmartAlbumType.fromTypeOrNull(bundle.getString(KEY_TYPE))
            ?: SmartAlbumType.RECENTLY_ADDED

        isInCountryView = bundle.containsKey(KEY_COUNTRY_ID)
        if (isInCountryView) {
            countryId = bundle.getString(KEY_COUNTRY_ID)
            placeName = bundle.getString(KEY_PLACE_NAME, "")
        }

        // Restores the saved space choice for this type; determineAvailableSpace may then override
        // it.
        inTeamLib = preferenceManager.getSmartAlbumTypeInTeamLib(AlbumRepository.SmartAlbumType.fromType(type.type))
        determineAvailableSpace()
    }

    /**
     * If exactly one space is available and the view supports switching, it forces inTeamLib to
     * that space and saves it. Example: personal space off and team space on gives true. With both
     * or neither available, nothing changes.
     */
    private fun determineAvailableSpace() {
        if (!hasPersonalSpace && !hasTeamSpace) return
        if (supportChangeSpace && (!hasPersonalSpace || !hasTeamSpace)) {
            val newInTeamLib = if (!hasPersonalSpace) true else if (!hasTeamSpace) false else inTeamLib
            if (newInTeamLib != inTeamLib) {
                inTeamLib = newInTeamLib
                preferenceManager.setSmartAlbumTypeInTeamLib(AlbumRepository.SmartAlbumType.fromType(type.type), inTeamLib)
            }
        }
    }

    /**
     * Keyed by countryId, which may be null. The first place seen for a country creates its
     * PlaceItem; later ones are appended to its list.
     */
    private fun MutableMap<String?, PlaceItem?>.putByCountry(item: GeocodingItem) {
        var country = this[item.countryId]
        if (country == null) {
            country = PlaceItem(item.countryId, item.country, arrayListOf())
        }
        country.list.add(item)
        this[item.countryId] = country
    }

    /**
     * Draws the album header above the first row and spaces out the rows below it.
     */
    private inner class AlbumContentItemDecoration(binding: HeaderAlbumBinding) :
        AbstractViewItemDecoration(binding.root) {
        private val firstRowMarginBottom: Int = Utils.dp2px(28f, binding.root.context)
        private val itemMarginBottom: Int = Utils.dp2px(36f, binding.root.context)

        init {
            // Only country view reaches here for places, so placeName is the country shown.
            binding.title.text = if (type.isPlace()) placeName else {
                type.getDisplayName(binding.title.context)
            }
            generateScreenShot()
        }

        override fun getTopOffset(position: Int): Int {
            // Only the first row, positions 0 to spanSize minus 1, is pushed down by the header
            // height and its margin.
            return if (position < spanSize) getHeaderHeight() + getHeaderMarginBottom() else 0
        }

        override fun getHeaderMarginBottom(): Int = firstRowMarginBottom

        override fun getBottomOffset(position: Int): Int {
            // Every item gets the same bottom spacing, the first row included.
            return itemMarginBottom
        }
    }
}
