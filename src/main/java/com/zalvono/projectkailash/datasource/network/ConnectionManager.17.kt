package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseSimilar
import com.zalvono.projectkailash.datasource.network.exception.ItemEditException
import com.zalvono.projectkailash.datasource.network.vo.ItemSetResultVo
import javax.inject.Singleton

@Singleton
class ConnectionManager {

	/* remove tags from items */
	suspend fun removeTag(idList: List<Long>, tagList: List<Long>, isInTeamLib: Boolean) {
		// If either list is empty there is nothing to remove, so no request is sent and the call
		// returns without error.
		if (idList.isNotEmpty() && tagList.isNotEmpty())
			executeCall { ApiBrowseItem.getRemoveTagResponse(this, idList, tagList, isInTeamLib) }
	}

    /* edit photo info and rating */
    suspend fun editPhotoInfo(idList: List<Long>, description: String, rating: Int, isInTeamLib: Boolean) {
        executeCall { ApiBrowseItem.getSetPhotoInfoResponse(this, idList, description, rating, isInTeamLib) }
    }

    /* edit photo rating */
    suspend fun editPhotoRating(idList: List<Long>, rating: Int, isInTeamLib: Boolean) {
        executeCall { ApiBrowseItem.getSetPhotoRatingResponse(this, idList, rating, isInTeamLib) }
    }

    /* edit taken time */
    suspend fun editPhotoTime(idList: List<Long>, time: Long, isInTeamLib: Boolean) {
        val response = executeCall { ApiBrowseItem.getSetPhotoTimeResponse(this, idList, time, isInTeamLib) }
        // A failure for some items shows up as a non-empty errorList in the body and is raised as
        // ItemEditException; a null body, data or list counts as success.
        val apiResult = response.body() as ItemSetResultVo?
        if (apiResult?.data?.errorList?.isNotEmpty() == true) throw ItemEditException()
    }

    /* rotate photo */
    suspend fun rotatePhoto(idList: List<Long>, rotateIndex: Int, inTeamLib: Boolean) {
        // A zero or negative index sends no request, so rotating by nothing never reaches the
        // server.
        if (rotateIndex > 0)
            executeCall { ApiBrowseItem.getSetPhotoRotationResponse(this, idList, rotateIndex, inTeamLib) }
    }

    /* add item to stack */
    suspend fun similarAddToStack(similarGroupId: Long, itemIds: List<Long>, topPickId: Long, inTeamLib: Boolean) {
        executeCall { ApiBrowseSimilar.addItem(this, similarGroupId, itemIds, topPickId, inTeamLib) }
    }

    /* remove item from stack */
    suspend fun similarRemoveFromStack(similarGroupId: Long, itemIds: List<Long>, inTeamLib: Boolean) {
        executeCall { ApiBrowseSimilar.removeItem(this, similarGroupId, itemIds, inTeamLib) }
    }

    /* set top pick */
    suspend fun similarSetTopPick(similarGroupId: Long, itemId: Long, inTeamLib: Boolean) {
        executeCall { ApiBrowseSimilar.setTopPick(this, similarGroupId, itemId, inTeamLib) }
    }
}
