/*
 * Collects the items of one map cluster in insertion order and remembers the marker drawn for it.
 * It derives the item count, and the bounds used to query the cluster's photos, from that list.
 * Items can only be added, never removed, so a cluster's count only grows.
 */
package com.zalvono.projectkailash.util.map

import com.baidu.mapapi.map.Marker

/**
 * Items that ClusterOverlay groups under one marker. The center is the converted position of the
 * item that started the group. Two clusters are equal when they have the same center and the same
 * items, so the marker of a group that a new pass forms again is kept.
 */
class Cluster(val centerLatLng: MapLatLng) {

    private val items = mutableListOf<MapViewClusterItem>()
    private var marker: Marker? = null

    val clusterItems: List<MapViewClusterItem>
        get() = items

    val clusterCount: Int
        get() = items.size

    /**
     * Spans the items' original positions, the ones the image database holds, so that the photos
     * of this cluster can be queried with it.
     */
    val bounds: Directional180DegreeLatLngBounds
        get() = Directional180DegreeLatLngBounds.Builder().include(items.map { it.originalLatLng }).build()

    fun addClusterItem(item: MapViewClusterItem) {
        items.add(item)
    }

    fun setMarker(marker: Marker) {
        this.marker = marker
    }

    override fun equals(other: Any?): Boolean {
        // Lists compare in order, so the same items added in a different order make a different
        // cluster.
        return other is Cluster && centerLatLng == other.centerLatLng && items == other.items
    }

    // Only the center and the count go in here.
    override fun hashCode(): Int {
        // Equal clusters have equal centers and equal item lists, and so equal sizes; this hash
        // therefore agrees with equals.
        return 31 * centerLatLng.hashCode() + items.size
    }
}
