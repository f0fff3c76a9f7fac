/*
 * Adapts PhotoBackupConfig to both WatcherSettings and UploaderSettings as one singleton. Every
 * property reads and writes straight through to the config and keeps no state of its own, so a
 * value set through either interface is read back by the other and by older code using the config
 * directly. Change listeners are attached to the config's pref object, not to this class.
 */
package com.zalvono.projectkailash.mediawatcher

import android.content.SharedPreferences
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.sylibx.symediauploader.core.UploaderSettings
import com.zalvono.symediawatcher.core.WatcherSettings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class KWatcherSettings @Inject constructor(
    private val oldBackupConfig: PhotoBackupConfig
    ) : WatcherSettings(), UploaderSettings {
    override var isWatcherEnabled: Boolean
        get() = oldBackupConfig.isBackupActivated
        set(value) { oldBackupConfig.isBackupActivated = value }
    override var isUploadWifiOnly: Boolean
        get() = oldBackupConfig.uploadWifiOnly
        set(value) { oldBackupConfig.uploadWifiOnly = value }
    override var isUploadPhotoOnly: Boolean
        get() = oldBackupConfig.uploadPhotoOnly
        set(value) { oldBackupConfig.uploadPhotoOnly = value }
    override var isUploadChargeOnly: Boolean
        get() = oldBackupConfig.uploadChargeOnly
        set(value) { oldBackupConfig.uploadChargeOnly = value }
    /**
     * The config stores the mode as its id, and fromId turns it back into the enum on each read.
     */
    override var backupSourceMode: BackupSourceMode
        get() = BackupSourceMode.fromId(oldBackupConfig.backupSourceMode)
        set(value) { oldBackupConfig.backupSourceMode = value.id }
    /**
     * WatchingSrcHelper adds to the set returned here and then assigns it back, so this setter is
     * what hands the change to the config.
     */
    override var knownFolderSet: HashSet<String>
        get() = oldBackupConfig.knownFolderSet
        set(value) { oldBackupConfig.knownFolderSet = value }
    override var watchingFolderSet: HashSet<String>
        get() = oldBackupConfig.watchingFolderSet
        set(value) { oldBackupConfig.watchingFolderSet = value }
    override var uiSelectedFolderSet: HashSet<String>
        get() = oldBackupConfig.uiSelectedFolderSet
        set(value) { oldBackupConfig.uiSelectedFolderSet = value }
    override var isBackupCustomDCIMChecked: Boolean
        get() = oldBackupConfig.backupCustomDCIMChecked
        set(value) { oldBackupConfig.backupCustomDCIMChecked = value }
    /**
     * clearLastBackupException below goes to the config's own clear method, not through this
     * setter.
     */
    override var lastBackupException: String
        get() = oldBackupConfig.lastBackupException
        set(value) { oldBackupConfig.lastBackupException = value }
    override var autoRestartServiceCount: Int
        get() = oldBackupConfig.autoRestartServiceCount
        set(value) { oldBackupConfig.autoRestartServiceCount = value }

    override fun clearLastBackupException() {
        oldBackupConfig.clearLastBackupException()
    }

    /**
     * The listener, even null, is passed unchanged to the config's pref.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        oldBackupConfig.pref.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        oldBackupConfig.pref.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
