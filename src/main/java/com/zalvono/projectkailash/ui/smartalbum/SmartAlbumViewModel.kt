/*
 * Holds the state of the smart album screen: the album type and entry mode that init reads from
 * the launch bundle, view choices stored in preferences, and which library tabs the user settings
 * allow. generateNewCurrentFragment uses that state to pick a map fragment or the grid fragment.
 * Opening from photo info overrides the stored preferences: it forces the map view and uses the
 * bundle's library flag, location and item id.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.zalvono.projectkailash.datasource.AlbumRepository.SmartAlbumType
import com.zalvono.projectkailash.datasource.AlbumRepository.SmartAlbumType.PLACE
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageTableGps
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewFragment

import javax.inject.Inject

class SmartAlbumViewModel @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val userSettingsManager: UserSettingsManager
) : ViewModel() {

    // public
    var type = PLACE
    var isFromPhotoInfo = false
    /**
     * In photo-info mode the getter returns the bundle value, while the setter still writes the
     * preference for type.
     */
    var inTeamLib: Boolean
        get() = if (isFromPhotoInfo) mapViewInTeamLib else preferenceManager.getSmartAlbumTypeInTeamLib(type)
        set(value) {
            preferenceManager.setSmartAlbumTypeInTeamLib(type, value)
        }
    var isPlaceInMapView: Boolean
        get() = preferenceManager.isPlaceInMapView
        set(value) {
            preferenceManager.isPlaceInMapView = value
        }
    /**
     * Needs management permission; for types where isConcept() is true, the team space concept
     * setting must also be enabled.
     */
    val isDisplayTeamLib
        get() = with(userSettingsManager) {
            teamSpacePermission.isManagement &&
                    (getTeamSpaceEnableConcept() || !type.isConcept())
        }
    val isDisplayPersonalLib
        get() = with(userSettingsManager) {
            enableHomeService &&
                    (getPersonalSpaceEnableConcept() || !type.isConcept())
        }
    /**
     * Shown only outside photo-info mode and only when both libraries may be displayed.
     */
    val isDisplaySpaceTab get() = !isFromPhotoInfo && isDisplayTeamLib && isDisplayPersonalLib
    /**
     * Parsed as isFromPhotoInfo || (isPlaceInMapView && type.isPlace()), so photo-info mode always
     * counts as map view.
     */
    val inMapView
        get() = isFromPhotoInfo || preferenceManager.isPlaceInMapView && type.isPlace()

    // private
    private var mapViewInTeamLib = false
    /**
     * These keep their defaults unless init finds is_from_photo_info set.
     */
    private var mapViewDefaultGps = ImageTableGps()
    private var mapViewItemId = -1L

    fun init(bundle: Bundle) {
        type = SmartAlbumType.fromType(bundle.getString("type", ""))
        isFromPhotoInfo = bundle.getBoolean("is_from_photo_info")
        if (isFromPhotoInfo) {
            mapViewInTeamLib = bundle.getBoolean("in_team_lib")
            mapViewDefaultGps = ImageTableGps(bundle.getDouble("latitude"), bundle.getDouble("longitude"))
            mapViewItemId = bundle.getLong("default_item_id")
        }
    }

    /**
     * Photo-info mode is checked first, so its default location and item win over the plain map
     * view.
     */
    fun generateNewCurrentFragment(): Fragment = when {
        isFromPhotoInfo -> MapViewFragment.getWithDefaultState(inTeamLib, mapViewDefaultGps, mapViewItemId)
        inMapView -> MapViewFragment()
        else -> SmartAlbumGridFragment.getFragment(type)
    }
}
