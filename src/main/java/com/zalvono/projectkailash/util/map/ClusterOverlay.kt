/*
 * Groups map items into distance-based clusters over the visible part of a Baidu map and keeps one
 * marker drawn per cluster. Each finished map move recomputes a cluster radius from the zoom and
 * starts a background coroutine. That coroutine buckets the visible items, diffs them against
 * mMarkerMap and switches to the main thread to remove stale markers and add new ones. A shared
 * cancel flag and the stored job let a newer pass abort an older one, and mMarkerMap is read on
 * the background thread and written on the main thread. New markers show a count bitmap first and
 * get their final icon later through a callback.
 */
package com.zalvono.projectkailash.util.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.location.Location
import com.baidu.mapapi.animation.AlphaAnimation
import com.baidu.mapapi.animation.Animation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewContentHelper
import com.zalvono.projectkailash.util.map.MapExtensions.toLatLng
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers itself as the map's status and marker-click listener on construction and runs a first
 * clustering pass at once.
 */
class ClusterOverlay constructor(
    private val mMapView: TextureMapView,
    private val contributionTaskProvider: ThumbContributionTaskProvider,
    private val mClusterItems: List<MapViewClusterItem>,
    private val mClusterSize: Int,
    private val primaryItemId: Long = -1,
    private val context: Context
) : BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    companion object {
        /**
         * Above this many removals plus additions in one pass, markers change without fading; for
         * example, 10 removed and 25 added gives 35, so no animation is used.
         */
        private const val ANIMATION_SIZE_THRESHOLD = 30
        private const val ANIMATION_DURATION_MS = 300L
    }

    /**
     * Clustering radius in the meters returned by Location.distanceTo, recomputed on every
     * assignClusters call.
     */
    var mClusterDistance = 0.0
        private set
    /**
     * Set by assignClusters and onDestroy to stop a running pass; the checks in calculateClusters
     * and addClusterToMap poll it between items.
     */
    private var mIsCanceled = false
    private var mClusterJob: Job? = null
    /**
     * Every marker currently drawn by this overlay, mapped to its cluster; the next pass diffs
     * against it.
     */
    private var mMarkerMap: ConcurrentHashMap<Marker, Cluster> = ConcurrentHashMap()
    /**
     * One fade-in animation shared by every newly added marker.
     */
    private val mADDAnimation = AlphaAnimation(0f, 1f).apply {
        setDuration(ANIMATION_DURATION_MS)
    }
    private val mBaiduMap: BaiduMap
        get() = mMapView.map

    var clusterClickListener: MapViewContentHelper.OnMapItemClickedListener? = null

    init {
        mBaiduMap.setOnMapStatusChangeListener(this)
        mBaiduMap.setOnMarkerClickListener(this)
        assignClusters()
    }

    fun onDestroy() {
        clusterClickListener = null
        mIsCanceled = true
        mClusterJob?.cancel()
        for (marker in mMarkerMap.keys) {
            marker.remove()
        }
        mMarkerMap.clear()
    }

    fun assignClusters() {
        // Raising the flag first makes any loop still running in the previous pass exit before the
        // new job clears it again.
        mIsCanceled = true
        // Radius scales with 2^(20 - zoom), so each zoom step out doubles it; for example, zoom 18
        // and mClusterSize 100 gives 4 * 0.1087 * 100 ≈ 43.5.
        mClusterDistance = (2.0.pow(20.0 - mBaiduMap.mapStatus.zoom).toFloat() * 0.1087f * mClusterSize).toDouble()
        mClusterJob?.cancel()
        mClusterJob = AppScope.launch(Dispatchers.Default) { calculateClusters() }
    }

    /**
     * Greedy, order-dependent clustering: each visible item joins the first existing cluster whose
     * center lies within mClusterDistance, otherwise it starts a new cluster centered on itself.
     */
    private suspend fun calculateClusters() {
        mIsCanceled = false
        val clusters: MutableList<Cluster> = ArrayList()
        val visibleBounds: Array<MapLatLng> = try {
            getCurrentViewBounds()
        } catch (exception: Exception) {
            // If the corners cannot be projected, the pass ends and the drawn markers stay
            // unchanged.
            return
        }
        for (clusterItem in mClusterItems) {
            if (mIsCanceled) {
                return
            }
            val latLng = clusterItem.convertedLatLng
            if (isLatLngInsideBounds(latLng, visibleBounds)) {
                var cluster = getCluster(latLng, clusters)
                if (cluster != null) {
                    cluster.addClusterItem(clusterItem)
                } else {
                    cluster = Cluster(latLng)
                    clusters.add(cluster)
                    cluster.addClusterItem(clusterItem)
                }
            }
        }
        val removeMarkers: MutableList<Marker> =
            ArrayList()
        val addClusters: MutableList<Cluster> = ArrayList()
        // A marker is dropped when its cluster has no equal in the new result, so unchanged
        // clusters keep their markers.
        for (marker in mMarkerMap.keys) {
            if (!clusters.contains(
                    mMarkerMap[marker]
                )
            ) removeMarkers.add(marker)
        }
        for (cluster in clusters) {
            // ConcurrentHashMap.contains tests values, so this asks whether an equal cluster is
            // already drawn.
            if (!mMarkerMap.contains(cluster)) {
                addClusters.add(cluster)
            }
        }
        // Checked again before touching the map, so a superseded pass never draws.
        if (mIsCanceled) {
            return
        }
        withContext(Dispatchers.Main) {
            addClusterToMap(removeMarkers, addClusters)
        }
    }

    /**
     * Projects the four view corners to coordinates and picks, by map rotation quadrant, which
     * corner gives each edge. The first entry pairs the south latitude with the value held as
     * east, and the second pairs north with west. isLatLngInsideBounds reads these entries as the
     * lower and upper edges.
     */
    private fun getCurrentViewBounds(): Array<MapLatLng> {
        val leftTop = mBaiduMap.projection.fromScreenLocation(Point(mMapView.left, mMapView.top))
        val rightTop = mBaiduMap.projection.fromScreenLocation(Point(mMapView.right, mMapView.top))
        val leftBottom = mBaiduMap.projection.fromScreenLocation(Point(mMapView.left, mMapView.bottom))
        val rightBottom = mBaiduMap.projection.fromScreenLocation(Point(mMapView.right, mMapView.bottom))

        val north: Double
        val south: Double
        val east: Double
        val west: Double
        when {
            mBaiduMap.mapStatus.rotate > 270f -> {
                north = rightTop.latitude
                south = leftBottom.latitude
                east = leftTop.longitude
                west = rightBottom.longitude
            }
            mBaiduMap.mapStatus.rotate > 180f -> {
                north = rightBottom.latitude
                south = leftTop.latitude
                east = rightTop.longitude
                west = leftBottom.longitude
            }
            mBaiduMap.mapStatus.rotate > 90f -> {
                north = leftBottom.latitude
                south = rightTop.latitude
                east = rightBottom.longitude
                west = leftTop.longitude
            }
            else -> {
                north = leftTop.latitude
                south = rightBottom.latitude
                east = leftBottom.longitude
                west = rightTop.longitude
            }
        }

        return arrayOf(MapLatLng(south, east), MapLatLng(north, west))
    }

    /**
     * The infix or binds tighter than &&, so the latitude test applies to both longitude cases.
     * When the first longitude is not below the second, the range wraps; with 170 and -170,
     * longitude 175 is inside and 0 is outside.
     */
    private fun isLatLngInsideBounds(latLng: MapLatLng, visibleBounds: Array<MapLatLng>): Boolean {
        return visibleBounds[0].latitude <= latLng.latitude && latLng.latitude <= visibleBounds[1].latitude &&
            (
                (visibleBounds[0].longitude < visibleBounds[1].longitude) &&
                    visibleBounds[0].longitude <= latLng.longitude && latLng.longitude <= visibleBounds[1].longitude
                ) or
            (
                (visibleBounds[0].longitude >= visibleBounds[1].longitude) &&
                    (
                        latLng.longitude > visibleBounds[0].longitude ||
                            latLng.longitude < visibleBounds[1].longitude
                        )
                )
    }

    private fun getCluster(
        latLng: MapLatLng,
        clusters: List<Cluster>
    ): Cluster? {
        for (cluster in clusters) {
            val centerLatLng = cluster.centerLatLng
            if (calculateLineDistance(latLng, centerLatLng) < mClusterDistance) {
                return cluster
            }
        }
        return null
    }

    /**
     * Uses android.location.Location only for its ellipsoidal distanceTo, which returns meters as
     * a Float.
     */
    private fun calculateLineDistance(srcCoordinates: MapLatLng, distCoordinates: MapLatLng): Double {
        val src = Location("")
        src.latitude = srcCoordinates.latitude
        src.longitude = srcCoordinates.longitude
        val dist = Location("")
        dist.latitude = distCoordinates.latitude
        dist.longitude = distCoordinates.longitude
        return src.distanceTo(dist).toDouble()
    }

    /**
     * Runs on the main thread. Entries leave mMarkerMap at once even while fading, so clicks on a
     * fading marker are not handled. If canceled midway, the markers not yet handled stay in
     * mMarkerMap for the next pass to reconcile.
     */
    private fun addClusterToMap(removeMarkers: List<Marker>, addClusters: List<Cluster>) {
        val fadeOutAnimation = AlphaAnimation(1f, 0f).apply {
            setDuration(ANIMATION_DURATION_MS)
            // A single fade-out is shared by all removed markers, and its listener removes the
            // whole list when it ends.
            setAnimationListener(MyAnimationListener(removeMarkers))
        }
        val needAnimation = removeMarkers.size + addClusters.size < ANIMATION_SIZE_THRESHOLD
        for (marker in removeMarkers) {
            if (mIsCanceled) {
                return
            }
            if (needAnimation) {
                marker.setAnimation(fadeOutAnimation)
                marker.startAnimation()
            } else {
                marker.isVisible = false
                marker.icon.bitmap.recycle()
                marker.remove()
            }
            mMarkerMap.remove(marker)
        }
        for (cluster in addClusters) {
            if (mIsCanceled) {
                return
            }
            addSingleClusterToMap(cluster, needAnimation)
        }
    }

    private fun addSingleClusterToMap(cluster: Cluster, isNeedAnimation: Boolean) {
        val latlng = cluster.centerLatLng
        val markerOptions = MarkerOptions()
        // Placeholder icon showing only the item count, shown until the asynchronous icon arrives.
        val bitmap = ClusterBitmapHelper.getItemBitmap(context, null, cluster.clusterCount)

        // Anchor (0.5, 1) puts the bottom center of the icon on the cluster center.
        markerOptions.anchor(0.5f, 1f).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(latlng.toLatLng())
        val marker = mBaiduMap.addOverlay(markerOptions) as Marker
        if (isNeedAnimation) {
            marker.setAnimation(mADDAnimation)
            marker.startAnimation()
        }

        cluster.setMarker(marker)
        mMarkerMap[marker] = cluster

        getBitmapDes(cluster, object : ClusterBitmapHelper.Callback {
            override fun onGetBitmap(bitmap: Bitmap) {
                // Late results after cancellation or destruction are dropped.
                if (mIsCanceled) return
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
            }

            override fun onRequestContributeThumb(item: MapViewClusterItem) {
                contributionTaskProvider.addThumbTask(item.unitId, null, false, item.inTeamLib)
            }
        })
    }

    private fun getBitmapDes(cluster: Cluster, callback: ClusterBitmapHelper.Callback) {
        val clusterItems = cluster.clusterItems
        // Copied into a fresh mutable list.
        val clusterList = clusterItems.toMutableList()
        ClusterBitmapHelper.getItemIcon(context, clusterList, primaryItemId, callback)
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus) {}
    override fun onMapStatusChangeStart(mapStatus: MapStatus, i: Int) {}
    override fun onMapStatusChange(mapStatus: MapStatus) {}
    /**
     * Only the end of a move triggers reclustering; the other status callbacks are ignored.
     */
    override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
        assignClusters()
    }

    inner class MyAnimationListener(private val mRemoveMarkers: List<Marker>) :
        Animation.AnimationListener {
        override fun onAnimationStart() {}
        /**
         * Recycles each icon bitmap and removes the marker once the shared fade-out finishes;
         * cancellation does not remove them.
         */
        override fun onAnimationEnd() {
            for (marker in mRemoveMarkers) {
                marker.icon.bitmap.recycle()
                marker.remove()
            }
        }

        override fun onAnimationRepeat() {}
        override fun onAnimationCancel() {}
    }

    /**
     * With no listener the click is consumed. With a listener and a known marker, the click
     * reports the cluster bounds and item count and is consumed. With a listener but an unknown
     * marker, false is returned and the map handles it.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        clusterClickListener?.let {
            val cluster = mMarkerMap[marker]
            if (cluster != null) {
                clusterClickListener?.onClicked(cluster.bounds, cluster.clusterItems.size)
                return true
            }
        } ?: run {
            return true
        }
        return false
    }
}
