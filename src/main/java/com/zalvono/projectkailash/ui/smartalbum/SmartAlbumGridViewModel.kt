/*
 * Loads smart albums of the current type from AlbumRepository on the io scheduler and publishes
 * them through smartAlbumLiveData. The same object serves the grid adapter as its
 * SmartAlbumProvider. For PLACE albums each emission is regrouped with a country header before
 * every run of items. The header positions go into sectionHeaderTable, which getHeaderIndex reads.
 * Set type before calling listSmartAlbum, because both the repository query and the grouping read
 * it.
 */
package com.zalvono.projectkailash.ui.smartalbum

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.AlbumRepository.SmartAlbumType.PLACE
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.database.entity.GeocodingTable
import com.zalvono.projectkailash.datasource.item.ISmartAlbumItem
import com.zalvono.projectkailash.datasource.item.SectionHeaderSparseArray
import com.zalvono.projectkailash.datasource.item.SmartGeoAlbumHeader
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumGridAdapter.SmartAlbumProvider
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.isNullOrDisposed

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class SmartAlbumGridViewModel @Inject constructor(
    val loadingPanelHelper: LoadingPanelHelper,
    private val albumRepo: AlbumRepository,
    private val preferenceManager: PreferenceManager
) : ViewModel(), SmartAlbumProvider {

    private var mSmartAlbumDisposable: Disposable? = null
    // public
    var type = PLACE
    /**
     * Backed by PreferenceManager and keyed by the current type, so changing type changes what
     * this returns.
     */
    var inTeamLib: Boolean
        get() = preferenceManager.getSmartAlbumTypeInTeamLib(type)
        set(value) {
            preferenceManager.setSmartAlbumTypeInTeamLib(type, value)
        }

    /**
     * Cleared and rebuilt on each PLACE emission; its keys are list positions of the headers.
     */
    private val sectionHeaderTable = SectionHeaderSparseArray<ISmartAlbumItem?>()
    val smartAlbumLiveData = MutableLiveData<List<ISmartAlbumItem?>>()
    val refreshLoadingPanelLiveData: MutableLiveData<Boolean> = loadingPanelHelper.refreshLoadingPanelLiveData

    fun disposeAll() {
        mSmartAlbumDisposable?.dispose()
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }

    /**
     * A new subscription is made only when isNullOrDisposed reports none is active. Otherwise the
     * existing stream is kept and only a silent refresh of the smart album database is requested.
     * forceRefresh disposes first, so it always leads to a new subscription.
     */
    fun listSmartAlbum(forceRefresh: Boolean = false) {
        if (forceRefresh) disposeAll()

        if (mSmartAlbumDisposable.isNullOrDisposed()) {
            albumRepo.observeSmartAlbumList(
                type, true, loadingPanelHelper
                )
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .apply { mSmartAlbumDisposable = subscribe({
                    smartAlbumLiveData.postValue(getSmartAlbumList(it))
                }, {}) }
        } else {
            refresh(true)
        }
    }

    /**
     * For PLACE only GeocodingTable items are kept, and a header is added whenever countryId
     * differs from the previous item, so items must arrive grouped by country. Example: countries
     * A, A, B give [header A, A, A, header B, B], with headers recorded at 0 and 3. Other types
     * pass through unchanged and leave sectionHeaderTable untouched.
     */
    private fun getSmartAlbumList(smartAlbumItemList: List<ISmartAlbumItem?>): List<ISmartAlbumItem?> {
        if (type != PLACE) return smartAlbumItemList

        val list = arrayListOf<ISmartAlbumItem?>()
        sectionHeaderTable.clear()
        var currentCountryId: String? = null
        for (data in smartAlbumItemList.filterIsInstance<GeocodingTable>()) {
            if (data.countryId != currentCountryId) {
                currentCountryId = data.countryId
                // Add section header
                val header = SmartGeoAlbumHeader(data.country)
                // Recorded before the add, so list.size is exactly the header's index.
                sectionHeaderTable.append(list.size, header)
                list.add(header)
            }
            list.add(data)
        }
        return list
    }

    fun refresh(silentWhenFail: Boolean) {
        albumRepo.updateSmartAlbumDbAsync(
            type, silentWhenFail, loadingPanelHelper
        )
    }

    // SmartAlbumProvider
    override val smartAlbumList: List<ISmartAlbumItem> get() = smartAlbumLiveData.value?.filterNotNull() ?: arrayListOf()
    override val currentType get() = type
    override fun getHeaderIndex(sectionedPosition: Int) = sectionHeaderTable.getHeaderIndex(sectionedPosition)
}
