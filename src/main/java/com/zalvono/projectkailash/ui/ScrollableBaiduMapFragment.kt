/*
 * Wraps the Baidu map fragment's view in a ConstraintLayout that the map fills edge to edge, then
 * hides the zoom controls, applies the raw map style and attaches the stored map-loaded callback.
 * The callback is read only inside onCreateView, so setOnMapViewLoadedListener has to be called
 * before the view is created to take effect.
 */
package com.zalvono.projectkailash.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.SupportMapFragment
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.util.map.MapExtensions

class ScrollableBaiduMapFragment : SupportMapFragment() {
    private var mMapViewListener: BaiduMap.OnMapLoadedCallback? = null

    override fun onCreateView(
        layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Without a container or its context, the plain parent view is returned without the
        // wrapper, style or callback.
        container ?: return super.onCreateView(layoutInflater, container, savedInstanceState)
        val context = container.context ?: return super.onCreateView(layoutInflater, container, savedInstanceState)

        val constraintLayout = ConstraintLayout(context).apply {
            id = View.generateViewId()
        }
        // The wrapper is passed as the container, and the map view is detached from any parent
        // super attached it to, so it can be re-added at index 0 below other children.
        super.onCreateView(layoutInflater, constraintLayout, savedInstanceState)?.let { contentView ->
           (contentView.parent as? ViewGroup)?.removeView(contentView)
            // A fresh id is needed because ConstraintSet connects views by id.
            contentView.id = View.generateViewId()
            constraintLayout.addView(contentView, 0)
            ConstraintSet().also {
                fit(it, contentView.id, constraintLayout.id)
            }.applyTo(constraintLayout)
        }

        mapView?.showZoomControls(false)
        mapView?.let {
            MapExtensions.run { it.setMapStyle(context, R.raw.map_style) }
        }

        mapView?.map?.apply {
            setOnMapLoadedCallback(mMapViewListener)
        }

        return constraintLayout
    }

    fun setOnMapViewLoadedListener(listener: BaiduMap.OnMapLoadedCallback) {
        mMapViewListener = listener
    }

    /**
     * Pins all four edges of the view to the parent, so the map fills the wrapper.
     */
    private fun fit(constraintSet: ConstraintSet, viewId: Int, parentId: Int) {
        constraintSet.connect(viewId, ConstraintSet.START, parentId, ConstraintSet.START)
        constraintSet.connect(viewId, ConstraintSet.END, parentId, ConstraintSet.END)
        constraintSet.connect(viewId, ConstraintSet.TOP, parentId, ConstraintSet.TOP)
        constraintSet.connect(viewId, ConstraintSet.BOTTOM, parentId, ConstraintSet.BOTTOM)
    }
}
