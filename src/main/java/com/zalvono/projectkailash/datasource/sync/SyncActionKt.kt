@file:JvmName("SyncActionKt")

package com.zalvono.projectkailash.datasource.sync

import android.net.Uri
import androidx.core.net.toUri
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.sync.SyncAction.Companion.tryToVolumeContentUri
import com.zalvono.symediawatcher.common.MediaPath

/**
 * Map the list of [TimelineImage] to the list of local's Uri. Change the Uri to volume content Uri if needed.
 *
 * @return null if the list is empty, or there's no useful local Uri.
 */
fun List<TimelineImage>.mapToUriList(): List<Uri>? {
    // Images without a localUri are dropped. localPath only decides whether the Uri is rewritten
    // to a volume Uri. A path that MediaPath cannot parse keeps the original Uri.
    val uriList = map { image ->
        when {
            image.localUri == null -> null
            image.localPath == null -> image.localUri!!.toUri() // Original Uri
            else -> {
                MediaPath.fromSyPath(image.localPath!!)
                    ?.let {
                        // Change Uri to the volume content Uri if needed
                        image.localUri!!.tryToVolumeContentUri(it).toUri()
                    }
                    ?: image.localUri!!.toUri() // Original Uri
            }
        }
    }.filterNotNull()

    // Returns null instead of an empty list, so callers test for null alone.
    return uriList.ifEmpty { null }
}
