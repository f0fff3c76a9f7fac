/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members the
 * project calls. The map is a plain view that keeps its status, overlays and listeners; it draws no tiles.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;
import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the status, the overlays added and the listeners. A status change reports start, change
 * and finish at once; the loaded callback runs after the view's first layout.
 */
public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final View mView;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private MapStatus mStatus = new MapStatus(new LatLng(0, 0), 4f, 0f, 0f);
    private int mMapType = 1;
    private boolean mMyLocationEnabled;
    private Point mCompassPosition;
    private boolean mLoaded;
    private OnMapLoadedCallback mLoadedCallback;
    private OnMapStatusChangeListener mStatusChangeListener;
    private OnMarkerClickListener mMarkerClickListener;

    BaiduMap(View view) {
        mView = view;
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.status.over(mStatus);
        OnMapStatusChangeListener listener = mStatusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(mStatus);
        }
        mStatus = status;
        if (listener != null) {
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        // durationMs is ignored: the status is applied at once and every listener call runs inside
        // this call, where the real map animates over that time.
        setMapStatus(update);
    }

    public int getMapType() {
        return mMapType;
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public void setCompassPosition(Point position) {
        mCompassPosition = position;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public Projection getProjection() {
        return new Projection(mView, mStatus);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay(this);
        overlay.map = this;
        mOverlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
    }

    /** The overlays now on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(mOverlays));
    }

    public void clear() {
        for (Overlay overlay : new ArrayList<>(mOverlays)) {
            overlay.map = null;
        }
        mOverlays.clear();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // Stored but never called in this stub, since its map takes no taps; the real map calls it
        // when a marker is tapped.
        mMarkerClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mLoadedCallback = callback;
        if (mLoaded && callback != null) {
            mView.post(callback::onMapLoaded);
        }
    }

    void onLaidOut() {
        if (!mLoaded) {
            mLoaded = true;
            final OnMapLoadedCallback callback = mLoadedCallback;
            if (callback != null) {
                mView.post(callback::onMapLoaded);
            }
        }
    }
}
