/*
 * Holds the current image and album search results and publishes them through two RxJava
 * PublishSubjects that the UI subscribes to. observeSearchImageResult hands back the item subject
 * and, when the keyword, library flag or refresh flag calls for a new search, clears the old
 * result, posts an empty list and starts an IO coroutine. That coroutine pages through
 * connectionManager.searchItem, writes the growing list through imageRepository.updateDb and posts
 * the mapped list after each page. A generation counter lets a newer search stop an older job.
 * Search history lives in ObjectBox.
 */
package com.zalvono.projectkailash.datasource

import android.content.Context
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.SearchHistoryTable
import com.zalvono.projectkailash.datasource.database.entity.SearchHistoryTable_
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.item.SuggestionResult
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.ui.timeline.TimelineHelper
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.sylibx.syhttp3.relay.RelayException
import io.objectbox.query.QueryBuilder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

@Singleton
class SearchRepository @Inject constructor(var context: Context, var connectionManager: ConnectionManager,
                                           private var imageRepository: ImageRepository, private var objectBoxHelper: ObjectBoxHelper) {
    private var inTeamLib = false
    private var mKeyword: String = ""
    /**
     * Each new search increments this counter, and its job keeps the value it got. Volatile makes
     * a write on the calling thread visible to the IO thread that reads it.
     */
    @Volatile
    private var searchGeneration = 0

    private var mResultItemList: List<TimelineImage> = listOf()
    /**
     * A PublishSubject replays nothing, so a subscriber only receives lists posted after it
     * subscribes.
     */
    private val mResultItemObservable: PublishSubject<List<TimelineImage>> = PublishSubject.create()
    /**
     * When search result changes, the header section should be updated as well.
     */
    private var resultTimeline: TimelineHelper = TimelineHelper.getEmpty()

    private var resultAlbumList: List<AlbumTable> = listOf()
    private val mResultAlbumObservable: PublishSubject<List<AlbumTable>> = PublishSubject.create()

    fun getHistory(): List<SearchHistoryTable> {
        // Newest entries come first, because saveHistory stamps each save with the current time.
        return objectBoxHelper.searchHistoryTableBox.query().orderDesc(SearchHistoryTable_.time).build().find()
    }

    fun saveHistory(item: SearchHistoryTable) {
        // Looking up the pid first means a repeated search overwrites its old row instead of
        // adding a second one. The fresh time then moves that row to the top of getHistory.
        item.pid = queryHistoryPid(item)
        item.time = System.currentTimeMillis()
        objectBoxHelper.searchHistoryTableBox.put(item)
    }

    /**
     * If pid==0, objectBox.put would treat it as a NEW entity.
     * Otherwise, objectBox.put would UPDATE the existing entity with this pid.
     */
    private fun queryHistoryPid(item: SearchHistoryTable): Long {
        var condition = SearchHistoryTable_.id.equal(item.id)
                .and(SearchHistoryTable_.inTeamLib.equal(item.inTeamLib))
        // For concept entries only id and inTeamLib have to match. For other entries the keyword
        // must also match exactly, so "Cat" and "cat" get separate rows.
        if (!item.isConcept())
            condition = condition.and(SearchHistoryTable_.keyword.equal(item.keyword, QueryBuilder.StringOrder.CASE_SENSITIVE))
        val ls = objectBoxHelper.searchHistoryTableBox.query(condition).build().findIds()
        // The first matching id is used, and 0 means no match, so put inserts a new row.
        return if (ls.isNotEmpty()) ls[0] else 0
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun getSuggestion(keyword: String): SuggestionResult {
        return if (keyword.isNotBlank()) {
            connectionManager.getSearchSuggestion(keyword)
        } else
            SuggestionResult.emptyItem
    }

    fun observeSearchImageResultWithHeader(keyword: String = mKeyword, inTeamLib: Boolean = this.inTeamLib, refresh: Boolean = false): Observable<TimelineHelper> {
        // An empty result maps to the shared empty helper and keeps the cached resultTimeline. A
        // non-empty result is cached so that getResultTimeline returns it.
        return observeSearchImageResult(keyword, inTeamLib, refresh).map { searchResultList ->
            if (searchResultList.isEmpty())
                TimelineHelper.getEmpty()
            else {
                resultTimeline = TimelineHelper(context, searchResultList)
                resultTimeline
            }
        }
    }

    fun observeSearchImageResult(keyword: String = mKeyword, inTeamLib: Boolean = this.inTeamLib, refresh: Boolean = false): Observable<List<TimelineImage>> {
        // The try block and the finally block test the same condition against the old mKeyword and
        // inTeamLib. Only the finally block updates those fields, so both checks agree and the
        // reset happens before the new job starts.
        try {
            if (refresh || keyword != mKeyword || inTeamLib != this.inTeamLib) {
                mResultItemList = listOf()
                resultTimeline = TimelineHelper.getEmpty()
                postItemResultChange()
            }
            return mResultItemObservable
        } finally {
            if (refresh || keyword != mKeyword || inTeamLib != this.inTeamLib) {
                mKeyword = keyword
                this.inTeamLib = inTeamLib
                val generation = ++searchGeneration

                AppScope.launch(Dispatchers.IO) {
                    try {
                        val itemList = mutableListOf<ImageObjectVo>()
                        // The offset is the number of items gathered so far, so the first page
                        // starts at 0.
                        var resultItemList = connectionManager.searchItem(keyword, itemList.size, inTeamLib)
                        itemList.addAll(resultItemList)
                        // updateDb receives the whole accumulated list on every call, not just the
                        // newest page.
                        var tableList = imageRepository.updateDb(itemList)

                        // Keep fetching pages until the server returns no more items
                        do {
                            // If a newer search has started, this job quits without posting.
                            if (generation != searchGeneration) break
                            mResultItemList = tableList.map { TimelineImage.fromImageTable(it) }
                            // The captured parameter is compared with the current field. If a
                            // later call switched library, this job stops posting.
                            if (inTeamLib == this@SearchRepository.inTeamLib)
                                postItemResultChange()
                            // Example: pages of 30, 30 and 0 items use offsets 0, 30 and 60. The
                            // list is posted three times, the last time with 60 items, and then
                            // the loop ends.
                            if (resultItemList.isEmpty()) break
                            resultItemList = connectionManager.searchItem(keyword, itemList.size, inTeamLib)
                            itemList.addAll(resultItemList)
                            tableList = imageRepository.updateDb(itemList)
                        } while (true)

                    } catch (e: Throwable) {
                        // After an error the current list is posted again, so subscribers still
                        // get a value.
                        SnackbarHelper.showError(e)
                        postItemResultChange()
                    }
                }
            }
        }
    }

    private fun postItemResultChange() {
        mResultItemObservable.onNext(mResultItemList)
    }

    fun removeItemFromResult(items: List<TimelineImage>?) {
        if (items == null || items.isEmpty() || mResultItemList.isEmpty()) return
        // Removal uses TimelineImage equality and builds a new list, so a list that was already
        // posted is never changed.
        mResultItemList = mResultItemList.toMutableList().apply { removeAll(items) }
        postItemResultChange()
    }

    fun removeAlbumsFromResult(albums: List<AlbumTable>) {
        if (albums.isEmpty() || resultAlbumList.isEmpty()) return
        resultAlbumList = resultAlbumList.toMutableList().apply { removeAll(albums) }
        postAlbumResultChange()
    }

    private fun postAlbumResultChange() {
        mResultAlbumObservable.onNext(resultAlbumList)
    }

    fun getResultTimeline(): TimelineHelper {
        return resultTimeline
    }

    /**
     * The keyword and library flag are kept and nothing is posted. A later observe call with the
     * same arguments therefore starts no search unless refresh is true.
     */
    fun clear() {
        mResultItemList = listOf()
        resultTimeline = TimelineHelper.getEmpty()
        resultAlbumList = listOf()
    }

    fun deleteSearchHistory(item: SearchHistoryTable) {
        objectBoxHelper.searchHistoryTableBox.remove(item)
    }
}
