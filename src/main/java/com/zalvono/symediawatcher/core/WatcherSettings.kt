/*
 * Keeps the backup preferences and decides which media folders get watched.
 * refreshCurrentBackupFolderSet first resets or copies the watched set according to the mode. It
 * then runs images and then videos through the same path: list every media folder for the source,
 * drop those already in knownFolderSet, and let updateBackupFolderSet sort each remaining folder
 * into watchingFolderSet or into knownFolderSet alone. knownFolderSet is the shared record that
 * stops a folder from being sorted twice. Subclasses supply the storage behind the abstract
 * properties and the change listeners.
 */
package com.zalvono.symediawatcher.core

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.text.TextUtils

import androidx.annotation.StringRes

import com.zalvono.symediawatcher.R
import com.zalvono.symediawatcher.SyMediaWatcher
import com.zalvono.symediawatcher.common.FileUtils
import com.zalvono.symediawatcher.common.MediaStoreSource
import com.zalvono.symediawatcher.common.MediaUtils

abstract class WatcherSettings {
    enum class BackupSourceMode constructor(val id: Int, @StringRes val displayId: Int) {
        DCIM(1, R.string.backup_dcim),
        ALL(2, R.string.backup_all),
        CUSTOM(3, R.string.backup_custom);

        fun isDCIM(): Boolean = this == DCIM
        fun isAll(): Boolean = this == ALL
        fun isCustom(): Boolean = this == CUSTOM

        companion object {
            /**
             * Any id other than 2 or 3, for example 0 or 99, yields DCIM.
             */
            fun fromId(id: Int): BackupSourceMode {
                return when (id) {
                    2 -> ALL
                    3 -> CUSTOM
                    else -> DCIM
                }
            }
        }
    }

    abstract var backupSourceMode: BackupSourceMode
    abstract var isUploadWifiOnly: Boolean
    abstract var isUploadChargeOnly: Boolean
    abstract var isWatcherEnabled: Boolean
    abstract var isUploadPhotoOnly: Boolean
    abstract var lastBackupException: String
    abstract var uiSelectedFolderSet: HashSet<String>
    abstract var watchingFolderSet: HashSet<String>
    abstract var knownFolderSet: HashSet<String>
    abstract var isBackupCustomDCIMChecked: Boolean
    abstract var autoRestartServiceCount: Int

    abstract fun registerOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener?)

    abstract fun unregisterOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener?)

    abstract fun clearLastBackupException()

    fun refreshCurrentBackupFolderSet() {
        if (backupSourceMode.isCustom()) {
            // In the custom mode, take over the folders selected in the UI
            watchingFolderSet = uiSelectedFolderSet
        } else {
            // In the non-custom mode, we need to re-scan the entire local disk
            // to determine which folders to watch
            knownFolderSet = hashSetOf()
            // Emptying both sets makes every media folder untracked, so the two refresh calls
            // below sort all of them again under the current mode.
            watchingFolderSet = hashSetOf()
        }

        // Images are handled before videos. A folder that holds both is added to knownFolderSet
        // during the image pass, so the video pass skips it.
        refreshBackupFolderSet(MediaStoreSource.EXTERNAL_IMAGE)
        refreshBackupFolderSet(MediaStoreSource.EXTERNAL_VIDEO)
    }

    fun refreshBackupFolderSet(source: MediaStoreSource) {
        val unknownFolderSet = getUntrackedFolderSet(source)
        if (unknownFolderSet.isNotEmpty()) {
            updateBackupFolderSet(unknownFolderSet)
        }
    }

    /**
     * Returns the folders listed for the source minus the known ones. For example, a listing of
     * {A, B, C} with known {B} gives {A, C}. The local copy means the property getter is read only
     * once, not once per folder.
     */
    fun getUntrackedFolderSet(source: MediaStoreSource): HashSet<String> {
        val knownFolderSet = knownFolderSet
        return MediaUtils.listAllMediaFolders(SyMediaWatcher.appContext, source)
            .filter { !knownFolderSet.contains(it) }
            .toHashSet()
    }

    fun updateBackupFolderSet(untrackedFolderSet: HashSet<String>) {
        val knownFolderSet = knownFolderSet
        val watchingFolderSet = watchingFolderSet

        // A DCIM folder is watched unless custom mode is on with DCIM unchecked. A non-DCIM folder
        // is watched only in ALL mode. In every case the folder is recorded as known, so later
        // refreshes ignore it. For example, in DCIM mode a non-DCIM folder ends up in
        // knownFolderSet only.
        untrackedFolderSet.forEach {
            if (MediaUtils.isDCIMPath(it)) {
                if (!backupSourceMode.isCustom() || isBackupCustomDCIMChecked) {
                    watchingFolderSet.add(it)
                } else {
                    // Keep it out of watchingFolderSet and put it into knownFolderSet only
                }
            } else if (backupSourceMode.isAll()) {
                // Add it for non-DCIM folders only when in the "Backup All" mode
                watchingFolderSet.add(it)
            } else {
                // Discard it
            }
            knownFolderSet.add(it)
        }

        // The sets were changed through local references, so they are assigned back through the
        // setters to let the subclass store the result.
        this.watchingFolderSet = watchingFolderSet
        this.knownFolderSet = knownFolderSet
    }

    fun getSelectionCustomDisplayString(
        dcimChecked: Boolean = isBackupCustomDCIMChecked,
        selectFolderSet: Set<String> = uiSelectedFolderSet
    ): String {
        val folderNameList = ArrayList<String>()
        if (dcimChecked) {
            folderNameList.add("DCIM")
        }
        // Names are sorted without regard to case. When DCIM is checked, DCIM paths are skipped
        // because the single "DCIM" label stands for them. For example, with DCIM checked and two
        // non-DCIM folders named Zeta and alpha, the result is "DCIM, alpha, Zeta".
        for (folder in selectFolderSet.toList().sortedBy { folder -> FileUtils.getFolderName(folder).lowercase() }) {
            if (dcimChecked && MediaUtils.isDCIMPath(folder)) {
                continue
            }
            folderNameList.add(FileUtils.getFolderName(folder))
        }

        // With DCIM unchecked and an empty set, the result is an empty string.
        return TextUtils.join(", ", folderNameList)
    }
}
