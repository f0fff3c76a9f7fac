/*
 * Keeps one-time links between a local file URI and an item id in the ObjectBox store injected
 * under the "Download_Record.db" name. insertDownloadRecord writes a link. findDownloadRecord
 * later looks up an image by its local URI, deletes every record for that URI and returns the
 * stored item id. A link is therefore reported at most once. Both the lookup and the removal
 * ignore letter case in the URI.
 */
package com.zalvono.projectkailash.datasource.device

import com.zalvono.projectkailash.datasource.database.BoxStoreHelper
import com.zalvono.projectkailash.datasource.database.entity.DownloadRecordTable
import com.zalvono.projectkailash.datasource.database.entity.DownloadRecordTable_
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class DownloadRecordHelper @Inject constructor(@Named("Download_Record.db") private val boxStoreHelper: BoxStoreHelper) {
    private fun getDownloadRecordBox(): Box<DownloadRecordTable> {
        return boxStoreHelper.boxStore.boxFor(DownloadRecordTable::class.java)
    }

    fun insertDownloadRecord(itemId: Long, localUri: String) {
        val downloadRecord = DownloadRecordTable(itemId, localUri)
        getDownloadRecordBox().put(downloadRecord)
    }

    private fun getDownloadRecord(localUri: String): DownloadRecordTable? {
        // Matching ignores case, so URIs that differ only in letter case resolve to the same
        // records. When several match, findFirst returns just one of them.
        return getDownloadRecordBox().query()
            .equal(DownloadRecordTable_.localUri, localUri, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build()
            .findFirst()
    }

    private fun clearDownloadRecord(localUri: String) {
        // Removes all records for the URI, not only the one returned by getDownloadRecord, so
        // duplicates inserted for the same URI are cleared together.
        getDownloadRecordBox().query()
            .equal(DownloadRecordTable_.localUri, localUri, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build()
            .remove()
    }

    /**
     * Check downloadRecord table to see whether input item has a download record or not.
     * If it has one, clear the record and return the recorded itemId of the item.
     */
    fun findDownloadRecord(item: ImageTable): Long? {
        // An image without a local URI cannot be matched, so the store is not queried at all.
        val localUri = item.localUri ?: return null
        val downloadRecord = getDownloadRecord(localUri)
        return if (downloadRecord != null) {
            // The record is deleted before its id is returned, so a second call for the same URI
            // yields null.
            clearDownloadRecord(localUri)
            downloadRecord.itemId
        } else {
            null
        }
    }
}
