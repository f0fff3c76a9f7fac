/*
 * Stand-in for the Baidu Map SDK (com.baidu.platform, the older package of the same helper): only
 * the members the project calls; same conversion as com.baidu.mapsdkplatform.comapi.util.CoordTrans.
 */
package com.baidu.platform.comapi.util;

import com.baidu.mapapi.model.LatLng;

public class CoordTrans {
    public static LatLng wgsToBaidu(LatLng wgs) {
        return com.baidu.mapsdkplatform.comapi.util.CoordTrans.wgsToBaidu(wgs);
    }
}
