/*
 * Backs a screen for renaming a person, or choosing a target person when separating faces.
 * listPersonAlbum subscribes to the person smart-album list, keeps visible named people, and feeds
 * postPersonData. postPersonData applies the search text, orders the list and posts it to
 * displayPeopleListLiveData, which the adapter reads through the provider properties. renamePerson
 * and setupMergedPerson use the chosen name or person and write it into the shared
 * PersonSelectionModeManager or ConfirmFaceManager state.
 */
package com.zalvono.projectkailash.ui.smartalbum

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.datasource.AlbumContentRepository
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.event.RefreshSmartAlbumCoverEvent
import com.zalvono.sylibx.syhttp3.relay.RelayException
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

class RenamePersonViewModel @Inject constructor(
    private val albumRepo: AlbumRepository,
    private val albumContentRepo: AlbumContentRepository,
    private val preferenceManager: PreferenceManager,
    private val personSelectionModeManager: PersonSelectionModeManager,
    val confirmFaceManager: ConfirmFaceManager,
) : ViewModel(), SearchView.OnQueryTextListener,
    RenamePersonAdapter.RenamePersonProvider {

    enum class Method(val key: Int) {
        RENAME(0),
        SEPARATE(1);

        companion object {
            /**
             * Any key other than 1, including unknown ones, maps to RENAME.
             */
            fun fromKey(key: Int): Method = if (key == 1) SEPARATE else RENAME
        }
    }

    var isViewInited = false
    private var mPersonAlbumDisposable: Disposable? = null
    var personId = -1L
    var personName = ""
    var method = Method.RENAME
    /**
     * Read once at construction, so later preference changes do not reach this instance.
     */
    var inTeamLib = preferenceManager.getSmartAlbumTypeInTeamLib(AlbumRepository.SmartAlbumType.PERSON)
    private var mSearchText = ""
    private var currentFullDisplayAlbumList: List<PersonTable> = emptyList()
    val displayPeopleListLiveData: MutableLiveData<List<PersonTable>> = MutableLiveData()

    override fun onCleared() {
        mPersonAlbumDisposable?.dispose()
        super.onCleared()
    }

    fun listPersonAlbum() {
        // Skips a second subscription while one is live; a null disposable compares unequal to
        // false, so the first call subscribes.
        if (mPersonAlbumDisposable?.isDisposed == false) return

        mPersonAlbumDisposable = albumRepo.observeSmartAlbumList(
            AlbumRepository.SmartAlbumType.PERSON,
            updateDb = true,
            inTeamLib = inTeamLib
        )
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({ list ->
                // Keep only visible people that have a name
                currentFullDisplayAlbumList = list.filterIsInstance<PersonTable>().filter { it.isShow && it.name.isNotEmpty() }
                // Set only after the first emission, so it stays false until data has arrived.
                isViewInited = true
                postPersonData()
            }, {
                // Errors are ignored
            })
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        val text = newText ?: ""
        // A null query is treated as empty, and the list is reposted only when the text actually
        // changes.
        if (mSearchText != text) {
            mSearchText = text
            postPersonData()
        }
        // Returning false leaves the SearchView to apply its default handling.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean = false

    private fun postPersonData() {
        val list = ArrayList<PersonTable>()
        // Sort in descending order by the number of items of each person.
        val filtered = if (mSearchText.isEmpty()) {
            currentFullDisplayAlbumList
        } else {
            // The emptiness check uses the raw text but matching uses the trimmed searchText, so a
            // query of only spaces matches everyone.
            currentFullDisplayAlbumList.filter { it.name.contains(searchText, ignoreCase = true) }
        }.sortedByDescending { it.itemCount }

        // Example: filtered [A(5 items), B(3 items, id == personId)] gives [B, A] in RENAME mode
        // but only [A] in SEPARATE mode, because the current person is never added there.
        if (method == Method.RENAME) {
            // Show the currently renamed person first if present
            list.addAll(filtered.filter { it.id == personId })
        }
        // Always additionally show the rest of the filtered list
        list.addAll(filtered.filter { it.id != personId })
        // postValue may be called from any thread, but displayPeopleList will only see the new
        // value once it is delivered.
        displayPeopleListLiveData.postValue(list)
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun renamePerson() {
        // The new name is the trimmed search text; RelayException and JSONException propagate to
        // the caller.
        albumRepo.renamePerson(personId, inTeamLib, searchText)
        val currentName = personSelectionModeManager.currentRenamePersonTable?.name
        if (currentName.isNullOrEmpty()) {
            // The person had no name before, so the smart album covers need a refresh.
            EventBus.getDefault().postSticky(RefreshSmartAlbumCoverEvent())
        }
    }

    /**
     * In RENAME mode the selection becomes [merged person, current rename person], in that order,
     * replacing any earlier selection.
     */
    fun setupMergedPerson(mergedPerson: PersonTable) {
        mergedPerson.let {
            if (method == Method.RENAME) {
                personSelectionModeManager.selectedItemList.clear()
                personSelectionModeManager.selectedItemList.add(it)
                personSelectionModeManager.currentRenamePersonTable?.let {
                    personSelectionModeManager.selectedItemList.add(it)
                }
            } else {
                confirmFaceManager.targetPersonTable = it
            }
        }
    }

    /**
     * Empty until the first list has been posted.
     */
    override val displayPeopleList: List<PersonTable> get() = displayPeopleListLiveData.value ?: emptyList()

    override val currentPersonId: Long get() = personId

    override val searchText: String get() = mSearchText.trim()

    suspend fun updatePeopleContent(peopleIds: List<Long>) {
        val smartAlbumType = AlbumRepository.SmartAlbumType.PERSON
        // Refreshes the person album list first, then updates each person's content in list order,
        // one call after another.
        albumRepo.updateSmartAlbumDb(smartAlbumType)
        // The lambda parameter shadows the personId property, so the ids from the argument are
        // used.
        peopleIds.forEach { personId ->
            albumContentRepo.updateSmartAlbumContentDbFromAPI(
                id = personId,
                type = smartAlbumType,
                inTeamLib = this.inTeamLib,
                silentWhenFail = true
            )
        }
    }

}
