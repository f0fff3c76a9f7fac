/*
 * Reacts to share-sheet events for one selection mode: starting a share either leaves the mode or
 * only clears its selection, and dismissal is ignored.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper

class LegacyShareCallback(
    private val mode: SelectionModeManager.Mode,
    private val manager: SelectionModeManager
) : ShareBottomSheetHelper.Callback {
    override fun onShareStart() {
        if (mode.leaveAfterFinished) {
            manager.leaveSelectionMode(mode)
        } else {
            manager.deselectAll(mode)
        }
    }

    override fun onDismiss() = Unit
}
