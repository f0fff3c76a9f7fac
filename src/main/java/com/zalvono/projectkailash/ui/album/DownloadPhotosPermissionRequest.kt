/*
 * A function object that, when invoked, asks the activity for the notification download
 * permission.
 */
package com.zalvono.projectkailash.ui.album

private class DownloadPhotosPermissionRequest(private val activity: AlbumContentActivity) : () -> Unit {
    override fun invoke() {
        activity.requestNotificationDownloadPermission()
    }
}
