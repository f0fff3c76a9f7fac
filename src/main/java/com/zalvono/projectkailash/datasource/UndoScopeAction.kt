/*
 * Adds the given items back into a similar group's stack, passing the original top pick, then
 * reports the outcome by snackbar and the manager's request-status LiveData.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.database.entity.SimilarTable
import com.zalvono.projectkailash.util.SnackbarHelper

internal suspend fun undoScope(
    imageRepo: ImageRepository,
    group: SimilarTable,
    itemIds: List<Long>,
    originalTopPick: Long,
    inTeamLib: Boolean,
    manager: SelectionModeManager
) {
    try {
        imageRepo.similarAddItemToStack(group, itemIds, originalTopPick, inTeamLib)
        // Zero or one item gets the singular text; three items get the plural string formatted
        // with 3.
        val message = if (itemIds.size <= 1) {
            manager.context.getString(R.string.str_undo_success)
        } else {
            manager.context.getString(R.string.str_undo_success_plurals, itemIds.size)
        }
        SnackbarHelper.show(message)
        manager.reqStatLiveData.postValue(RequestStatus.complete())
    } catch (error: Throwable) {
        SnackbarHelper.showError(error)
        manager.reqStatLiveData.postValue(RequestStatus.error(error))
    }
}
