/*
 * Records one skipped file, with its reason as an enum that converts to and from a stored int;
 * unknown ids read back as UNKNOWN.
 */
package com.zalvono.syphotobackup.item

/**
 * A file that the backup skipped, and why.
 */
data class SkippedFilesItem(
    var uri: String,
    var filePath: String,
    var type: SkippedType,
) {
    enum class SkippedType(val id: Int) {
        UNKNOWN(0),
        FILE_FORMAT_UNSUPPORTED(1),
        FILE_NOT_EXIST(2);

        companion object {
            @JvmStatic
            fun fromId(id: Int): SkippedType = values().firstOrNull { it.id == id } ?: UNKNOWN
        }
    }
}
