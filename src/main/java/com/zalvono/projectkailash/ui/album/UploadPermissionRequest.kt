/*
 * A function object that, when invoked, asks the activity for the notification upload permission.
 */
package com.zalvono.projectkailash.ui.album

private class UploadPermissionRequest(private val activity: AlbumContentActivity) : () -> Unit {
    override fun invoke() {
        activity.requestNotificationUploadPermission()
    }
}
