/*
 * Wraps a Baidu map hosted in a retained ScrollableBaiduMapFragment and fills it with photo
 * clusters, single markers and camera moves. The static initialize call must succeed first; until
 * it does, the fragment, metrics, cluster, marker, camera and location methods return without
 * doing anything. After setMapFragment attaches the fragment, the map view is picked up only in
 * onMapLoaded. That method configures gestures, the starting camera and the saved map type, then
 * notifies the ready listener; before that, calls that need the map have no effect. GPS values are
 * converted from WGS84 to Baidu coordinates before display, and onDestroy releases the overlay,
 * the location client and the listeners.
 */
package com.zalvono.projectkailash.util.map

import android.content.Context
import android.graphics.Point
import android.util.Size
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapsdkplatform.comapi.util.CoordTrans
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageTableGps
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider
import com.zalvono.projectkailash.ui.ScrollableBaiduMapFragment
import com.zalvono.projectkailash.ui.smartalbum.mapview.MapViewContentHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.sylibx.gdprhelper.GDPRHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MapManager @Inject constructor(
    private val context: Context,
    private val imageRepo: ImageRepository,
    private val contributionTaskProvider: ThumbContributionTaskProvider, private val preferenceManager: PreferenceManager
) : BaiduMap.OnMapLoadedCallback {
    /**
     * Set only in onMapLoaded from the fragment; it is null before the map loads and after
     * onDestroy, which turns every mMap call into a no-op.
     */
    private var mMapView: TextureMapView? = null

    private var mMapFragment: ScrollableBaiduMapFragment? = null

    private var mClusterOverlay: ClusterOverlay? = null
    private var mMapReadyListener: OnMapReady? = null
    private var mMapItemClickedListener: MapViewContentHelper.OnMapItemClickedListener? = null
    private var mLocationClient: LocationClient? = null
    /**
     * When true, onMapLoaded turns off rotation and the compass and leaves the saved map type
     * unapplied.
     */
    private var isPhotoInfoView = false

    /**
     * Handed to each new ClusterOverlay, so it must be set before setClusterResources to reach the
     * next overlay; -1 is the starting value.
     */
    var primaryItemId: Long = -1

    /**
     * Read through mMapView each time, so it becomes null together with the view.
     */
    private val mMap: BaiduMap?
        get() = mMapView?.map

    /**
     * Handles one fix per moveToCurrentLocation request: it animates to the reported position and
     * then stops the client.
     */
    private val mLocationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            location?.also {
                // A fix with latitude or longitude exactly 0.0 is skipped, but the client below is
                // still stopped.
                if (it.latitude != 0.0 && it.longitude != 0.0) {
                    val mapStatus = MapStatus.Builder()
                        .target(LatLng(it.latitude, it.longitude))
                        .zoom(MAP_MY_LOCATION_ZOOM_LEVEL)
                        .rotate(0f)
                        .overlook(0F)
                        .build()
                    // Centres at zoom 18 with rotation and tilt reset, animating over 1000 ms.
                    mMap?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus), MY_LOCATION_ANIMATION_MS)
                }

                // Stop the location client after receiving the location.
                mLocationClient?.stop()
            }
        }
    }

    /**
     * Backed by PreferenceManager, so the choice persists and can be read even before the map
     * loads.
     */
    var mapType: Int
        get() {
            return preferenceManager.mapViewType
        }
        set(value) {
            preferenceManager.mapViewType = value
            // Reaches the live map only if it has loaded; otherwise onMapLoaded applies the stored
            // value later.
            mMap?.mapType = value
        }

    /**
     * Must be called before the map loads, because onMapLoaded reads both the listener and the
     * flag once.
     */
    fun setMapReadyListener(listener: OnMapReady,isPhotoInfoView:Boolean = false) {
        mMapReadyListener = listener
        this.isPhotoInfoView = isPhotoInfoView
    }

    /**
     * Adapts the lambda to the helper's listener interface; an overlay receives it only when
     * setClusterResources next builds one.
     */
    fun setMapItemClickedListener(doOnClicked: (Directional180DegreeLatLngBounds, Int) -> Unit) {
        mMapItemClickedListener = MapViewContentHelper.OnMapItemClickedListener { bounds, count ->
            doOnClicked(bounds, count)
        }
    }

    /**
     * Reuses a fragment already registered under TAG_MAP_FRAGMENT, or else creates one in
     * R.id.map_container; either way this manager becomes its load listener.
     */
    fun setMapFragment(activity: AppCompatActivity) {
        if (!isInited) {
            return
        }
        mMapFragment =
            (activity.supportFragmentManager.findFragmentByTag(TAG_MAP_FRAGMENT) as? ScrollableBaiduMapFragment)?.apply {
                setOnMapViewLoadedListener(this@MapManager)
            } ?: ScrollableBaiduMapFragment().apply {
                // Retained so the same fragment can be found again by tag when the activity is
                // recreated.
                retainInstance = true
                activity.supportFragmentManager.beginTransaction().run {
                    replace(R.id.map_container, this@apply, TAG_MAP_FRAGMENT)
                    commit()
                }
                setOnMapViewLoadedListener(this@MapManager)
            }
    }

    /**
     * Same flow as the activity overload, but uses the child fragment manager so the map sits
     * inside the host fragment's container.
     */
    fun setMapFragment(fragment: Fragment) {
        if (!isInited) {
            return
        }
        mMapFragment =
            (fragment.childFragmentManager.findFragmentByTag(TAG_MAP_FRAGMENT) as ScrollableBaiduMapFragment?)?.apply {
                setOnMapViewLoadedListener(this@MapManager)
            } ?: ScrollableBaiduMapFragment().apply {
                retainInstance = true
                fragment.childFragmentManager.beginTransaction().run {
                    replace(R.id.map_container, this@apply, TAG_MAP_FRAGMENT)
                    commit()
                }
                setOnMapViewLoadedListener(this@MapManager)
            }
    }

    /**
     * Places the compass relative to the top-end corner; for example, with a 1080 px width and a
     * 100 px end margin from dp2px, x is 980.
     */
    fun setupDisplayMetrics(uiContext: Context?, size: Size) {
        if (!isInited) {
            return
        }
        // Falls back to the injected context when no UI context is given.
        val context: Context = uiContext ?: this.context

        val screenWidth = size.width
        // set the compass position, offset from the top end corner
        mMap?.setCompassPosition(
            Point(
                screenWidth - Utils.dp2px(COMPASS_MARGIN_END_DP, context),
                Utils.dp2px(COMPASS_MARGIN_TOP_DP, context)
            )
        )
    }

    /**
     * Rebuilds the whole cluster overlay from the given images; without a loaded map view the
     * items are built and then dropped.
     */
    fun setClusterResources(images: List<TimelineImage>) {
        if (!isInited) {
            return
        }
        val resources = ArrayList<MapViewClusterItem>().apply {
            images.forEach { timelineImage ->
                val latLng = getConvertedLatLng(timelineImage.latitude, timelineImage.longitude)
                add(
                    MapViewClusterItem(
                        timelineImage.itemId,
                        timelineImage.unitId,
                        timelineImage.inTeamLib,
                        MapLatLng(
                            timelineImage.latitude, timelineImage.longitude
                        ),
                        MapLatLng(latLng.latitude, latLng.longitude),
                        if (timelineImage.hasLocal) timelineImage.localUri else imageRepo.getImageUrl(
                            timelineImage, ThumbSize.SM, null
                        ),
                        timelineImage.isSmAmeDefect(), timelineImage.isVideo(), timelineImage.time
                    )
                )
            }
        }
        mMapView?.let {
            // Destroys the previous overlay before it is replaced.
            mClusterOverlay?.onDestroy()
            mClusterOverlay = ClusterOverlay(
                it,
                contributionTaskProvider, resources, Utils.dp2px(DISTANCE_BETWEEN_CLUSTERED_ITEMS.toFloat(), context), primaryItemId, it.context
            )
            // The listener is copied at build time; a later setMapItemClickedListener call does
            // not reach this overlay.
            mClusterOverlay?.clusterClickListener = mMapItemClickedListener
        }
    }

    /**
     * Adds a new marker on each call without removing earlier ones; onDestroy's clear removes them
     * all.
     */
    fun setMapMarker(gps: ImageTableGps) {
        if (!isInited) {
            return
        }
        mMap?.let {
            val pos = getConvertedLatLng(gps.latitude, gps.longitude)
            val markerOption =
                MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka)).position(pos)
            it.addOverlay(markerOption)
        }
    }

    fun moveToGps(gps: ImageTableGps) {
        if (!isInited) {
            return
        }
        // Jumps to zoom 15 at once, without animation.
        getConvertedLatLng(gps.latitude, gps.longitude).run {
            val mapStatus = MapStatus.Builder().target(this).zoom(MAP_ZOOM_LEVEL).build()
            mMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
        }
        // Reclustering runs 300 ms later on the Default dispatcher rather than right after the
        // status change.
        AppScope.launch(Dispatchers.Default) {
            delay(300)
            mClusterOverlay?.assignClusters()
        }
    }

    /**
     * Requests a high-accuracy fix in Baidu coordinates; mLocationListener moves the camera and
     * stops the client.
     */
    fun moveToCurrentLocation(activity: AppCompatActivity) {
        if (!isInited) {
            return
        }
        mLocationClient = LocationClient(activity)
        mLocationClient?.registerLocationListener(mLocationListener)

        val getMyLocationOption: LocationClientOption = LocationClientOption()
        getMyLocationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式：高精度
        getMyLocationOption.coorType = "bd09ll"; //设置返回的定位结果坐标系
        getMyLocationOption.openGps = true;

        mLocationClient?.setLocOption(getMyLocationOption)
        // The result arrives asynchronously in mLocationListener.
        mLocationClient?.start()
    }

    fun onDestroy() {
        // Overlays are cleared while the view is still referenced, before the reference is
        // dropped.
        mMap?.clear()
        mMapView?.apply {
            mMapView = null
        }

        mClusterOverlay?.onDestroy()
        mClusterOverlay = null

        // Stops any location request still running.
        mLocationClient?.stop()
        mLocationClient = null

        mMapFragment = null
        mMapReadyListener = null
        mMapItemClickedListener = null
    }

    /**
     * Converts WGS84 coordinates to Baidu map coordinates for display and marker placement.
     */
    private fun getConvertedLatLng(latitude: Double, longitude: Double): LatLng {
        return CoordTrans.wgsToBaidu(LatLng(latitude, longitude))
    }

    fun refreshDarkStyle() {
    }

    /**
     * Called by the fragment once its map has loaded; this is the only place mMapView is assigned.
     */
    override fun onMapLoaded() {
        mMapView = mMapFragment?.getMapView()
        mMap?.apply {
            uiSettings?.apply {
                isScrollGesturesEnabled = true
                isZoomGesturesEnabled = true
                isRotateGesturesEnabled = !isPhotoInfoView
                isCompassEnabled = !isPhotoInfoView
            }
        }
        mMap?.isMyLocationEnabled = false
        // Starts at zoom 1 centred on DEFAULT_LAT_LNG.
        MapStatus.Builder().apply {
            target(DEFAULT_LAT_LNG)
            zoom(1f)
        }.build().also {
            mMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(it))
        }
        // -1 means no stored type, and the photo info view always keeps the SDK's default type.
        if (preferenceManager.mapViewType != -1 && !isPhotoInfoView)
            mMap?.mapType = preferenceManager.mapViewType
        // The listener fires last, so it sees a fully configured map.
        mMapReadyListener?.onMapReady()
    }

    interface OnMapReady {
        fun onMapReady()
    }

    companion object {
        const val mapProvider = 1 //1: baidu
        /**
         * A process-wide flag shared by all instances that gates the setup and placement methods.
         */
        private var isInited = false
        private const val TAG_MAP_FRAGMENT = "map.fragment"

        private const val MAP_ZOOM_LEVEL = 15f
        private const val MAP_MY_LOCATION_ZOOM_LEVEL = 18f
        private const val MY_LOCATION_ANIMATION_MS = 1000

        private const val COMPASS_MARGIN_END_DP = 33.5f
        private const val COMPASS_MARGIN_TOP_DP = 86f

        private const val DISTANCE_BETWEEN_CLUSTERED_ITEMS = 150

        private const val DEFAULT_LATITUDE = 23.97403
        private const val DEFAULT_LONGITUDE = 120.98211
        private val DEFAULT_LAT_LNG = LatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)

        /**
         * Synchronized so that concurrent calls cannot run SDK initialization twice; a null
         * context or an earlier success returns at once.
         */
        @Synchronized
        fun initialize(context: Context?) {
            if (isInited || context == null) {
                return
            }
            val applicationContext = context.applicationContext!!
            // Consent is passed to both the map SDK and the location client before the SDK
            // initializes.
            val isAgreePrivacy: Boolean = GDPRHelper.getAgreementInfo(applicationContext).isAgreed()
            // Any exception leaves isInited false, so a later call can try again.
            runCatching {
                SDKInitializer.setAgreePrivacy(applicationContext, isAgreePrivacy)
                SDKInitializer.initialize(applicationContext)
                LocationClient.setAgreePrivacy(isAgreePrivacy)
            }.onSuccess {
                isInited = true
            }.onFailure {
                isInited = false
            }
        }
    }
}
