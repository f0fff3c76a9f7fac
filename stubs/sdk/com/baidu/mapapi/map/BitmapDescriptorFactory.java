/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members the
 * project calls. The map is a plain view that keeps its status, overlays and listeners; it draws no tiles.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.baidu.mapapi.SDKInitializer;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    /** Decoded with the context given to SDKInitializer.initialize; without one the icon has no bitmap. */
    public static BitmapDescriptor fromResource(int resourceId) {
        Context context = SDKInitializer.getContext();
        return new BitmapDescriptor(context == null ? null : BitmapFactory.decodeResource(context.getResources(), resourceId));
    }
}
