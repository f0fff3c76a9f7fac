/*
 * Shows the address when it is non-empty and hides it otherwise, then shows the separator dot only
 * when both date and address are visible.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.view.View

internal fun updateInfoAddressVisibility(activity: LightboxActivity, address: String) {
    if (address.isNotEmpty()) {
        activity.mInfoAddress.text = address
        activity.mInfoAddress.visibility = View.VISIBLE
    } else {
        activity.mInfoAddress.visibility = View.GONE
    }
    // For example, a GONE date with a VISIBLE address hides the dot.
    activity.mSeparatorDot.visibility = if ((activity.mInfoDate.visibility == View.VISIBLE) && (activity.mInfoAddress.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
}
