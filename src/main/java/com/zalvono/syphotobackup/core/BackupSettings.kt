/*
 * Declares a getter and setter for every backup option. The owner's subclass implements them and
 * SyPhotoBackup hands it out. The library learns of changes through the listener pair rather than
 * reading storage itself.
 */
package com.zalvono.syphotobackup.core

import android.content.SharedPreferences

/**
 * The backup settings that the backup library reads and writes. The owner keeps them in its
 * SharedPreferences and reports every write to the registered listeners.
 */
abstract class BackupSettings {
    /**
     * id and fromId convert the mode to and from an int. For example, fromId(2) gives ALL and
     * fromId(7) gives DCIM, so ids must stay unique and unchanged once stored.
     */
    enum class BackupSourceMode(val id: Int) {
        DCIM(1),
        ALL(2),
        CUSTOM(3);

        fun isDCIM(): Boolean = this == DCIM
        fun isAll(): Boolean = this == ALL
        fun isCustom(): Boolean = this == CUSTOM

        companion object {
            /**
             * Any id other than 2 or 3 maps to DCIM.
             */
            @JvmStatic
            fun fromId(id: Int): BackupSourceMode {
                return when (id) {
                    2 -> ALL
                    3 -> CUSTOM
                    else -> DCIM
                }
            }
        }
    }

    abstract fun isBackupActivated(): Boolean
    abstract fun setBackupActivated(isActivate: Boolean)
    abstract fun isUploadWifiOnly(): Boolean
    abstract fun setUploadWifiOnly(wifiOnly: Boolean)
    abstract fun isUploadPhotoOnly(): Boolean
    abstract fun setUploadPhotoOnly(photoOnly: Boolean)
    abstract fun isUploadChargeOnly(): Boolean
    abstract fun setUploadChargeOnly(chargeOnly: Boolean)
    abstract fun getBackupSourceMode(): BackupSourceMode
    abstract fun setBackupSourceMode(backupSourceMode: BackupSourceMode)
    abstract fun getAllExternalSourceSet(): HashSet<String>
    abstract fun setAllExternalSourceSet(list: HashSet<String>)
    abstract fun getBackupFolderSetExternal(): HashSet<String>
    abstract fun setBackupFolderSetExternal(list: HashSet<String>)
    abstract fun getBackupCustomFolderSetExternal(): HashSet<String>
    abstract fun setBackupCustomFolderSetExternal(list: HashSet<String>)
    abstract fun isBackupCustomDCIMChecked(): Boolean
    abstract fun setBackupCustomDCIMChecked(isChecked: Boolean)
    abstract fun getLastBackupException(): String
    abstract fun setLastBackupException(exception: String)
    abstract fun clearLastBackupException()
    abstract fun hasSkippedFiles(): Boolean
    abstract fun setHasSkippedFiles(hasSkippedFiles: Boolean)
    abstract fun getAutoRetryCount(): Int
    abstract fun setAutoRetryCount(count: Int)
    /**
     * SharedPreferences holds registered listeners only weakly, so when the owner passes them
     * through, the caller must keep its own reference for the listener to keep firing.
     */
    abstract fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    abstract fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
}
