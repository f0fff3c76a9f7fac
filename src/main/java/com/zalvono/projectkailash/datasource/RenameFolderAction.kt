/*
 * Renames a folder, then leaves selection mode and posts a complete status; a throw at any step
 * shows an error snackbar and posts an error status instead.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.util.SnackbarHelper

internal suspend fun renameFolderAction(
    repository: FolderRepository,
    folderId: Long,
    newFolderName: String,
    manager: SelectionModeManager,
    mode: SelectionModeManager.Mode
) = try {
    repository.renameFolder(folderId, newFolderName)
    manager.leaveSelectionMode(mode)
    manager.reqStatLiveData.postValue(RequestStatus.complete())
} catch (error: Throwable) {
    SnackbarHelper.showError(error)
    manager.reqStatLiveData.postValue(RequestStatus.error(error))
}
