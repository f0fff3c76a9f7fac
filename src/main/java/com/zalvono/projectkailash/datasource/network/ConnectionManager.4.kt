package com.zalvono.projectkailash.datasource.network

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.api.ApiName
import com.zalvono.projectkailash.datasource.network.api.ApiUploadItem
import com.zalvono.projectkailash.datasource.network.compound.ApiCompound
import com.zalvono.projectkailash.datasource.network.vo.BackupCheckVo
import com.zalvono.projectkailash.datasource.network.vo.UploadVo
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.upload.UploadProgress
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.Response

@Singleton
class ConnectionManager @Inject constructor() {

    private val gson: Gson = Gson()

    suspend fun uploadAsync(
        uploadItem: UploadQueueTable,
        progress: UploadProgress.Progress,
        userName: String,
        isSupportConcept: Boolean,
        isSupportSimilarPhoto: Boolean
    ): Deferred<Response<UploadVo>> {
        val uploadProgress = UploadProgress(progress)
        // Returns a Deferred at once; the upload runs on Dispatchers.IO and the caller awaits the
        // result.
        return AppScope.async(Dispatchers.IO) {
            executeCall(false) {
                ApiUploadItem.createUploadItemResponseAsync(
                    connectionManager = this@ConnectionManager,
                    uploadItem = uploadItem,
                    progress = uploadProgress,
                    userName = userName,
                    isSupportConcept = isSupportConcept,
                    isSupportSimilarPhoto = isSupportSimilarPhoto
                )
            }
        }
    }

    /**
     * Picks the backup-check request by the server's upload API version. Either path throws
     * IllegalArgumentException when it yields no list, so callers never receive null.
     */
    suspend fun backupCheck(images: List<ImageTable>): List<BackupCheckVo.BaseBackupCheckVo> {
        return if (getUseLegacyBackupCheckMethod()) {
            requireNotNull(legacyBackupCheckCompound(images))
        } else {
            // Throws IllegalArgumentException if the body, its data or its list is null.
            requireNotNull(executeCall {
                ApiUploadItem.createBackupCheckResponse(
                    connectionManager = this@ConnectionManager,
                    images = images,
                )
            }.body()?.data?.list)
        }
    }

    // Backup Check API starts from 4, so check is it less than 4
    private fun getUseLegacyBackupCheckMethod(): Boolean {
        return if (getApiMaxVersionWithName(ApiName.getApiName(ApiUploadItem.API_ID)) < 4) {
            true
        } else {
            false
        }
    }

    private suspend fun legacyBackupCheckCompound(
        images: List<ImageTable>
    ): List<BackupCheckVo.BaseBackupCheckVo>? {
        val param = ApiUploadItem.generateLegacyBackupCheckParameters(this, images)
        val response = executeCompoundCall {
            val commonResponse = ApiCompound.getRequestResponse(
                connectionManager = this,
                param = param
            )
            commonResponse
        }
        return try {
            // Only the first two compound results are parsed and merged pairwise
            response.body()?.data?.result?.take(2)?.map {
                // A result without a "data" object or "list" array throws here, and the catch
                // below turns it into null.
                val s = it.getAsJsonObject("data").getAsJsonArray("list")
                s.map {
                    gson.fromJson(it, BackupCheckVo.BaseBackupCheckVo::class.java)
                }
            }?.map {
                it.toTypedArray()
            }?.let {
                // zip stops at the shorter array, so unmatched entries are dropped. With fewer
                // than two results, it[1] throws and the catch yields null.
                it[0].zip(it[1]) { obj0, obj1 ->
                    BackupCheckVo.BaseBackupCheckVo.merge(obj0, obj1)
                }
            }
        } catch (e: Throwable) {
            // A null here makes backupCheck throw through requireNotNull.
            null
        }
    }

    suspend fun listTimelineByOffset(
        offset: Int,
        inTeamLib: Boolean
    ): List<ImageObjectVo> {
        // Unlike backupCheck, a missing body or list gives an empty list here instead of throwing.
        return executeCall {
            ApiBrowseItem.getListTimelineResponse(
                connectionManager = this,
                offset = offset,
                inTeamLib = inTeamLib
            )
        }.body()?.data?.list ?: emptyList()
    }

    companion object

}
