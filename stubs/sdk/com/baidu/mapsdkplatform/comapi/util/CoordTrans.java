/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapsdkplatform), which no registry serves: only the
 * members the project calls. WGS-84 goes to GCJ-02 by the published offset formula (inside China
 * only), then GCJ-02 to BD-09.
 */
package com.baidu.mapsdkplatform.comapi.util;

import com.baidu.mapapi.model.LatLng;

public class CoordTrans {
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static LatLng wgsToBaidu(LatLng wgs) {
        double lat = wgs.latitude;
        double lng = wgs.longitude;
        if (lng >= 72.004 && lng <= 137.8347 && lat >= 0.8293 && lat <= 55.8271) {
            double dLat = offsetLat(lng - 105.0, lat - 35.0);
            double dLng = offsetLng(lng - 105.0, lat - 35.0);
            double radLat = Math.toRadians(lat);
            double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
            double sqrtMagic = Math.sqrt(magic);
            lat += dLat * 180.0 / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
            lng += dLng * 180.0 / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        }
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    private static double offsetLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double offsetLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
