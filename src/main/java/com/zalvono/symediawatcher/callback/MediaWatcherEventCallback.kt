/*
 * Receives media change batches, newly added source paths and upload notifications from the
 * watcher.
 */
package com.zalvono.symediawatcher.callback

interface MediaWatcherEventCallback {

    fun onMediaChange(changes: MediaStoreChanges)

    fun onNewSourceAdded(path: String)

    fun onNotifyUpload()

}
