/*
 * Stamps local URIs with the time, in seconds, at which this app recorded an edit, and later
 * matches an image's modification time against those stamps. insertEditRecord adds a stamp.
 * isModifiedByMe looks up all stamps for the image's URI, ignoring letter case. On a match it
 * deletes that stamp and every earlier one for the URI, so each edit is recognised once. The
 * comparison is only meaningful if the image's mTime is also in seconds.
 */
package com.zalvono.projectkailash.datasource.device

import com.zalvono.projectkailash.datasource.database.BoxStoreHelper
import com.zalvono.projectkailash.datasource.database.entity.EditRecordTable
import com.zalvono.projectkailash.datasource.database.entity.EditRecordTable_
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class EditRecordHelper @Inject constructor(@Named("Edit_Record.db") private val boxStoreHelper: BoxStoreHelper) {
    private fun getEditRecordBox(): Box<EditRecordTable> {
        return boxStoreHelper.boxStore.boxFor(EditRecordTable::class.java)
    }

    fun insertEditRecord(localUri: String) {
        // Integer division truncates milliseconds to whole seconds, e.g. 12345678 ms becomes 12345
        // s.
        val editRecord = EditRecordTable(localUri, System.currentTimeMillis() / 1000)
        getEditRecordBox().put(editRecord)
    }

    private fun getEditRecords(localUri: String): MutableList<EditRecordTable> {
        return getEditRecordBox().query()
            .equal(EditRecordTable_.localUri, localUri, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build()
            .find()
    }

    /**
     * Deletes the matched stamp plus every older one for the URI. Stamps newer than timeBefore
     * stay for later checks.
     */
    private fun clearEditRecord(localUri: String, timeBefore: Long) {
        getEditRecordBox().query()
            .equal(EditRecordTable_.localUri, localUri, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .and()
            .lessOrEqual(EditRecordTable_.editTimeSec, timeBefore)
            .build()
            .remove()
    }

    /**
     * Check whether input item was modified by this app or not by compare
     * the last modification time between input item and editRecord record
     */
    fun isModifiedByMe(item: ImageTable): Boolean {
        // Without a modification time or URI the edit cannot be attributed, so the result is false
        // and no query runs.
        val itemMTime = item.mTime ?: return false
        val localUri = item.localUri ?: return false
        val editRecordList = getEditRecords(localUri)
        // Only the amount by which mTime exceeds a stamp is bounded. With mTime 100, a stamp of 99
        // matches (difference 1), 98 does not (2), and 105 matches (-5). The first match in query
        // order is used.
        val editRecord = editRecordList.find { itemMTime - it.editTimeSec <= 1 } // time error tolerate 1 second
        return if (editRecord != null) {
            clearEditRecord(localUri, editRecord.editTimeSec)
            return true
        } else {
            false
        }
    }
}
