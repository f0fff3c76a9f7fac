/*
 * Hosts a retained Baidu map fragment and marks a photo's GPS position on it. setMapFragment adds
 * the fragment and registers this manager as its view listener. The fragment's onMapViewCreated
 * call stores the MapView and notifies the OnMapReady listener, after which setMapMarker can
 * center and mark the map. Calls to setMapMarker before the view exists do nothing.
 */
package com.zalvono.projectkailash.util

import android.app.FragmentManager
import android.content.Context
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.platform.comapi.util.CoordTrans
import com.zalvono.projectkailash.cn.R
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageTableGps
import com.zalvono.projectkailash.ui.ScrollableBaiduMapFragment

class MapManager : ScrollableBaiduMapFragment.OnMapViewCreated {

    private var mMapReadyListener: OnMapReady? = null

    private var mMapView: MapView? = null

    override fun onMapViewCreated(mapView: MapView) {
        mMapView = mapView
        // A listener set after this call is not notified retroactively.
        if (mMapReadyListener != null) {
            mMapReadyListener!!.onMapReady()
        }
    }

    fun setMapReadyListener(listener: MapManager.OnMapReady) {
        mMapReadyListener = listener
    }


    interface OnMapReady {
        fun onMapReady()
    }

    fun setMapFragment(fm: FragmentManager) {
        // A fragment is created and this manager registered only when no fragment carries the tag;
        // an existing fragment is left untouched.
        val mapFragment = fm.findFragmentByTag(TAG_MAP_FRAGMENT) as ScrollableBaiduMapFragment?
        if (mapFragment == null) {
            val fragment = ScrollableBaiduMapFragment()
            fragment.setRetainInstance(true)
            fragment.setOnMapViewListener(this)
            fm.beginTransaction()
                    .add(R.id.map_container, fragment, TAG_MAP_FRAGMENT)
                    .commit()
        }
    }

    fun setMapMarker(gps: ImageTableGps) {
        val mapView = mMapView ?: return
        val map = mapView.map

        // update map
        val mapStatusBuilder = MapStatus.Builder()
        // GPS coordinates are converted from WGS-84 to Baidu coordinates before the map is
        // centered at zoom 18.
        val latLng = CoordTrans.wgsToBaidu(LatLng(gps.latitude, gps.longitude))
        mapStatusBuilder.target(latLng).zoom(MAP_ZOOM_LEVEL)
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()))

        // add marker
        val option = MarkerOptions()
        option.icon(BitmapDescriptorFactory.fromResource(com.zalvono.projectkailash.R.drawable.icon_marka))
        option.position(latLng)
        // Earlier overlays are not removed, so repeated calls add further markers.
        map.addOverlay(option)
    }

    companion object {
        const val mapProvider = 1

        private const val TAG_MAP_FRAGMENT = "map.fragment"
        private const val MAP_ZOOM_LEVEL = 18f

        fun initialize(context: Context) {
            SDKInitializer.initialize(context)
        }
    }

}
