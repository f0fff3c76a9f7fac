/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members the
 * project calls. The map is a plain view that keeps its status, overlays and listeners; it draws no tiles.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private BitmapDescriptor mIcon;
    private final LatLng mPosition;
    private final float mAnchorX;
    private final float mAnchorY;
    private boolean mVisible = true;
    private Animation mAnimation;

    Marker(BitmapDescriptor icon, LatLng position, float anchorX, float anchorY) {
        mIcon = icon;
        mPosition = position;
        mAnchorX = anchorX;
        mAnchorY = anchorY;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public void setAnimation(Animation animation) {
        mAnimation = animation;
    }

    public void startAnimation() {
        if (mAnimation != null) {
            mAnimation.start();
        }
    }
}
