/*
 * Decides whether a change to the media watcher's backup source should be cancelled, confirmed
 * with the user or applied directly. getOpAfterChange reads the current mode and folder set from
 * SyMediaWatcher settings, saves the requested mode and set, and fills addedPathSet with the
 * folders the change would newly include. It returns ASK when that set is non-empty, and also for
 * DCIM to ALL, where the set stays empty. Callers read addedPathSet and isDcimToAll after calling
 * it, and as a singleton this state is shared by all of them.
 */
package com.zalvono.projectkailash.photobackup

import com.zalvono.symediawatcher.SyMediaWatcher
import com.zalvono.symediawatcher.common.MediaUtils
import com.zalvono.symediawatcher.core.WatcherSettings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BackupRuleHelper @Inject constructor() {
    /**
     * Null until getOpAfterChange first runs, so isDcimToAll returns false before then.
     */
    private var newMode: WatcherSettings.BackupSourceMode? = null
    private var newSrcSet: Set<String>? = null
    /**
     * Read once at construction and refreshed on every getOpAfterChange call.
     */
    private var currentMode: WatcherSettings.BackupSourceMode =
        SyMediaWatcher.getSettings().backupSourceMode
    private var currentSrcSet: Set<String> = SyMediaWatcher.getSettings().watchingFolderSet
    var addedPathSet: HashSet<String> = HashSet()

    enum class OpAfterChange {
        CANCEL,
        ASK,
        PROCEED
    }

    fun getOpAfterChange(
        newMode: WatcherSettings.BackupSourceMode,
        newSrcSet: Set<String>? = null
    ): OpAfterChange {
        currentMode = SyMediaWatcher.getSettings().backupSourceMode
        currentSrcSet = SyMediaWatcher.getSettings().watchingFolderSet
        this.newMode = newMode
        this.newSrcSet = newSrcSet
        // Cleared first so paths from an earlier call never affect this decision.
        addedPathSet.clear()

        return when (currentMode) {
            WatcherSettings.BackupSourceMode.DCIM -> when (newMode) {
                WatcherSettings.BackupSourceMode.DCIM -> OpAfterChange.CANCEL
                WatcherSettings.BackupSourceMode.CUSTOM -> {
                    // Only non-DCIM folders count as added, since DCIM folders are already
                    // watched; a null newSrcSet yields PROCEED.
                    newSrcSet?.forEach { path ->
                        if (!MediaUtils.isDCIMPath(path)) {
                            addedPathSet.add(path)
                        }
                    }
                    if (addedPathSet.isNotEmpty()) OpAfterChange.ASK else OpAfterChange.PROCEED
                }
                // Asks without listing paths; isDcimToAll lets the caller tell this case apart.
                WatcherSettings.BackupSourceMode.ALL -> OpAfterChange.ASK
            }
            WatcherSettings.BackupSourceMode.ALL -> when (newMode) {
                WatcherSettings.BackupSourceMode.ALL -> OpAfterChange.CANCEL
                else -> OpAfterChange.PROCEED
            }
            WatcherSettings.BackupSourceMode.CUSTOM -> when (newMode) {
                WatcherSettings.BackupSourceMode.ALL -> {
                    // Known folders minus the current set are the ones switching to ALL would add.
                    val fullSet = SyMediaWatcher.getSettings().knownFolderSet
                    // Find addedSet
                    fullSet.removeAll(currentSrcSet)
                    addedPathSet.addAll(fullSet)
                    if (fullSet.isNotEmpty()) OpAfterChange.ASK else OpAfterChange.PROCEED
                }
                WatcherSettings.BackupSourceMode.DCIM -> {
                    val fullSet = SyMediaWatcher.getSettings().knownFolderSet
                    // Find addedSet
                    fullSet.removeAll(currentSrcSet)
                    // Only DCIM folders among the unwatched ones count, e.g. known {A, DCIM/x},
                    // current {A} gives {DCIM/x} and ASK.
                    fullSet.forEach { path ->
                        if (MediaUtils.isDCIMPath(path)) {
                            addedPathSet.add(path)
                        }
                    }
                    if (addedPathSet.isNotEmpty()) OpAfterChange.ASK else OpAfterChange.PROCEED
                }
                else -> {
                    // Added folders are new minus current, e.g. current {A, B}, new {B, C} gives
                    // {C} and ASK; removals alone give PROCEED.
                    addedPathSet.addAll(newSrcSet ?: emptySet())
                    addedPathSet.removeAll(currentSrcSet)
                    if (addedPathSet.isNotEmpty()) OpAfterChange.ASK else OpAfterChange.PROCEED
                }
            }
        }
    }

    /**
     * Checks the mode pair saved by the last getOpAfterChange call.
     */
    fun isDcimToAll(): Boolean {
        return currentMode == WatcherSettings.BackupSourceMode.DCIM
            && newMode == WatcherSettings.BackupSourceMode.ALL
    }
}
