/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members the
 * project calls. The map is a plain view that keeps its status, overlays and listeners; it draws no tiles.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private BitmapDescriptor mIcon;
    private LatLng mPosition;
    private float mAnchorX = 0.5f;
    private float mAnchorY = 1f;

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions anchor(float anchorX, float anchorY) {
        mAnchorX = anchorX;
        mAnchorY = anchorY;
        return this;
    }

    @Override
    Overlay newOverlay(BaiduMap map) {
        return new Marker(mIcon, mPosition, mAnchorX, mAnchorY);
    }
}
