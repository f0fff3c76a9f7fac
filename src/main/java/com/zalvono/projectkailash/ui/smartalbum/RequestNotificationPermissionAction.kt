/*
 * Wraps the smart album screen's notification permission request as a no-argument function.
 */
package com.zalvono.projectkailash.ui.smartalbum

class RequestNotificationPermissionAction(private val activity: SmartAlbumContentActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.requestNotificationPermission()
    }
}
