/*
 * Implements the backup library's callbacks: it refreshes the image list, removes the temporary
 * conversion file, and reconnects in the background, reporting the result back through the base
 * class.
 */
package com.zalvono.projectkailash.photobackup.impl

import com.zalvono.projectkailash.KailashApp
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.photobackup.PhotoBackupConfig
import com.zalvono.syphotobackup.core.BackupCallbackHandler
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class MyBackupCallbackHandler
@Inject constructor(
    private val imageRepo: ImageRepository,
    private val backupConfig: PhotoBackupConfig,
    private val connectionManager: ConnectionManager,
) : BackupCallbackHandler() {
    override fun updateImageDb() {
        // Refreshes only while the app is in the foreground; in the background the call does
        // nothing.
        if (KailashApp.isForeground()) {
            imageRepo.updateImageDB(backupConfig.backupDestinationSpace.isTeamSpace, isUpdateNow = true)
        }
    }

    override fun clearConvertFiles() {
        if (backupConfig.convertTempFilepath.isNotEmpty()) {
            val convertResultFile = File(backupConfig.convertTempFilepath)
            if (convertResultFile.exists()) {
                convertResultFile.delete()
            }
            // The path is cleared even when the file was already gone, so a second call skips the
            // file check entirely.
            backupConfig.convertTempFilepath = ""
        }
    }

    override fun doReconnect() {
        // The reconnect runs on an IO coroutine in AppScope, so doReconnect returns at once and
        // the outcome arrives later through onReconnectSuccess or onReconnectFailed.
        AppScope.launch(Dispatchers.IO) {
            try {
                connectionManager.doBackupReconnect(
                    reconnectTime = 0,
                    waitTime = 3,
                )
                onReconnectSuccess()
            } catch (ie: Throwable) {
                // Any Throwable from the reconnect, not only exceptions, is reported as a failure.
                onReconnectFailed()
            }
        }
    }
}
