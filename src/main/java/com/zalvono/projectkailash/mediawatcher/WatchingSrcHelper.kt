/*
 * Decides whether a media folder path should be backed up. It records each new path in the watcher
 * settings' known, watching and UI-selected folder sets. A path already known is answered from the
 * watching set alone. A new path is sorted by the current backup source mode. Settings are fetched
 * again through SyMediaWatcher.getSettings() at each step, and every set update reads the set,
 * adds to it and assigns it back.
 */
package com.zalvono.projectkailash.mediawatcher

import android.content.Context
import com.zalvono.symediawatcher.SyMediaWatcher
import com.zalvono.symediawatcher.common.MediaUtils
import com.zalvono.symediawatcher.core.WatcherSettings
import com.zalvono.symediawatcher.notification.NotificationHelper
import javax.inject.Inject

class WatchingSrcHelper @Inject constructor(
    private val context: Context
) {

    /**
     * Returns true when the path is already watched or has just been added. For example, in DCIM
     * mode an unknown non-DCIM path is recorded as known and gives false. Later calls then give
     * false from the watching set without checking the mode again.
     */
    fun checkIsWatchingPath(path: String?): Boolean {
        if (path == null) {
            return false
        } else {
            if (isKnownSrc(path)) {
                return isWatchingSrc(path)
            } else {
                when (SyMediaWatcher.getSettings().backupSourceMode) {
                    // No early return here, so ALL mode adds the path and falls through to the
                    // final true.
                    WatcherSettings.BackupSourceMode.ALL -> addToWatching(path)
                    WatcherSettings.BackupSourceMode.DCIM -> {
                        if (MediaUtils.isDCIMPath(path)) {
                            addToWatching(path)
                        } else {
                            // add to known list, not watching list
                            addToKnown(path)
                            return false
                        }
                    }
                    WatcherSettings.BackupSourceMode.CUSTOM -> {
                        // In CUSTOM mode, only a DCIM path with the custom DCIM option checked is
                        // watched automatically, and it is also marked as selected in the UI. Any
                        // other path is recorded as known and may trigger a prompt.
                        if (MediaUtils.isDCIMPath(path) && SyMediaWatcher.getSettings().isBackupCustomDCIMChecked) {
                            addToWatching(path)
                            addToUISelected(path)
                        } else {
                            addToKnown(path)
                            askAddToWatching(path)
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    fun addToWatching(path: String) {
        // Recording as known first means isKnownSrc is true for this path on the next call.
        addToKnown(path)

        // Assigning the set back makes the settings setter run, which writes the change through.
        SyMediaWatcher.getSettings().watchingFolderSet = SyMediaWatcher.getSettings().watchingFolderSet.apply { add(path) }
    }

    fun addToUISelected(path: String) {
        SyMediaWatcher.getSettings().uiSelectedFolderSet =
            SyMediaWatcher.getSettings().uiSelectedFolderSet.apply { add(path) }
    }

    private fun addToKnown(path: String) {
        SyMediaWatcher.getSettings().knownFolderSet = SyMediaWatcher.getSettings().knownFolderSet.apply { add(path) }
    }

    private fun isKnownSrc(path: String): Boolean {
        return SyMediaWatcher.getSettings().knownFolderSet.contains(path)
    }

    private fun isWatchingSrc(path: String): Boolean {
        return SyMediaWatcher.getSettings().watchingFolderSet.contains(path)
    }

    /**
     * The prompt appears only while the watcher is enabled. Because the path is already known,
     * later calls for it return false without prompting again.
     */
    private fun askAddToWatching(path: String) {
        if (SyMediaWatcher.getSettings().isWatcherEnabled) {
            NotificationHelper.notifyNewSrcFound(context.applicationContext, path)
        }
    }
}
