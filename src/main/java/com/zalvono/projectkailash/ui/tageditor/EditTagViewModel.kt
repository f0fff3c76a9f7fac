/*
 * Backs a tag editor for a set of selected items, showing every known tag with the ones all those
 * items share already checked. initDataSet works out the shared tags from the local database and
 * then subscribes once to the repository's tag stream. Each emission, search change or new tag
 * rebuilds the visible list through postTagData. Checkbox flips are kept as differences from the
 * shared state, and saveChanges turns them into add and remove lists. itemIds must be assigned
 * before initDataSet or saveChanges is called.
 */
package com.zalvono.projectkailash.ui.tageditor

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.GeneralTagTable
import com.zalvono.projectkailash.datasource.database.entity.TagTable
import com.zalvono.projectkailash.datasource.item.ISmartAlbumBaseInfo
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.findByItemIds
import com.zalvono.sylibx.syhttp3.relay.RelayException
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import javax.inject.Inject

class EditTagViewModel @Inject constructor(
        val loadingPanelHelper: LoadingPanelHelper,
        private val objectBoxHelper: ObjectBoxHelper,
        private val imageRepo: ImageRepository,
        private val albumRepo: AlbumRepository
) : ViewModel(), SearchView.OnQueryTextListener, TagAdapter.TagProvider {

    internal var allTags = ArrayList<TagTable>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var itemIds: List<Long>
    private var commonTags: Set<TagTable> = emptySet()
    private var mTagsDisposable: Disposable? = null
    /**
     * Holds tags typed by the user that did not match any loaded tag; they stay only here until
     * saved.
     */
    private val toBeCreatedTags = ArrayList<TagTable>()
    /**
     * A tag in this set has had its checked state flipped relative to commonTags, so flipping it
     * again removes it.
     */
    private val toBeModifiedTags = HashSet<TagTable>()
    private val tagOrderComparator = TagOrderComparator()
    private var mSearchText = ""
    /**
     * The most recently created tag, which postTagData pins at the top of the list.
     */
    private var lastAddedTag: TagTable? = null
    var inTeamLib = false

    val tagsLiveData = MutableLiveData<List<TagTable>>()
    val isModifiedLiveData = MutableLiveData<Boolean>()
    val refreshLoadingPanelLiveData = loadingPanelHelper.refreshLoadingPanelLiveData
    val savingChangesLiveData = MutableLiveData<Boolean>()

    override fun onCleared() {
        mTagsDisposable?.dispose()
        super.onCleared()
    }

    fun initDataSet() {
        viewModelScope.launch(Dispatchers.IO) {
            prepareCommonTagsSet()
            // Repeated calls still recompute the shared tags but keep a single live subscription.
            if (mTagsDisposable != null && !mTagsDisposable!!.isDisposed)
                return@launch

            mTagsDisposable = albumRepo.observeSmartAlbumList(AlbumRepository.SmartAlbumType.TAG, true, loadingPanelHelper, inTeamLib)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe {
                        allTags = toTagList(it)
                        postTagData()
                    }
        }
    }

    // Tags shared by every selected item
    private fun prepareCommonTagsSet() {
        val photoList = objectBoxHelper.imageTableBox.findByItemIds(itemIds)
        // With no matching items, commonTags keeps its previous value, which is empty at first.
        val firstPhoto = photoList.firstOrNull() ?: return

        commonTags = firstPhoto.tags.toSet()
        // If the first item has no tags, no intersection can be non-empty, so the loop is skipped.
        if (commonTags.isNotEmpty()) {
            photoList.forEach { photo ->
                commonTags = commonTags.intersect(photo.tags)
            }
        }
    }

    internal fun postTagData() {
        val resultTagList = ArrayList<TagTable>()

        // lastAddedTag is left out here because it is inserted at index 0 after sorting.
        toBeCreatedTags
                .filterNot { isHideTag(it) }
                .filter {
                    it != lastAddedTag
                }.forEach {
                    resultTagList.add(it)
                }

        allTags.filterNot {
            isHideTag(it)
        }.forEach {
            resultTagList.add(it)
        }

        // Sorting happens before the pin, so the comparator cannot move the newest tag away from
        // the top.
        resultTagList.sortWith(tagOrderComparator)

        lastAddedTag?.let {
            if (!isHideTag(it)) {
                resultTagList.add(0, it)
            }
        }

        // postValue allows calls from background threads, but tagList may read the older value
        // until the post is delivered.
        tagsLiveData.postValue(resultTagList)

        postModified()
    }

    private fun postModified() {
        isModifiedLiveData.postValue(toBeModifiedTags.size > 0)
    }

    private fun isHideTag(tag: TagTable): Boolean {
        // Matching is a case-sensitive prefix test: the search "ca" keeps "cat" and hides "Cat"
        // and "dog". Text made only of whitespace hides nothing.
        return mSearchText.isNotEmpty() && !mSearchText.isBlank() && !tag.name.startsWith(mSearchText)
    }

    private fun isCommonTag(tag: TagTable?): Boolean {
        return commonTags.contains(tag)
    }

    internal fun toTagList(smartAlbumList: List<ISmartAlbumBaseInfo>): ArrayList<TagTable> {
        return ArrayList<TagTable>().apply {
            smartAlbumList.forEach {
                if (it is GeneralTagTable) {
                    this.add(TagTable(it.id, it.name))
                }
            }
        }
    }

    @Throws(RelayException::class, JSONException::class)
    suspend fun saveChanges() {
        val addList = mutableListOf<TagTable>()
        val removeList = mutableListOf<TagTable>()
        toBeModifiedTags.forEach {
            // A shared tag that was flipped is removed from every item, and any other flipped tag
            // is added. New tags therefore show up both in the create list and in addList.
            when (commonTags.contains(it)) {
                true -> removeList.add(it)
                else -> addList.add(it)
            }
        }
        imageRepo.updateTags(itemIds, toBeCreatedTags, addList, removeList, inTeamLib)
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        val newSearchText = newText ?: ""
        if (mSearchText != newSearchText) {
            mSearchText = newSearchText
            postTagData()
        }
        // Returning false leaves the SearchView's default handling in place.
        return false
    }

    override fun onQueryTextSubmit(query: String?) = false

    override val searchText get() = mSearchText

    override val tagList: List<TagTable> get() = tagsLiveData.value ?: emptyList()

    /**
     * Example: a shared tag is checked by default, and after one toggle it is in toBeModifiedTags
     * and shows as unchecked.
     */
    override fun isTagChecked(tag: TagTable) = when {
        commonTags.contains(tag) -> !toBeModifiedTags.contains(tag)
        else -> toBeModifiedTags.contains(tag)
    }

    override fun toggleTagCheck(tag: TagTable) {
        when {
            toBeModifiedTags.contains(tag) -> toBeModifiedTags.remove(tag)
            else -> toBeModifiedTags.add(tag)
        }
        postModified()
    }

    override fun createNewTag() {
        val tagName = mSearchText.trim()
        // The lookup uses exact, case-sensitive equality on the trimmed text and ignores tags that
        // are pending creation.
        val existedTag = allTags.find { it.name == tagName }
        if (existedTag == null) {
            // The id -1 marks a tag that has not been saved, and putting it in both sets makes it
            // checked and counted as a change.
            val newTag = TagTable(-1, tagName)
            lastAddedTag = newTag
            toBeCreatedTags.add(newTag)
            toBeModifiedTags.add(newTag)
        } else if (!commonTags.contains(existedTag)) {
            toBeModifiedTags.add(existedTag)
        }
        // Clearing the search shows the full list again, led by the new tag.
        mSearchText = ""
        postTagData()
    }

    // Common tags first, then alphabetical by name
    inner class TagOrderComparator : Comparator<TagTable?> {
        override fun compare(o1: TagTable?, o2: TagTable?): Int {
            return when {
                // A null tag counts as not shared.
                isCommonTag(o1) -> {
                    when {
                        isCommonTag(o2) -> alphabeticalOrder(o1, o2)
                        else -> -1
                    }
                }
                else -> {
                    when {
                        isCommonTag(o2) -> 1
                        else -> alphabeticalOrder(o1, o2)
                    }
                }
            }
        }

        /**
         * String.compareTo orders by character code, so "Zoo" sorts before "apple", and a null
         * first tag compares as equal.
         */
        private fun alphabeticalOrder(o1: TagTable?, o2: TagTable?) = (o1?.name?.compareTo(o2?.name ?: "")) ?: 0
    }
}
