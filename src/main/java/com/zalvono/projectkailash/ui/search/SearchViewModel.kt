/*
 * Runs a search screen: typed text reaches suggestion lookups through a delayed Handler message, a
 * submitted query runs a repository search whose RxJava results are posted to LiveData, and
 * tapping a suggestion either opens a content activity or sends its keyword back as a search term.
 * mKeyword is the shared state: onQueryTextChange and onItemClicked set it, listSearchSuggestion
 * drops results for any other keyword, and performSearch uses it as its default. The same
 * mSuggestionList object is posted to suggestionsLiveData and returned by searchSuggestion, so
 * changes made to it in place reach both readers. onCleared disposes the running search
 * subscription and clears the repository.
 */
package com.zalvono.projectkailash.ui.search

import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.datasource.AlbumRepository.SmartAlbumType
import com.zalvono.projectkailash.datasource.SearchRepository
import com.zalvono.projectkailash.datasource.SelectionModeManager.Mode
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.entity.SearchHistoryTable
import com.zalvono.projectkailash.datasource.database.entity.SearchHistoryTable.SuggestionType
import com.zalvono.projectkailash.datasource.item.ITimelineItem
import com.zalvono.projectkailash.ui.album.AlbumContentActivity
import com.zalvono.projectkailash.ui.folder.FolderContentActivity
import com.zalvono.projectkailash.ui.lightbox.LightboxViewPositionHelper
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentActivity
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentAdapter
import com.zalvono.projectkailash.ui.timeline.TimelineHelper
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStatus
import com.zalvono.projectkailash.util.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchViewModel @Inject constructor(
    private val searchRepo: SearchRepository,
    private val lightboxViewPositionHelper: LightboxViewPositionHelper,
    private val userSettingsManager: UserSettingsManager,
) : ViewModel(),
    SearchSuggestionAdapter.SearchSuggestionProvider,
    SmartAlbumContentAdapter.SmartAlbumContentProvider {

    companion object {
        private const val QUERY_MSG_CODE = 1
    }

    private var mKeyword = ""
    private val mSuggestionList = ArrayList<SearchHistoryTable>()
    /**
     * Bound to the looper of the thread that builds the view model, so suggestion lookups start
     * there. Returning false lets the message also reach the Handler's own handleMessage.
     */
    private val handler : Handler = Handler { msg ->
        if(msg.what == QUERY_MSG_CODE) {
            listSearchSuggestion(msg.obj as String)
        }
        false
    }
    private var itemDisposable : Disposable? = null

    /**
     * Starts true when the home service is off; performSearch overwrites it whenever switching
     * spaces is not possible.
     */
    var inTeamLib: Boolean
    val keywordSearchLiveData = MutableLiveData<String>()

    val suggestionsLiveData = MutableLiveData<List<SearchHistoryTable>>()

    val showResultViewsLiveData = MutableLiveData<Boolean>()

    val itemResultLiveData = MutableLiveData<TimelineHelper>()
    /**
     * Falls back to an empty helper before any result arrives and after performSearch resets the
     * results.
     */
    override val timelineHelper: TimelineHelper get() = itemResultLiveData.value ?: TimelineHelper.getEmpty()

    val isBusyLiveData = MutableLiveData<Boolean>()

    init {
        inTeamLib = !userSettingsManager.enableHomeService
    }

    fun getSearchPositionObservable(): Observable<Int> {
        return lightboxViewPositionHelper.getPositionObservable()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .map {
                // Turns a lightbox position into a 1-based sectioned index, so a sectioned index
                // of 6 is reported as 7; events whose subject is not a search map to -1.
                if(it.subject.isSearch()) timelineHelper.getSectionedImageIndex(it.position) + 1 else -1
            }
    }

    override fun onCleared() {
        disposeAll()
        searchRepo.clear()
        super.onCleared()
    }

    fun listSearchHistory() {
        viewModelScope.launch {
            // The repository read runs on the IO dispatcher, and the list is then replaced on the
            // coroutine's own dispatcher.
            val histories = withContext(Dispatchers.IO) { searchRepo.getHistory() }
            mSuggestionList.clear()
            mSuggestionList.addAll(histories)
            suggestionsLiveData.postValue(mSuggestionList)
        }
    }

    private fun listSearchSuggestion(keyword: String) {
        viewModelScope.launch {
            val result = try {
                withContext(Dispatchers.IO) { searchRepo.getSuggestion(keyword) }
            } catch (e : Throwable){
                // A failed lookup ends the coroutine quietly and keeps the current suggestions.
                return@launch
            }
            try {
                // skip results that no longer match the current keyword
                if(result.keyword == mKeyword){
                    mSuggestionList.clear()
                    mSuggestionList.addAll(result.personalResult)
                    mSuggestionList.addAll(result.teamResult)
                    if(mSuggestionList.size > 1){
                        // Relies on SearchHistoryTable's own natural ordering to merge personal
                        // and team results.
                        mSuggestionList.sortBy { it }
                    }
                    suggestionsLiveData.postValue(mSuggestionList)
                }
            } catch (e : Throwable){
                // ignored
            }
        }
    }

    fun performSearch(keyword: String = mKeyword) {
        // Clears the old results first, so a blank keyword still leaves an empty result list.
        itemResultLiveData.postValue(TimelineHelper.getEmpty())
        mKeyword = keyword
        // Without both spaces, the scope follows team permission: home service on without
        // management permission gives false, and management permission without the home service
        // gives true.
        if(!enableSwitchSpace) inTeamLib = hasTeamPermission
        if(keyword.isNotBlank()) {
            searchRepo.saveHistory(SearchHistoryTable.getKeywordInstance(keyword))

            isBusyLiveData.postValue(true)
            showResultViewsLiveData.postValue(true)

            // Stops the previous search, so its late emissions cannot overwrite the new results.
            disposeAll()
            itemDisposable = searchRepo.observeSearchImageResultWithHeader(keyword, inTeamLib, refresh = true)
                .debounce(500, TimeUnit.MILLISECONDS, SchedulerProvider.io())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe({
                    itemResultLiveData.postValue(it)
                    isBusyLiveData.postValue(false)
                }, {
                    // An error only clears the busy flag; the empty result posted at the start
                    // stays in place.
                    isBusyLiveData.postValue(false)
                })
        }
    }

    private fun disposeAll() {
        itemDisposable?.dispose()
    }

    override val searchSuggestion: List<SearchHistoryTable> get() = mSuggestionList

    override fun onItemClicked(context: Context, item: SearchHistoryTable) {
        searchRepo.saveHistory(item)
        // Each navigable suggestion type maps to its content screen; any other type gives null and
        // is handled below as a plain keyword.
        val intent = when(item.type) {
            SuggestionType.ALBUM -> {
                AlbumContentActivity.getNormalAlbumIntent(context, item.id)
            }
            SuggestionType.SHARED_WITH_ME_ALBUM -> {
                AlbumContentActivity.getNormalAlbumIntentFromSharingTab(context, item.id, isSharedWithMe = true,item.passphrase ?: "")
            }
            SuggestionType.PERSON -> {
                SmartAlbumContentActivity.getIntent(context, SmartAlbumType.PERSON, item.id, item.inTeamLib, item.keyword, enterFromSearch = true)
            }
            SuggestionType.GENERAL_TAG -> {
                SmartAlbumContentActivity.getIntent(context, SmartAlbumType.TAG, item.id, item.inTeamLib, item.keyword, enterFromSearch = true)
            }
            SuggestionType.PANORAMA -> {
                SmartAlbumContentActivity.getIntent(context, SmartAlbumType.PANORAMA, item.inTeamLib, enterFromSearch = true)
            }
            SuggestionType.LIVE -> {
                SmartAlbumContentActivity.getIntent(context,
                    SmartAlbumType.LIVE,
                    item.inTeamLib, enterFromSearch = true)
            }
            SuggestionType.MOTION_PHOTO -> {
                SmartAlbumContentActivity.getIntent(context,
                    SmartAlbumType.MOTION_PHOTO,
                    item.inTeamLib, enterFromSearch = true)
            }
            SuggestionType.FOLDER -> {
                FolderContentActivity.getSearchResultIntent(context, item.id, item.inTeamLib)
            }
            SuggestionType.CONCEPT -> {
                SmartAlbumContentActivity.getIntent(context, SmartAlbumType.CONCEPT, item.id, item.inTeamLib, item.keyword, enterFromSearch = true)
            } else -> null
        }
        if(intent != null) {
            // Assigning flags replaces any set by the intent factories; NEW_TASK lets a context
            // that is not an activity start the screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else {
            // Observers of keywordSearchLiveData receive the tapped keyword as the new query.
            mKeyword = item.keyword
            keywordSearchLiveData.postValue(mKeyword)
        }
    }

    override val currentInTeamLib: Boolean get() = inTeamLib

    override val currentType: SmartAlbumType get() = SmartAlbumType.SEARCH

    override val isFromSearch: Boolean get() = true

    /**
     * The list is changed in place without a new post, so only readers of searchSuggestion see the
     * removal at once.
     */
    override fun deleteHistory(item: SearchHistoryTable) {
        searchRepo.deleteSearchHistory(item)
        mSuggestionList.remove(item)
    }

    override fun getUploadIconStatus(item: ITimelineItem): UploadIconStatus? = null

    override fun key(): Mode = Mode.SEARCH

    val hasPersonalSpace: Boolean
        get() = userSettingsManager.enableHomeService

    val hasTeamPermission: Boolean
        get() = userSettingsManager.teamSpacePermission.isManagement

    /**
     * True only when the user has both the personal home service and team management permission.
     */
    val enableSwitchSpace: Boolean
        get() = hasPersonalSpace && hasTeamPermission

    /********************************************************************
     * SearchView.OnQueryTextListener
    *********************************************************************/
    fun onQueryTextSubmit(query: String?): Boolean {
        // Ignored while results are already shown; returning true marks the submit as handled.
        if(showResultViewsLiveData.value != true)
            performSearch(query?.trim()?.toString() ?: "")
        return true
    }

    fun onQueryTextChange(newText: String?): Boolean {
        val queryText = newText?.trim()?.toString() ?: ""
        // Acts only on a real change after trimming, so typing a trailing space does not start a
        // new lookup.
        if (mKeyword != queryText) {
            mKeyword = queryText
            if(queryText.isNotEmpty()) {
                // Earlier pending messages are not removed, so each change still runs a lookup 500
                // ms later; the keyword check in listSearchSuggestion drops the stale ones.
                val message = handler.obtainMessage(QUERY_MSG_CODE, queryText)
                handler.sendMessageDelayed(message, 500)
            } else {
                // Clearing the text shows the saved history instead of suggestions.
                listSearchHistory()
            }
            showResultViewsLiveData.postValue(false)
        }
        // Returning false leaves the text change to the SearchView's default handling.
        return false
    }
}
