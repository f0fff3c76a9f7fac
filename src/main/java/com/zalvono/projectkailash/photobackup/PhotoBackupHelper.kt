/*
 * Builds a slash-separated backup path from user settings and the device name, then wraps it in a
 * localized description string.
 */
package com.zalvono.projectkailash.photobackup

import android.content.Context
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import javax.inject.Inject

class PhotoBackupHelper @Inject constructor(
    private val context: Context,
    private val userSettingsManager: UserSettingsManager,
    private val connectionManager: ConnectionManager,
) {
    /**
     * Retrieves the backup destination display string by [backupDestination].
     */
    fun getBackupDestinationDisplayString(backupDestination: PhotoBackupConfig.BackupDestinationSpace): String {
        return StringBuilder().apply {
            // The space label leads the path only when both the home service flag and management
            // permission are set; otherwise the path starts at "/MobileBackup".
            if (userSettingsManager.enableHomeService && userSettingsManager.teamSpacePermission.isManagement) {
                append('/').append(context.getString(backupDestination.displayId))
            }
            append('/').append("MobileBackup")
            // With those flags off, team space yields "/MobileBackup/<user name>/<device name>",
            // while other spaces skip the user segment.
            if (backupDestination == PhotoBackupConfig.BackupDestinationSpace.TEAM_SPACE) {
                append('/').append(userSettingsManager.getUserName())
            }
            append('/').append(connectionManager.deviceName)
        }.toString().run {
            // The finished path is passed as the sole format argument.
            String.format(context.getString(R.string.str_backup_destination_desc), this)
        }
    }
}
