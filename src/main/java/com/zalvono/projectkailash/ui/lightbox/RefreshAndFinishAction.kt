/*
 * Tells the activity's adapter that its whole data set changed, then finishes the activity.
 */
package com.zalvono.projectkailash.ui.lightbox

internal class RefreshAndFinishAction(val activity: LightboxActivity) : () -> Unit {
    override fun invoke() {
        activity.mAdapter.notifyDataSetChanged()
        activity.finish()
    }
}
