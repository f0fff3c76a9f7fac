/*
 * Static helpers for consent text, shared by the agreement dialog and the preference fragment so
 * the option label reads the same in both.
 */
package com.zalvono.sylibx.gdprhelper;

import android.content.Context;

public final class GDPRStrings {

    private GDPRStrings() {
    }

    /**
     * The label of the usage data option, naming the app given to GDPRHelper.init, else the app's
     * own label.
     */
    public static String getUdcOptionTitle(Context context) {
        return context.getString(R.string.lib_gdpr_udc_option_title, getAppName(context));
    }

    static String getAppName(Context context) {
        AppType appType = GDPRHelper.getProductAppType();
        // Without a product app type, or with a zero name resource, the label from the app's
        // ApplicationInfo is used.
        if (appType != null && appType.getAppNameRes() != 0) {
            return context.getString(appType.getAppNameRes());
        }
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
