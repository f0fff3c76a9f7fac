/*
 * Holds the place-map screen state: it loads images that have valid GPS into a LiveData and tracks
 * an optional default selection read from a Bundle. init should run before listContent, because
 * inTeamLib reads hasDefaultState to choose between the Bundle value and the saved preference. The
 * load subscription is kept in listContentDisposable so that repeated calls reuse it and onCleared
 * can dispose it.
 */
package com.zalvono.projectkailash.ui.smartalbum.mapview

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalvono.projectkailash.datasource.AlbumContentRepository
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageTableGps
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.map.MapManager

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class MapViewViewModel @Inject constructor(
    private val albumContentRepo: AlbumContentRepository,
    private val preferenceManager: PreferenceManager,
    val loadingPanelHelper: LoadingPanelHelper,
    val mapManager: MapManager
) : ViewModel() {

    /**
     * Reset to false on a forced refresh.
     */
    var isMapInit: Boolean = false

    /**
     * @see init for precondition details
     */
    var hasDefaultState = false

    /**
     * Meaningful only while hasDefaultState is true.
     */
    private var defaultInTeamLib: Boolean = false
    private var defaultGps: ImageTableGps = ImageTableGps()

    fun getDefaultInTeamLib() = defaultInTeamLib

    fun setDefaultInTeamLib(isTeamLib: Boolean) {
        defaultInTeamLib = isTeamLib
    }

    fun getDefaultGps() = defaultGps

    fun setDefaultGps(gps: ImageTableGps) {
        defaultGps = gps
    }

    /**
     * Stays -1 unless init reads an id with default state set.
     */
    var defaultItemId = -1L

    private var listContentDisposable: Disposable? = null

    fun getListContentDisposable() = listContentDisposable

    fun setListContentDisposable(disposable: Disposable?) {
        listContentDisposable = disposable
    }

    val refreshLoadingPanelLiveData = loadingPanelHelper.refreshLoadingPanelLiveData

    /**
     * While hasDefaultState is true, a write here is saved to preferences but the getter still
     * returns defaultInTeamLib.
     */
    var inTeamLib: Boolean
        get() = if (hasDefaultState) defaultInTeamLib
        else preferenceManager.getSmartAlbumTypeInTeamLib(AlbumRepository.SmartAlbumType.PLACE)
        set(value) {
            preferenceManager.setSmartAlbumTypeInTeamLib(AlbumRepository.SmartAlbumType.PLACE, value)
        }

    private val imageListLiveData: MutableLiveData<List<TimelineImage>> = MutableLiveData<List<TimelineImage>>()
    fun getImageListLiveData(): MutableLiveData<List<TimelineImage>> = imageListLiveData

    /**
     * Gives an empty list before the first load posts a value.
     */
    fun getImageList(): List<TimelineImage> = imageListLiveData.value ?: emptyList()

    fun getNewestImageGps(): ImageTableGps? {
        // The early return is needed because reduce throws on an empty list.
        if (getImageList().isEmpty()) return null
        // Keeps the later element on ties: times 5, 9, 9 give 5>9 false, taking the first 9, then
        // 9>9 false, taking the second 9.
        return getImageList().reduce { acc, cur -> if (acc.time > cur.time) acc else cur }
            .let { ImageTableGps(it.latitude, it.longitude) }
    }

    override fun onCleared() {
        // Disposing stops the load from posting into the LiveData after the ViewModel is cleared.
        listContentDisposable?.dispose()
        super.onCleared()
    }

    companion object {
         /**
          * Bundle keys that init reads.
          */
         const val KEY_DATA_HAS_DEFAULT_STATE = "has_default_state"
         const val KEY_DATA_IN_TEAM_LIB = "in_team_lib"
         const val KEY_DATA_LATITUDE = "latitude"
         const val KEY_DATA_LONGITUDE = "longitude"
         const val KEY_DATA_DEFAULT_ITEM_ID = "default_item_id"
     }

    /**
     * Boolean [KEY_DATA_HAS_DEFAULT_STATE]:
     *   Describe whether there should be a default album highlighted.
     *
     * Boolean [KEY_DATA_IN_TEAM_LIB]:
     *   Must exist when [hasDefaultState] is true.
     *   Tell whether the default item is in team lib.
     *
     *  Double [KEY_DATA_LATITUDE]/[KEY_DATA_LONGITUDE]:
     *  Must exist when [hasDefaultState] is true.
     *  Tell latitude/longitude of default selected timeline.
     *
     *  long [KEY_DATA_DEFAULT_ITEM_ID]:
     *  Must exist when [hasDefaultState] is true.
     *  Tell the id of default item. Set this param only if there is only one image at given lat/lng.
     */
    fun init(extraData: Bundle) {
        extraData.apply {
            // A missing flag reads as false, so a Bundle without these keys leaves no default
            // state.
            hasDefaultState = getBoolean(KEY_DATA_HAS_DEFAULT_STATE)
            if (hasDefaultState) {
                defaultInTeamLib = getBoolean(KEY_DATA_IN_TEAM_LIB)
                defaultGps = ImageTableGps(getDouble(KEY_DATA_LATITUDE), getDouble(KEY_DATA_LONGITUDE))
                // A missing key reads as 0 here and as 0.0 for the coordinates, not as the -1
                // initial value.
                defaultItemId = getLong(KEY_DATA_DEFAULT_ITEM_ID)
            }
        }
    }

    fun listContent(forceRefresh: Boolean = false) {
        // A forced refresh drops the current subscription so a new one starts below.
        if (forceRefresh) {
            isMapInit = false
            listContentDisposable?.dispose()
        }
        // Returns while a subscription is still active; a disposed or absent one falls through and
        // is replaced.
        listContentDisposable?.takeUnless { it.isDisposed }?.let { return }

        // Loads on the io scheduler and delivers on the ui scheduler, posting each emitted list to
        // the LiveData.
        listContentDisposable = albumContentRepo.observeTimelineImageWithValidGps(inTeamLib, true, loadingPanelHelper)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({ imageListLiveData.postValue(it) }, {})
    }
}
