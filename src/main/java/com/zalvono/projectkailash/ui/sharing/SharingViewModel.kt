/*
 * Shows a paged grid of albums shared with the current user. checkToLoadMore refreshes the user
 * settings, fetches the next page at the current loaded offset, appends it to an in-memory list
 * and submits that list, padded with dummy items, to the adapter. The busy LiveData is true while
 * a load runs, and a new load is skipped while the current job is active. A forced call clears all
 * state and restarts from offset zero. The inner decoration places a "shared with me" header above
 * the first row.
 */
package com.zalvono.projectkailash.ui.sharing

import android.app.Application
import android.view.LayoutInflater
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.HeaderAlbumBinding
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.items.AlbumItem
import com.zalvono.projectkailash.datasource.items.IAlbumItem
import com.zalvono.projectkailash.ui.AbstractViewItemDecoration
import com.zalvono.projectkailash.ui.album.adapter.AlbumAdapter
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.addDummyItems
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SharingViewModel @Inject constructor(
    application: Application,
    val connectionManager: ConnectionManager,
    val adapter: AlbumAdapter,
    private val preferenceManager: PreferenceManager,
    private val userSettingsManager: UserSettingsManager
) : AndroidViewModel(application) {
    /**
     * Read from the adapter on every access, so a changed column count is picked up by later
     * threshold and header checks.
     */
    private val spanSize: Int get() = adapter.spanSize
    init {
        adapter.setIsSharedWithMe(true)
    }

    private val busy = MutableLiveData<Boolean>()
    fun isBusy() = busy
    private val allAlbums = ArrayList<AlbumItem>()
    /**
     * Set once a page shorter than 1000 arrives. After that, only a forced reload fetches again.
     */
    private var isAllAlbumsLoaded = false
    private var loadMoreJob: Job? = null

    var inTeamLib: Boolean
        get() = preferenceManager.isHomeInTeamLib
        set(value) {
            preferenceManager.isHomeInTeamLib = value
        }

    val realLoadedSize: Int
        get() = allAlbums.size

    private fun addAlbums(albums: List<AlbumItem>, isFinished: Boolean) {
        allAlbums.addAll(albums)
        // Overwrites the flag rather than combining it, so the latest page decides.
        isAllAlbumsLoaded = isFinished
    }

    /**
     * Builds a new list on each call, so the adapter receives a fresh instance rather than the
     * backing list.
     */
    private fun getContentList(): List<IAlbumItem> {
        val albums = ArrayList<IAlbumItem>()
        albums.addAll(allAlbums)
        albums.addDummyItems(spanSize, allAlbums.size)
        return albums
    }

    fun checkToLoadMore(position: Int = 0, force: Boolean = false) {
        // Resets the list, the adapter and the completion flag, so the next fetch starts at offset
        // 0.
        if (force) {
            loadMoreJob?.cancel()
            loadMoreJob = null
            allAlbums.clear()
            adapter.submitList(emptyList())
            adapter.notifyDataSetChanged()
            isAllAlbumsLoaded = false
        }
        // Any running job blocks a new one, even if it was started for a different position.
        if (loadMoreJob?.isActive == true) {
            // no matter what the job is loading
            return
        }
        if (!isNeedMore(position) && !force) {
            return
        }
        busy.postValue(true)
        loadMoreJob =
            viewModelScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        // Settings are refreshed before each page because enableHomeService
                        // decides whether anything is fetched.
                        userSettingsManager.parseCompound(connectionManager.getFullUserSettingsData())
                    }
                    if (!isAllAlbumsLoaded) {
                        val albums = when {
                            // A disabled service yields an empty list, whose size 0 is below 1000,
                            // so the grid is marked fully loaded.
                            !userSettingsManager.enableHomeService -> listOf()
                            else -> {
                                // The offset is the count already held, so after one full page of
                                // 1000 the next request asks from 1000.
                                val offset = allAlbums.size
                                withContext(Dispatchers.IO) {
                                    connectionManager.listSharedWithMeAlbum(offset).map {
                                        AlbumItem.fromNormalAlbumVo(it, true)
                                    }
                                }
                            }
                        }

                        if (albums.isNotEmpty() == true) {
                            addAlbums(albums, albums.size < 1000)
                        }
                        // A full page of 1000 means more may follow. For example, a page of 340
                        // ends paging.
                        if (albums.size < 1000) isAllAlbumsLoaded = true
                    }
                    adapter.submitList(getContentList())
                } catch (e: Throwable) {
                    // On any failure the list is left as it was and the error is shown instead.
                    SnackbarHelper.showError(e)
                } finally {
                    // Runs on success and failure alike, so busy is always cleared.
                    busy.postValue(false)
                }
            }
    }

    private fun isNeedMore(position: Int): Boolean {
        // Example: with 4 columns the threshold is 20, so with 100 loaded, position 85 (15 left)
        // triggers a load but 70 does not.
        return !isAllAlbumsLoaded && realLoadedSize - position < spanSize * LOAD_MORE_ROW_TRIGGER
    }


    fun addAlbumItemDecoration(gridView: VerticalGridView) {
        val headerBinding = HeaderAlbumBinding.inflate(LayoutInflater.from(gridView.context), null, false)
        gridView.addItemDecoration(AlbumItemDecoration(headerBinding))
    }

    private inner class AlbumItemDecoration(binding: HeaderAlbumBinding) :
        AbstractViewItemDecoration(binding.root) {
        private val firstRowMarginBottom: Int = Utils.dp2px(28f, binding.root.context)
        private val itemMarginBottom: Int = Utils.dp2px(12f, binding.root.context)

        init {
            binding.title.setText(R.string.str_shared_with_me)
            generateScreenShot()
        }

        override fun getTopOffset(position: Int): Int {
            // Only first-row items get the top offset, and only when albums exist. That offset is
            // the header height plus the 28dp margin.
            return if (needsHeader(position) && position < spanSize) getHeaderHeight() + getHeaderMarginBottom() else 0
        }

        override fun getHeaderMarginBottom(): Int {
            return firstRowMarginBottom
        }

        override fun getBottomOffset(position: Int): Int {
            return itemMarginBottom
        }

    }

    /**
     * Reads the outer view model's list, so the header disappears when the list is cleared.
     */
    private fun needsHeader(position: Int): Boolean {
        return allAlbums.isNotEmpty() && position < spanSize
    }

    companion object {
        private const val LOAD_MORE_ROW_TRIGGER = 5
    }
}
