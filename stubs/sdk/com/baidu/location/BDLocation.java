/*
 * Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: only the
 * members the project calls. The client keeps its option and listener; it has no positioning
 * service, so no location is ever delivered.
 */
package com.baidu.location;

public class BDLocation {
    private double mLatitude;
    private double mLongitude;

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }
}
