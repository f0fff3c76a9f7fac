/*
 * Lists the outcomes of one upload and maps exceptions to them by reusing the app's own mapping.
 */
package com.zalvono.syphotobackup.core

/**
 * The outcome of backing up one item.
 */
enum class BackupResult {
    SUCCESS,
    UNKNOWN,
    FAILED_CONNECTION,
    NETWORK_ERROR,
    NO_SPACE_PERMISSION,
    UPLOAD_EXCEED_QUOTA,
    PHOTOBACKUP_DUPLICATE_MD5,
    PHOTOBACKUP_FILE_NOT_EXIST,
    CANCELED,
    NO_SUCH_API,
    FILE_FORMAT_UNSUPPORTED,
    API_ERROR;

    /**
     * The lookup goes by constant name, so valueOf throws IllegalArgumentException if the app's
     * enum returns a name missing here; the two enums must keep matching names.
     */
    companion object {
        /**
         * Maps an upload failure the way the app's backup does; a null exception is SUCCESS.
         */
        @JvmStatic
        fun get(e: Exception?): BackupResult =
            valueOf(com.zalvono.projectkailash.photobackup.BackupResult.get(e).name)
    }
}
