/*
 * Stores, in ObjectBox, the time in seconds at which a local URI was edited; a dbId of 0 lets
 * ObjectBox assign the id.
 */
package com.zalvono.projectkailash.datasource.database.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class EditRecordTable(
    val localUri: String,
    val editTimeSec: Long,
    @Id var dbId: Long = 0L,
)
