/*
 * Holds the content URIs reported as modified and as deleted in one MediaStore change batch.
 */
package com.zalvono.symediawatcher.callback

import android.net.Uri

data class MediaStoreChanges(val modified: List<Uri>, val deleted: List<Uri>) {
    fun hasValidChange() = modified.isNotEmpty() || deleted.isNotEmpty()
}
