/*
 * Immutable. forChina makes the phone variant, and forTV returns a new copy that differs only in
 * the TV flag, so a shared instance never changes.
 */
package com.zalvono.sylibx.gdprhelper;

import androidx.annotation.StringRes;

/**
 * What the app asks consent for: usage data collection, in the China or global variant, on a
 * phone or a TV, under the app's own name.
 */
public final class AppType {

    private final boolean mChina;
    /**
     * 0 means no name. GDPRStrings.getAppName then falls back to the app's label.
     */
    @StringRes
    private final int mAppNameRes;
    private final boolean mTV;

    private AppType(boolean china, @StringRes int appNameRes, boolean tv) {
        mChina = china;
        mAppNameRes = appNameRes;
        mTV = tv;
    }

    public static AppType forChina(boolean china, @StringRes int appNameRes) {
        return new AppType(china, appNameRes, false);
    }

    public AppType forTV() {
        return new AppType(mChina, mAppNameRes, true);
    }

    public boolean isChina() {
        return mChina;
    }

    @StringRes
    public int getAppNameRes() {
        return mAppNameRes;
    }

    public boolean isTV() {
        return mTV;
    }

    /**
     * The consent these apps ask is usage data collection.
     */
    GDPRHelper.AppType getType() {
        // The same type whatever the China and TV flags are.
        return GDPRHelper.AppType.FIREBASE_UDC;
    }
}
