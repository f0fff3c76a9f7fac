/*
 * Holds the backup destination choice for a settings screen: the space, a folder path and whether
 * date folders are created. The space that is read back depends on two user settings. The display
 * strings are rebuilt from the current fields on every read, so callers set destSpace, destPath
 * and createDateFolders first and then read the strings.
 */
package com.zalvono.projectkailash.photobackup.ui

import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.photobackup.BackupPathHelper
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig.BackupDestinationSpace
import javax.inject.Inject

class BackupDestViewModel @Inject constructor(
    private val userSettingsManager: UserSettingsManager,
    private val backupPathHelper: BackupPathHelper,
    private val connectionManager: ConnectionManager,
) : ViewModel() {

    var isInitialized = false
    private var destSpaceValue: BackupDestinationSpace = BackupDestinationSpace.PERSONAL_SPACE
    /**
     * The stored choice is returned only when both settings allow choosing; otherwise the settings
     * decide. Example: with home service off and team auto backup on, this reads TEAM_SPACE even
     * after PERSONAL_SPACE was set.
     */
    var destSpace: BackupDestinationSpace
        get() = if (isAllowChooseSpace) destSpaceValue
        else if (isTeamSpaceAutoBackup) BackupDestinationSpace.TEAM_SPACE
        else BackupDestinationSpace.PERSONAL_SPACE
        set(space) {
            destSpaceValue = space
        }
    var destPath: String = ""
    var createDateFolders = true

    private val isSupportPersonalSpace: Boolean
        get() = userSettingsManager.enableHomeService

    private val isTeamSpaceAutoBackup: Boolean
        get() = userSettingsManager.teamSpaceAutoBackup

    val isAllowChooseSpace: Boolean
        get() = isSupportPersonalSpace && isTeamSpaceAutoBackup

    val customDestinationDisplayString: String
        get() = backupPathHelper.composeBackupPath(destSpace, destPath)

    val destinationPreviewString: String
        get() = backupPathHelper.getBackupDestinationDisplayString(destSpace, destPath, createDateFolders)

    val isSupportCustomUploadDateFolder: Boolean
        get() = connectionManager.apiCapabilities.isSupportCustomUploadDateFolder
}
