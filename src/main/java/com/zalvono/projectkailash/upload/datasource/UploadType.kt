/*
 * Separates ordinary uploads from photo backups by a stored integer id, and fromId turns any id
 * other than PHOTO_BACKUP's into NORMAL.
 */
package com.zalvono.projectkailash.upload.datasource

enum class UploadType(val id: Int) {
    NORMAL(0),
    PHOTO_BACKUP(1);

    fun isBackup(): Boolean = (this == PHOTO_BACKUP)

    fun isUpload(): Boolean = (this == NORMAL)

    companion object {
        fun fromId(id: Int): UploadType {
            return when (id) {
                PHOTO_BACKUP.id -> PHOTO_BACKUP
                else -> NORMAL
            }
        }
    }
}
