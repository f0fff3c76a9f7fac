/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members the
 * project calls. The map is a plain view that keeps its status, overlays and listeners; it draws no tiles.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A built status may leave values unset (null target, NaN numbers): the map then keeps its own. */
public class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final float rotate;
    public final float overlook;

    MapStatus(LatLng target, float zoom, float rotate, float overlook) {
        this.target = target;
        this.zoom = zoom;
        this.rotate = rotate;
        this.overlook = overlook;
    }

    MapStatus over(MapStatus current) {
        return new MapStatus(target != null ? target : current.target,
            Float.isNaN(zoom) ? current.zoom : zoom,
            Float.isNaN(rotate) ? current.rotate : rotate,
            Float.isNaN(overlook) ? current.overlook : overlook);
    }

    public static class Builder {
        private LatLng mTarget;
        private float mZoom = Float.NaN;
        private float mRotate = Float.NaN;
        private float mOverlook = Float.NaN;

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        public Builder rotate(float rotate) {
            mRotate = rotate;
            return this;
        }

        public Builder overlook(float overlook) {
            mOverlook = overlook;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(mTarget, mZoom, mRotate, mOverlook);
        }
    }
}
