/*
 * Sends photo-request changes to the server through `ConnectionManager` and keeps the local
 * `PhotoRequestTable` box in line with them. Create and update are suspend calls that throw on
 * failure. List and delete start fire-and-forget coroutines on `AppScope` and report errors
 * through `SnackbarHelper`. `observePhotoRequest` emits the box contents and, if asked, starts a
 * server refresh whose results reach the observer through the box.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.PhotoRequestTable
import com.zalvono.projectkailash.datasource.database.entity.PhotoRequestTable_
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.api.ApiPhotoRequest.PhotoRequestParameter
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.sylibx.syhttp3.relay.RelayException
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PhotoRequestRepository @Inject constructor(private val connectionManager: ConnectionManager,
                                                 private val objectBoxHelper: ObjectBoxHelper) {

    @Throws(RelayException::class, JSONException::class)
    suspend fun createPhotoRequest(param: PhotoRequestParameter): PhotoRequestTable {
        // A null response is turned into `ApiException(2)`; nothing is stored in that case.
        val requestVo = connectionManager.photoRequestCreate(param) ?: throw ApiException(2)
        objectBoxHelper.replacePhotoRequestTable(requestVo)
        return PhotoRequestTable.fromPhotoRequestVo(requestVo, param.inTeamLib)
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun updatePhotoRequest(passphrase: String, param: PhotoRequestParameter) {
        // A false return throws `ApiException(2)`. A true return with no local row for the
        // passphrase ends quietly, with no update.
        if(connectionManager.photoRequestUpdate(passphrase, param)) {
            val item = objectBoxHelper.queryPhotoRequestTable(passphrase) ?: return
            item.subject = param.subject
            item.description = param.description
            item.inTeamLib = param.inTeamLib
            item.folderHomePath = param.folderHomePath
            // A null `albumId` is stored as -1.
            item.albumId = param.albumId ?: -1L
            item.albumPassphrase = param.albumPassphrase
            item.fileSizeLimit = param.fileSizeLimit
            item.expiration = param.expiration
            objectBoxHelper.replacePhotoRequestTable(item)
        }
        else throw ApiException(2)
    }

    /**
     * Returns at once. Pages are fetched at growing offsets: the first page replaces the table,
     * and later pages are appended. For example, 2500 requests arrive as pages of 1000, 1000 and
     * 500 at offsets 0, 1000 and 2000. With exactly 1000 requests, a further call at offset 1000
     * returns an empty page, which ends the loop.
     */
    fun listPhotoRequest(silentWhenFail: Boolean, loadingPanelHelper: LoadingPanelHelper? = null) {
        AppScope.launch(Dispatchers.IO) {
            try {
                var offset = 0
                do {
                    val list = connectionManager.photoRequestList(offset)
                    if(list.isNotEmpty()) loadingPanelHelper?.isDatabaseObserved = false

                    if(offset == 0) objectBoxHelper.replacePhotoRequestTable(list)
                    else objectBoxHelper.insertPhotoRequestVo(list)

                    offset += list.size
                    // a page shorter than 1000 items is the last one
                    if(list.size < 1000) break
                } while (true)

            } catch (t: Throwable) {
                t.printStackTrace()
                // The stack trace is always printed, but the user sees the error only when
                // `silentWhenFail` is false.
                if (!silentWhenFail) SnackbarHelper.showError(t)
            } finally {
                // Runs on success and on failure, so the loading panel is always told the server
                // step ended.
                loadingPanelHelper?.postServerDone()
            }
        }
    }

    fun deletePhotoRequest(item: PhotoRequestTable) {
        AppScope.launch(Dispatchers.IO) {
            try {
                // The local row is deleted before the server call, so if the server call fails the
                // row stays gone locally and only an error is shown.
                objectBoxHelper.deletePhotoRequestTable(item)
                connectionManager.photoRequestDelete(arrayOf(item.passphrase))
            } catch (t: Throwable) {
                SnackbarHelper.showError(t)
            }
        }
    }

    fun observePhotoRequest(
        updateDb: Boolean,
        loadingPanelHelper: LoadingPanelHelper? = null
    ): Observable<List<PhotoRequestTable>> {
        try {
            // Rows come in id order. The 100 ms debounce merges bursts of box changes, such as a
            // refresh writing one page after another, into a single emission.
            return RxQuery.observable(objectBoxHelper.photoRequestTableBox.query().order(PhotoRequestTable_.id).build())
                .debounce(100, TimeUnit.MILLISECONDS, SchedulerProvider.io())
                .map { prs ->
                    loadingPanelHelper?.databaseObserved(prs)
                    prs
                }
        } finally {
            // In `finally`, so the refresh starts even if building the query throws. Its failures
            // are silent, and it does not delay the return because `listPhotoRequest` only
            // launches a coroutine.
            if(updateDb) listPhotoRequest(silentWhenFail = true, loadingPanelHelper = loadingPanelHelper)
        }
    }
}
