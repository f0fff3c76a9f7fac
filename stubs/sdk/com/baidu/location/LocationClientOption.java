/*
 * Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: only the
 * members the project calls. The client keeps its option and listener; it has no positioning
 * service, so no location is ever delivered.
 */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    public String coorType;
    public boolean openGps;
    private LocationMode mLocationMode;

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode;
    }
}
