/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members the
 * project calls. The map is a plain view that keeps its status, overlays and listeners; it draws no tiles.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;
import com.baidu.mapapi.model.LatLng;

/**
 * Web Mercator with 256-pixel tiles: at zoom z the world is 256 * 2^z pixels wide. The status
 * target sits at the view's centre and the map is turned by the status rotate (degrees).
 */
public class Projection {
    private final View mView;
    private final MapStatus mStatus;

    Projection(View view, MapStatus status) {
        mView = view;
        mStatus = status;
    }

    public LatLng fromScreenLocation(Point point) {
        double world = 256 * Math.pow(2, mStatus.zoom);
        double dx = point.x - mView.getWidth() / 2.0;
        double dy = point.y - mView.getHeight() / 2.0;
        double angle = Math.toRadians(mStatus.rotate);
        double x = (mStatus.target.longitude + 180) / 360 * world + Math.cos(angle) * dx - Math.sin(angle) * dy;
        double sinLat = Math.sin(Math.toRadians(mStatus.target.latitude));
        double y = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * world
            + Math.sin(angle) * dx + Math.cos(angle) * dy;
        y = Math.max(0, Math.min(world, y));
        double longitude = x / world * 360 - 180;
        longitude = ((longitude + 180) % 360 + 360) % 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(latitude, longitude);
    }
}
