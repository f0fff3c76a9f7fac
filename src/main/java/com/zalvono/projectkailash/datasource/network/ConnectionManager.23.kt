package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.network.api.ApiUploadConvertedFile
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.network.vo.ConvertNeededListVo
import com.zalvono.projectkailash.datasource.network.vo.QueryVo
import com.zalvono.sylib.data.SynoURL
import com.zalvono.sylibx.applog.syhttp3.SyLogUtil
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.HttpUrl
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class ConnectionManager @Inject constructor(
    private val loginInfoManager: LoginInfoManager,
) {

    /**
     * List photos that need to be converted
     *
     * @param inTeamLib Whether to query the team library
     * @return List of ConvertNeededVo, empty if the response has no list
     */
    suspend fun listConvertNeededPhotos(inTeamLib: Boolean): List<ConvertNeededListVo.ConvertNeededVo> {
        val resp = executeCall {
            ApiUploadConvertedFile.getListConvertNeededResponse(
                connectionManager = this@ConnectionManager,
                inTeamLib = inTeamLib,
            )
        }
        return resp.body()?.data?.list ?: emptyList()
    }

    /**
     * Mark converting as broken
     *
     * @param id The photo ID to mark as broken
     */
    fun setConvertBroken(id: Long, inTeamLib: Boolean) {

        // Mark as broken
        ApiUploadConvertedFile.getSetBrokenCall(
            connectionManager = this,
            photoId = id,
            inTeamLib = inTeamLib,
        ).enqueue(
            object : Callback<BaseVo> {
                // The call is enqueued asynchronously, so this method returns before the request
                // finishes, and both outcomes are ignored.
                override fun onResponse(call: Call<BaseVo>, response: Response<BaseVo>) {}

                override fun onFailure(call: Call<BaseVo>, t: Throwable) {}
            },
        )
    }

    /**
     * Upload converted thumbnail file
     *
     * @param id The photo ID
     * @param srcFile The converted thumbnail file to upload
     */
    fun uploadConvertedThumbnail(
        id: Long,
        inTeamLib: Boolean,
        srcFile: File,
    ) {
        // runBlocking blocks the calling thread until the upload call completes.
        runBlocking {
            executeCall(false) {
                UploadConvertedThumbnailCall(
                    connectionManager = this@ConnectionManager,
                    photoId = id,
                    inTeamLib = inTeamLib,
                    srcFilePath = srcFile,
                )
            }
        }
    }


    fun connectionType(): String? {
        // Returns null when no HTTP URL is available from loginInfoManager.
        return loginInfoManager.getHttpUrl()?.let {
            val url =
                SynoURL.composeValidURL(it.host, it.isHttps, it.port, it.port)
            SyLogUtil.getConnectionInfo(url!!).type
        }
    }


    private fun Mutex.unlockIfLocked() {
        // Mutex.unlock() throws on an unlocked mutex, so the isLocked guard makes repeated calls
        // harmless.
        if (isLocked) {
            unlock()
        }
    }

    /**
     * Check if the mutex is unlocked within the timeout period.
     *
     * @receiver The mutex to check
     * @param maxWaitTimeMillis Maximum time to wait
     * @param checkIntervalMillis Interval between checks
     * @return true if mutex is unlocked, false if timeout reached
     */
    private suspend fun Mutex.waitForUnlocked(
        maxWaitTimeMillis: Long,
        checkIntervalMillis: Long = 1000L,
    ): Boolean {
        var remainingTime = maxWaitTimeMillis

        // A zero or negative interval would make waitTime zero, so remainingTime would never
        // shrink and the loop would spin forever while locked; instead the current state is
        // returned at once.
        if (checkIntervalMillis <= 0) return !isLocked

        while (remainingTime > 0) {
            if (!isLocked) {
                return true
            }

            // The last wait is trimmed to what remains. For example, 2500 ms with a 1000 ms
            // interval waits 1000, 1000, then 500.
            val waitTime = minOf(checkIntervalMillis, remainingTime)
            kotlinx.coroutines.delay(waitTime)
            remainingTime -= waitTime
        }

        // One final check after time runs out, so a lock released during the last delay still
        // counts. A zero or negative maxWaitTimeMillis skips the loop and checks only once.
        return !isLocked
    }

    companion object {}

    enum class DownloadType(val parameter: String) {
        ITEM(parameter = "item_id"),
        UNIT(parameter = "unit_id"),
        FOLDER(parameter = "folder_id")
    }

    class QueryResult(
        val httpUrl: HttpUrl? = null,
        val queryVo: QueryVo? = null
    )
}
