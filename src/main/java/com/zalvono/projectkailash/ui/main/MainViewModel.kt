/*
 * Holds main-screen state that outlives configuration changes: the selected tab index, a
 * permission state and settings values read through UserSettingsManager and PreferenceManager. It
 * also acts as the selection-mode scope, and its key depends on whether the home list is in folder
 * mode. When the ViewModel is cleared, it leaves the selection mode for that key.
 */
package com.zalvono.projectkailash.ui.main

import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.UserSettingsPermissionState
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScopeProvider
import javax.inject.Inject

class MainViewModel @Inject constructor(
        private val selectionModeManager: SelectionModeManager,
        private val preferenceManager: PreferenceManager,
        private val userSettingsManager: UserSettingsManager)
    : ViewModel(), SelectionModeScopeProvider {

    var selectedTabIndex = 0
    var currentAlbumPermissionState = UserSettingsPermissionState(userSettingsManager)

    fun isHomeTabDisplaySpace() = userSettingsManager.isBothSpacesVisible

    override fun onCleared() {
        // key() is evaluated now, so the mode left is the one for the current home list mode,
        // FOLDER or TIMELINE.
        selectionModeManager.leaveSelectionMode(key())
        super.onCleared()
    }

    /**
     * This getter and enableHomeService read the settings manager on each access and do not keep a
     * snapshot.
     */
    val teamSpacePermission get() = userSettingsManager.teamSpacePermission

    val enableHomeService get() = userSettingsManager.enableHomeService

    /**
     * Folder list mode maps to FOLDER, and every other list mode maps to TIMELINE.
     */
    override fun key(): SelectionModeManager.Mode =
            if (preferenceManager.homeListMode.isFolder()) SelectionModeManager.Mode.FOLDER else SelectionModeManager.Mode.TIMELINE

    /**
     * This property has no backing field: each read and write goes straight to preferenceManager.
     */
    var isHomeInTeamLib: Boolean
        get() = preferenceManager.isHomeInTeamLib
        set(value) {
            preferenceManager.isHomeInTeamLib = value
        }
}
