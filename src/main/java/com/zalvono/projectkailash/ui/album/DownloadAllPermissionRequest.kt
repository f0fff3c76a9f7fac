package com.zalvono.projectkailash.ui.album

/**
 * Function object that asks for the notification permission before downloading all items.
 */
private class DownloadAllPermissionRequest(
    private val activity: AlbumContentActivity
) : () -> Unit {
    /**
     * Deferred, so the permission request runs only when invoked.
     */
    override fun invoke() {
        activity.requestNotificationDownloadAllPermission()
    }
}
