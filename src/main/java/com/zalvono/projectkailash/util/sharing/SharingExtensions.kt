package com.zalvono.projectkailash.util.sharing

import android.webkit.MimeTypeMap
import com.zalvono.projectkailash.datasource.item.TimelineImage

object SharingExtensions {

    fun Collection<TimelineImage>.toBestShareIntentMimeType(): String {
        // An empty selection still yields a usable type for the share intent.
        if (isEmpty()) return "*/*"
        val fileList = map {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.getExtension()) ?: "application/octet-stream"
        }
        val set = fileList.toSet()
        if (set.size == 1) {
            return set.first() // e.g. all image/png
        }
        if (set.all { it.startsWith("image/") }) return "image/*" // e.g. all image/png and image/gif
        if (set.all { it.startsWith("video/") }) return "video/*" // e.g. all video/mp4 and video/avi

        // fallback
        return "*/*"
    }
}
