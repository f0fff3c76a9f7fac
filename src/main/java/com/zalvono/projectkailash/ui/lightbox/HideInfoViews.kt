/*
 * Hides the activity's address text and its separator dot by setting both to GONE.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.view.View

internal fun hideInfoViews(activity: LightboxActivity) {
    activity.mInfoAddress.visibility = View.GONE
    activity.mSeparatorDot.visibility = View.GONE
}
