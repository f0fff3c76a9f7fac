/*
 * Lists the reasons an upload can fail, each with a Long id that UploadCommander persists, and
 * groups them into file-access, networking, suspension and storage-permission categories. No entry
 * is in more than one group, and several, such as CANCELED or API_ERROR, are in none.
 */
package com.zalvono.sylibx.symediauploader.core

enum class UploadFailReason(val id: Long) {
    /**
     * The ids are what gets stored, so renumbering one makes previously saved reasons read back as
     * another entry or as UNKNOWN.
     */
    UNKNOWN(0L),
    SESSION_EXPIRED(1L),
    INVALID_PASSWORD(2L),
    FAILED_CONNECTION(3L),
    NETWORK_ERROR(4L),
    NO_SPACE_PERMISSION(5L),
    UPLOAD_EXCEED_QUOTA(6L),
    BACKUP_DUPLICATE_MD5(7L),
    FILE_NOT_EXIST(8L),
    CANCELED(9L),

    /**
     * Target NAS does not have an API we need
     */
    NO_SUCH_API(10L),
    API_ERROR(11L),
    FILE_FORMAT_UNSUPPORTED(12L),

    /**
     * Fail to send API by untrusted certificate
     */
    CERTIFICATE_UNTRUSTED(13L),
    FILE_CORRUPTED(14L),

    NO_STORAGE_PERMISSION(15L),
    VOLUME_FULL(16L),
    FILE_EXTENSION_EXCLUDED(17L);

    companion object {
        // Unknown ids fall back to UNKNOWN
        fun get(value: Long): UploadFailReason {
            // Linear search over all entries; for example get(42) matches nothing and yields
            // UNKNOWN.
            return entries.firstOrNull {
                it.id == value
            } ?: UNKNOWN
        }
    }

    fun isFailOfFileAccessing(): Boolean {
        return this == FILE_NOT_EXIST ||
                this == FILE_FORMAT_UNSUPPORTED ||
                this == FILE_EXTENSION_EXCLUDED ||
                this == FILE_CORRUPTED

    }

    fun isFailOfNetworking(): Boolean {
        return this == FAILED_CONNECTION ||
                this == NETWORK_ERROR
    }

    fun isFailCausingServiceSuspend(): Boolean {
        return this == INVALID_PASSWORD ||
                this == NO_SPACE_PERMISSION ||
                this == UPLOAD_EXCEED_QUOTA ||
                this == VOLUME_FULL ||
                this == NO_SUCH_API
    }

    fun isStoragePermissionError(): Boolean {
        return this == NO_STORAGE_PERMISSION
    }
}
