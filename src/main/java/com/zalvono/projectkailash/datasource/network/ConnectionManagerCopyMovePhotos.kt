/*
 * Sends a batch of item ids to the copy or the move endpoint for a target, passing the
 * team-library flag and the saved default copy/move action from preferences.
 */
package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.network.api.ApiBrowseFolder
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import retrofit2.Response

internal suspend fun ConnectionManager.copyMovePhotos2(
    action: ApiBrowseFolder.FolderAction,
    idList: List<Long>,
    targetId: Long,
    inTeamLib: Boolean
): Response<BaseVo> {
    // This when is an expression with no else, so every FolderAction value must have a branch
    // here.
    return when (action) {
        ApiBrowseFolder.FolderAction.COPY -> ApiBrowseItem.getCopyResponse(this, idList, targetId, inTeamLib, preferenceManager.copyMoveDefaultAction)
        ApiBrowseFolder.FolderAction.MOVE -> ApiBrowseItem.getMoveResponse(this, idList, targetId, inTeamLib, preferenceManager.copyMoveDefaultAction)
    }
}
