/*
 * Keeps the local ObjectBox store of similar-photo groups in step with the server, separately for
 * the team library and the personal library. listAndMergeSimilarPhotos pages through the server's
 * list. It writes each page's groups and their linked images in one transaction and saves the last
 * group id in diffVersionManager as the point to resume from. It runs only after the timeline
 * fetch has finished, and it stops for good once the similar fetch is marked finished.
 * addSimilarGroup and removeSimilarGroup change single groups locally, while the suspend stack
 * methods only forward edits to the server.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.SimilarTable
import com.zalvono.projectkailash.datasource.database.entity.SimilarTable_
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.SimilarVo
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.sylibx.syhttp3.relay.RelayException
import io.objectbox.query.Query
import io.objectbox.query.QueryCondition
import org.json.JSONException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SimilarRepository @Inject constructor(
    private val userSettingsManager: UserSettingsManager,
    private val objectBoxHelper: ObjectBoxHelper,
    private val connectionManager: ConnectionManager,
    private val diffVersionManager: DiffVersionManager
) {
    /**
     * Matches rows on both groupId and library flag and returns the built query, which the caller
     * runs.
     */
    fun queryGroupById(groupId: Long, inTeamLib: Boolean): Query<SimilarTable> {
        return objectBoxHelper.similarTableBox.query(
            SimilarTable_.groupId.equal(groupId).and(
                SimilarTable_.inTeamLib.equal(inTeamLib)
            )
        ).orderDesc(SimilarTable_.groupId)
            .build()
    }
    /**
     * A failure on any page goes to doWhenFail, which shows an error by default. Offsets saved for
     * earlier pages are kept, so the next call resumes there instead of starting over.
     */
    suspend fun listAndMergeSimilarPhotos(inTeamLib: Boolean, doWhenFail:(Throwable)->Unit = SnackbarHelper::showError) {
        if (!userSettingsManager.isSupportSimilar()) return
        if (!diffVersionManager.getTimelineFetchFinished(inTeamLib)) return
        if (diffVersionManager.getSimilarFetchFinished(inTeamLib)) return

        var offset = diffVersionManager.getSimilarFetchOffset(inTeamLib)
        try {
            // Fetch page by page; a page shorter than 1000 is the last one
            while (true) {
                val voList = connectionManager.listSimilar(inTeamLib, offset)
                updateDb(inTeamLib, voList)

                // An empty page keeps the previous offset: with offset 500 and no results, it
                // stays 500, and the loop then ends because 0 is less than 1000.
                offset = voList.lastOrNull()?.id ?: offset
                diffVersionManager.setSimilarFetchOffset(inTeamLib, offset)
                if (voList.size < 1000) break
            }
            diffVersionManager.setSimilarFetchFinished(inTeamLib, true)
        }
        catch (e: Throwable) { doWhenFail(e) }
    }

    /**
     * Builds both buffers before writing so that the two puts share one transaction, and each page
     * lands in both tables or in neither.
     */
    private fun updateDb(inTeamLib: Boolean, groupList: List<SimilarVo>) {
        val groupBuffer = mutableListOf<SimilarTable>()
        val imageBuffer = mutableListOf<ImageTable>()

        groupList.forEach { group ->
            groupBuffer += SimilarTable.fromVo(inTeamLib, group)
            imageBuffer += injectSimilarInfoToImages(group)
        }

        objectBoxHelper.runInTx {
            objectBoxHelper.similarTableBox.put(groupBuffer)
            objectBoxHelper.imageTableBox.put(imageBuffer)
        }
    }

    /**
     * Unlike updateDb, the image put and the group put here are separate writes with no shared
     * transaction.
     */
    fun addSimilarGroup(inTeamLib: Boolean, similarVo: SimilarVo) {
        val images = injectSimilarInfoToImages(similarVo)
        objectBoxHelper.imageTableBox.put(images)

        objectBoxHelper.similarTableBox.put(SimilarTable.fromVo(inTeamLib, similarVo))
    }

    /**
     * Loads the stored images whose ids are listed in itemId, points each one at this group's id
     * and marks only the item equal to topPick as the top pick.
     */
    private fun injectSimilarInfoToImages(similarVo: SimilarVo) = objectBoxHelper.listImageTablesByIdsIn(similarVo.itemId).apply {
        forEach {
            it.similarGroup.targetId = similarVo.id
            it.isTopPick = it.itemId == similarVo.topPick
        }
    }

    /**
     * Does nothing when no group matches. Otherwise it detaches and saves the images before
     * deleting the group row.
     */
    fun removeSimilarGroup(inTeamLib: Boolean, groupId: Long) {
        getSimilarGroup(inTeamLib, groupId)?.let { similarTable ->
            similarTable.images.apply {
                wipeOutSimilarInfoFromImages(this)
                objectBoxHelper.imageTableBox.put(this)
            }
            objectBoxHelper.similarTableBox.remove(similarTable)
        }
    }

    private fun wipeOutSimilarInfoFromImages(images: List<ImageTable>) {
        images.forEach {
            // An image outside any group counts as its own top pick.
            it.isTopPick = true
            it.similarGroup.target = null
        }
    }

    private fun getSimilarGroup(inTeamLib: Boolean, groupId: Long) = objectBoxHelper.similarTableBox.query(
        SimilarTable_.inTeamLib.equal(inTeamLib)
            .and(SimilarTable_.groupId.equal(groupId))
    ).build().findFirst()

    @Throws(RelayException::class, JSONException::class)
    suspend fun addItemToStack(similarGroupId: Long, itemIds: List<Long>, topPick: Long, inTeamLib: Boolean) {
        connectionManager.similarAddToStack(similarGroupId, itemIds, topPick, inTeamLib)
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun removeFromStack(similarGroupId: Long, itemIds: List<Long>, inTeamLib: Boolean) {
        connectionManager.similarRemoveFromStack(similarGroupId, itemIds, inTeamLib)
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun setTopPick(similarGroupId: Long, itemId: Long, inTeamLib: Boolean) {
        connectionManager.similarSetTopPick(similarGroupId, itemId, inTeamLib)
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun ungroup(similarGroupIds: List<Long>, inTeamLib: Boolean) {
        connectionManager.similarUngroup(similarGroupIds, inTeamLib)
    }
}
