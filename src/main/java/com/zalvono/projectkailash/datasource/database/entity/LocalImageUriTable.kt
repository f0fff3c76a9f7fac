/*
 * Plain mutable record pairing a unit and item id with a local URI, thumbnail mtime and migration
 * flag.
 */
package com.zalvono.projectkailash.datasource.database.entity

@Deprecated("No longer needed after upgraded to Photos 2.0")
data class LocalImageUriTable(
    var unitId: Long,
    var itemId: Long,
    var localUri: String,
    var thumbMtime: Long,
    var major: Int,
    var migratedToGen2: Boolean
)
