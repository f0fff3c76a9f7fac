/*
 * Names the three upload queue providers by their stored integer ids and tells them apart.
 */
package com.zalvono.projectkailash.upload.datasource

/**
 * Provider types of upload queue table
 */
enum class ProviderType(val id: Int) {
    FASTLANE(-1),
    NORMAL(0),
    PHOTO_BACKUP(1);

    val isFastlane get() = this == FASTLANE
    val isUpload get() = this == NORMAL
    val isBackup get() = this == PHOTO_BACKUP

    companion object {
        /**
         * Null and unrecognised ids, such as 5, resolve to NORMAL.
         */
        fun fromId(id: Int?): ProviderType = when (id) {
            FASTLANE.id -> FASTLANE
            PHOTO_BACKUP.id -> PHOTO_BACKUP
            else -> NORMAL
        }
    }
}
