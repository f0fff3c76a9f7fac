/*
 * Keeps one app-wide copy of the images shown on the map, together with bounds that enclose all
 * their coordinates. update rebuilds both from a new list; clear resets them to null and empty.
 */
package com.zalvono.projectkailash.ui.smartalbum.mapview

import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.util.map.Directional180DegreeLatLngBounds
import com.zalvono.projectkailash.util.map.MapLatLng

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MapViewContentHelper @Inject constructor() {
    /**
     * Null until update runs and again after clear.
     */
    var currentLatLngBounds: Directional180DegreeLatLngBounds? = null
    var timelineImages: List<TimelineImage> = emptyList()

    fun update(imageList: List<TimelineImage>) {
        val latLngList = imageList.map {
            MapLatLng(
                it.latitude,
                it.longitude
            )
        }
        val boundsBuilder = Directional180DegreeLatLngBounds.Builder()
        // Every image's latitude and longitude is included, so the bounds cover each marker in the
        // list.
        latLngList.forEach { boundsBuilder.include(it) }
        currentLatLngBounds = boundsBuilder.build()
        timelineImages = imageList
    }

    fun clear() {
        currentLatLngBounds = null
        timelineImages = emptyList()
    }

    /**
     * Receives the bounds and the image count for a clicked map item.
     */
    fun interface OnMapItemClickedListener {
        fun onClicked(
            latLngBounds: Directional180DegreeLatLngBounds,
            itemCount: Int
        )
    }
}
