/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members the
 * project calls. The map is a plain view that keeps its status, overlays and listeners; it draws no tiles.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;
    private static boolean sAgreePrivacy;

    public static void setAgreePrivacy(Context context, boolean isAgree) {
        sAgreePrivacy = isAgree;
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize, used to load resource icons. */
    public static Context getContext() {
        return sContext;
    }
}
