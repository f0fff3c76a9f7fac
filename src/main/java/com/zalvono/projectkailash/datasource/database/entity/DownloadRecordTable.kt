/*
 * Stores, in ObjectBox, the local URI that holds an item's download; a dbId of 0 lets ObjectBox
 * assign the id.
 */
package com.zalvono.projectkailash.datasource.database.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DownloadRecordTable(
    val itemId: Long,
    val localUri: String,
    @Id var dbId: Long = 0L,
)
