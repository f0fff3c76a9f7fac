/*
 * Read-only set of upload options: Wi-Fi only, charging only, photo only, watcher enabled, and the
 * text of the last backup exception.
 */
package com.zalvono.sylibx.symediauploader.core

interface UploaderSettings {

    val isUploadWifiOnly: Boolean

    val isUploadChargeOnly: Boolean

    val isUploadPhotoOnly: Boolean

    val lastBackupException: String

    val isWatcherEnabled: Boolean

    companion object {
        // Settings with every toggle off and no backup exception
        fun dummy(): UploaderSettings {
            // Each call builds a new anonymous object whose values are fixed vals and cannot
            // change afterwards.
            return object : UploaderSettings {
                override val isUploadWifiOnly = false

                override val isUploadChargeOnly = false

                override val isUploadPhotoOnly = false

                override val lastBackupException = ""

                override val isWatcherEnabled = false
            }
        }
    }
}
