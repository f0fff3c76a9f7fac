/*
 * Downloads an item into a cache file at cachePath and returns that file. Original-size items
 * stream straight from the server, while other sizes go through Glide's download cache and are
 * then copied over the target; any error is printed and rethrown.
 */
package com.zalvono.projectkailash.datasource.network

import com.bumptech.glide.Glide
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.download.DownloadItem
import com.zalvono.projectkailash.util.CacheUtils
import java.io.File
import java.io.FileOutputStream

internal fun ConnectionManager.downloadFileToCache(cachePath: String, downloadItem: DownloadItem, thumbSize: ThumbSize): File {
    try {
        CacheUtils.ensureFolderExists(cachePath)
        val file = File(cachePath)
        val downloadUrl = getDownloadFileUrl(downloadItem, thumbSize)

        if (thumbSize == ThumbSize.ORIGINAL) {
            val call = getDownloadResponse(downloadUrl)
            // An existing file is kept as is; if a fresh write fails, the partial file is deleted
            // before the error is rethrown.
            if (!file.exists()) {
                try {
                    executeDownloadTask(call, FileOutputStream(file))
                } catch (throwable: Throwable) {
                    file.delete()
                    throw throwable
                }
            }
        } else {
            // Blocks the calling thread until Glide has the file.
            val cachedFile = Glide
                .with(context)
                .downloadOnly()
                .load(downloadUrl)
                .submit()
                .get() as File
            cachedFile.copyTo(file, true)
        }
        return file
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        throw throwable
    }
}
