/*
 * Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: only the
 * members the project calls. The client keeps its option and listener; it has no positioning
 * service, so no location is ever delivered.
 */
package com.baidu.location;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean sAgreePrivacy;

    private final Context mContext;
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption;
    private boolean mStarted;

    public LocationClient(Context context) {
        mContext = context;
    }

    public static void setAgreePrivacy(boolean isAgree) {
        sAgreePrivacy = isAgree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        mStarted = true;
    }

    public void stop() {
        mStarted = false;
    }
}
