/*
 * Builds the human-readable text that describes where photo backups go.
 * getBackupDestinationDisplayString chooses one of two string resources and fills it with the path
 * from composeBackupPath. That path is built from user settings and the connection manager's
 * device name on every call, so it always reflects their current values.
 */
package com.zalvono.projectkailash.photobackup

import android.content.Context
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import javax.inject.Inject

class BackupPathHelper @Inject constructor(
    private val context: Context,
    private val userSettingsManager: UserSettingsManager,
    private val connectionManager: ConnectionManager
) {
    fun getBackupDestinationDisplayString(
        backupDestinationSpace: PhotoBackupConfig.BackupDestinationSpace,
        path: String?,
        createDateFolders: Boolean = false
    ): String {
        // Both conditions must hold; if the server lacks date-folder support, createDateFolders is
        // ignored and the plain description is used.
        return if (connectionManager.apiCapabilities.isSupportCustomUploadDateFolder && createDateFolders) {
            String.format(
                context.getString(R.string.str_backup_destination_with_date_desc), composeBackupPath(
                    backupDestinationSpace,
                    path
                )
            )
        } else {
            String.format(
                context.getString(R.string.str_backup_destination_desc),
                composeBackupPath(
                    backupDestinationSpace,
                    path
                )
            )
        }
    }

    fun composeBackupPath(
        backupDestinationSpace: PhotoBackupConfig.BackupDestinationSpace,
        path: String?
    ): String {
        val buffer = StringBuffer()
        // The space name is prefixed only when both the home service and team space auto-backup
        // flags are on; otherwise the path starts with the next segment.
        if (userSettingsManager.enableHomeService && userSettingsManager.teamSpaceAutoBackup) {
            buffer.append("/").append(context.getString(backupDestinationSpace.displayId))
        }
        // A null or empty path means the default location, e.g. team space, user "ann", device
        // "pixel" gives "/MobileBackup/ann/pixel", after any space prefix.
        if (path.isNullOrEmpty()) {
            buffer.append("/MobileBackup")
            if (backupDestinationSpace == PhotoBackupConfig.BackupDestinationSpace.TEAM_SPACE) {
                buffer.append("/").append(userSettingsManager.getUserName())
            }
            buffer.append("/").append(connectionManager.deviceName)
        } else {
            // A given path is appended as is, with no separator added before it.
            buffer.append(path)
        }
        return buffer.toString()
    }
}
