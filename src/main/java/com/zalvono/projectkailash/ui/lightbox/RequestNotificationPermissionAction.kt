/*
 * Function object that calls the activity's requestNotificationPermission when invoked.
 */
package com.zalvono.projectkailash.ui.lightbox

internal class RequestNotificationPermissionAction(val activity: LightboxActivity) : () -> Unit {
    override fun invoke() {
        activity.requestNotificationPermission()
    }
}
