/*
 * Loads smart album categories and paged normal albums on IO coroutines, merges them into one list
 * for AlbumAdapter, and draws section headers over the grid with an item decoration.
 * checkToLoadMore is the entry point: it refreshes user settings, fetches smart albums once until
 * refresh resets them, appends the next page of normal albums by offset, then submits the rebuilt
 * list on Main. Each smart album's cover collage is fetched in its own child coroutine on AppScope
 * and written back by index. smartAlbums and normalAlbums are shared by list building, cover
 * loading and the decoration, and are mutated on Main.
 */
package com.zalvono.projectkailash.ui.album.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.exception.ApiException
import com.zalvono.projectkailash.datasource.items.AlbumCoverItem
import com.zalvono.projectkailash.datasource.items.AlbumItem
import com.zalvono.projectkailash.datasource.items.IAlbumItem
import com.zalvono.projectkailash.datasource.items.SmartAlbumCoverItem
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.ui.album.adapter.AlbumAdapter
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.addDummyItems
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumViewModel @Inject constructor(
    application: Application,
    val connectionManager: ConnectionManager,
    val adapter: AlbumAdapter,
    val preferenceManager: PreferenceManager,
    private val userSettingsManager: UserSettingsManager
) : AndroidViewModel(application) {
    /**
     * Set through postValue because the finally block of the load job runs on an IO thread.
     */
    private val isBusy = MutableLiveData<Boolean>()
    /**
     * True once a page returns fewer than 1000 albums; blocks further paging until a forced load
     * resets it.
     */
    private var isAllAlbumsLoaded = false
    /**
     * Lets the smart album section be fetched once per refresh; refresh clears it.
     */
    private var isSmartAlbumsLoaded = false
    /**
     * At most one load runs at a time: non-forced calls return while this job is active.
     */
    private var loadMoreJob: Job? = null
    private val smartAlbums = ArrayList<SmartAlbumCoverItem>()
    private var mLoadSmartAlbumCoverJob: Job? = null
    private val normalAlbums = ArrayList<AlbumItem>()

    companion object {
        // With a spanSize of 4, more albums are requested once fewer than 20 loaded items remain
        // past the current position.
        private const val LOAD_MORE_ROW_TRIGGER = 5
    }

    init {
        adapter.setIsSharedWithMe(false)
    }

    fun isBusy(): MutableLiveData<Boolean> = isBusy

    private val spanSize: Int get() = adapter.spanSize

    var inTeamLib: Boolean
        get() = preferenceManager.isHomeInTeamLib
        set(value) {
            preferenceManager.isHomeInTeamLib = value
        }

    /**
     * Counts only loaded albums, not the dummy items that contentList adds through addDummyItems.
     */
    fun getRealLoadedSize(): Int {
        return smartAlbums.size + normalAlbums.size
    }

    /**
     * The flag is set even for an empty list so the section is not fetched again; covers are only
     * requested when there is something to show.
     */
    private fun addSmartAlbums(albums: List<SmartAlbumCoverItem>) {
        smartAlbums.clear()
        if (albums.isNotEmpty()) {
            smartAlbums.addAll(albums)
            loadSmartAlbumCovers()
        }
        isSmartAlbumsLoaded = true
    }

    /**
     * Appends one page; hasMore false marks the end of paging.
     */
    private fun addNormalAlbums(albums: List<AlbumItem>, hasMore: Boolean) {
        normalAlbums.addAll(albums)
        isAllAlbumsLoaded = !hasMore
    }

    /**
     * Rebuilt on every read, smart albums first, so a smart album's index in smartAlbums equals
     * its adapter position.
     */
    private val contentList: List<IAlbumItem>
        get() {
            val totalList: MutableList<IAlbumItem> = ArrayList()
            if (smartAlbums.isNotEmpty()) {
                totalList.addAll(smartAlbums)
                addDummyItems(totalList, spanSize, smartAlbums.size)
            }
            if (normalAlbums.isNotEmpty()) {
                totalList.addAll(normalAlbums)
                addDummyItems(totalList, spanSize, normalAlbums.size)
            }
            return totalList
        }

    /**
     * Clearing smart albums and their flag makes the forced load below refetch both sections;
     * normal albums are cleared inside checkToLoadMore.
     */
    fun refresh() {
        smartAlbums.clear()
        isSmartAlbumsLoaded = false
        checkToLoadMore(0, true)
    }

    fun checkToLoadMore(position: Int = 0, force: Boolean = false) {
        // A forced load cancels any running job, empties normal albums and submits the reduced
        // list at once, before new data arrives.
        if (force) {
            loadMoreJob?.cancel()
            loadMoreJob = null
            normalAlbums.clear()
            adapter.submitList(contentList)
            isAllAlbumsLoaded = false
        }
        if (loadMoreJob?.isActive == true) return
        if (!isNeedMore(position) && !force) return
        isBusy.postValue(true)

        loadMoreJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Settings are parsed before each load because every branch below reads
                // userSettingsManager flags.
                userSettingsManager.parseCompound(connectionManager.getFullUserSettingsData())
                if (!isSmartAlbumsLoaded) {
                    // Smart albums are skipped only when home service is off and the team space is
                    // also not displayed.
                    val categories = if (!userSettingsManager.enableHomeService && !userSettingsManager.teamSpacePermission.isDisplayed) {
                        emptyList()
                    } else {
                        getEnabledSmartAlbumItemList()
                    }
                    withContext(Dispatchers.Main) { addSmartAlbums(categories) }
                }
                if (!isAllAlbumsLoaded) {
                    val albums = if (!userSettingsManager.enableHomeService) {
                        emptyList()
                    } else {
                        // The offset is the count already loaded, so pages follow on without
                        // overlap.
                        connectionManager.listNormalAlbum(normalAlbums.size)
                            .map { AlbumItem.fromNormalAlbumVo(it, false) }
                    }

                    if (albums.isNotEmpty()) {
                        // A full page of 1000 keeps paging open; for example, 300 results mark the
                        // end.
                        withContext(Dispatchers.Main) { addNormalAlbums(albums, albums.size >= 1000) }
                    }
                    // Also ends paging on an empty result, where addNormalAlbums is never called.
                    if (albums.size < 1000) {
                        isAllAlbumsLoaded = true
                    }
                }
                // The list is submitted even when nothing new was added.
                withContext(Dispatchers.Main) { adapter.submitList(contentList) }
            } catch (t: Throwable) {
                // Errors are shown to the user, and isBusy is reset in finally either way.
                SnackbarHelper.showError(t)
            } finally {
                isBusy.postValue(false)
            }
        }
    }

    private fun isNeedMore(position: Int): Boolean {
        // Example: spanSize 4, 30 loaded, position 15 gives 15 < 20, so more are needed unless all
        // are loaded.
        return (!isAllAlbumsLoaded && getRealLoadedSize() - position < spanSize * LOAD_MORE_ROW_TRIGGER)
    }

    private suspend fun getEnabledSmartAlbumItemList(): List<SmartAlbumCoverItem> {
        // A failed request is treated like an empty setting, which selects the default set.
        val albumNameList: List<String> = try {
            connectionManager.listEnabledSmartAlbum()
        } catch (th: Throwable) {
            emptyList()
        }
        // Results follow enum declaration order, not the order returned by the server.
        val allList = SmartAlbumType.values()
        return if (albumNameList.isEmpty()) {
            // By default, show all except PERSON.
            allList.filter { it != SmartAlbumType.PERSON }.map { SmartAlbumCoverItem(it) }
        } else {
            // In the smart albums setting.
            allList.filter { albumNameList.contains(it.type) }.map { SmartAlbumCoverItem(it) }
        }
    }

    private fun loadSmartAlbumCovers() {
        // Cancels the per-album child coroutines of the previous cover load before starting a new
        // one.
        mLoadSmartAlbumCoverJob?.cancelChildren()
        mLoadSmartAlbumCoverJob = AppScope.launch(Dispatchers.IO) {
            // Each child captures its index so the result is written back to the matching item and
            // adapter position.
            for (i in smartAlbums.indices) {
                val type = smartAlbums[i].type
                launch {
                    listCategoryCover(type, i)
                }
            }
        }
    }

    private suspend fun listCategoryCover(type: SmartAlbumType, index: Int) {
        try {
            var covers: List<AlbumCoverItem> = emptyList()
            // Personal covers are tried unless home service is off, or the type is PERSON with
            // person disabled in personal space.
            if (userSettingsManager.enableHomeService && !(type == SmartAlbumType.PERSON && !userSettingsManager.personalSpaceEnablePerson)) {
                covers = listSmartAlbumCover(type, false)
            }
            // Falls back to team library covers when nothing was found and the user has management
            // permission.
            if (covers.isEmpty() && userSettingsManager.teamSpacePermission.isManagement) {
                covers = listSmartAlbumCover(type, true)
            }
            withContext(Dispatchers.Main) {
                smartAlbums[index].coverCollage = covers
                adapter.notifyItemChanged(index)
            }
        } catch (t: Throwable) {
            // Only no-space-permission errors are shown; other failures leave the item without
            // covers.
            if (ApiException.determineNoSpacePermissionError(t)) {
                // You have no permission to see anything
                SnackbarHelper.showError(t)
            }
        }
    }

    /**
     * The type is mapped by name to AlbumRepository.SmartAlbumType; timeline types use image
     * covers, the rest use category covers.
     */
    private suspend fun listSmartAlbumCover(
        type: SmartAlbumType,
        inTeamLib: Boolean
    ): List<AlbumCoverItem> {

        val coverList = mutableListOf<AlbumCoverItem>()
        try {
            if (type.isGenerateFromTimeline()) {
                val vos = connectionManager.listTimelineImageCover(AlbumRepository.SmartAlbumType.valueOf(type.name), inTeamLib)
                coverList.addAll(vos.map { AlbumCoverItem.fromImageObjectVo(it) })
            } else {
                val vos = connectionManager.listCategoryCover(AlbumRepository.SmartAlbumType.valueOf(type.name), inTeamLib)
                coverList.addAll(vos.map { AlbumCoverItem.fromSmartCategoryObjectVo(it, inTeamLib) })
            }
        } catch (th: Exception) {
            // Errors are ignored; whatever was collected is returned.
        }
        return coverList
    }

    fun addAlbumItemDecoration(gridView: VerticalGridView) {
        val decoration = AlbumItemDeco(gridView.context)
        gridView.addItemDecoration(decoration)
    }

    /**
     * An inner class, so it reads the view model's album lists and spanSize on each layout and
     * draw pass.
     */
    private inner class AlbumItemDeco(context: Context) :
        RecyclerView.ItemDecoration() {
        /**
         * Pixel sizes are converted from dp once, when the decoration is created.
         */
        private val firstRowMarginBottom: Int = Utils.dp2px(24f, context)
        private val otherRowMarginBottom: Int = Utils.dp2px(20f, context)
        private val textHeight: Int = Utils.dp2px(36f, context)
        private val bottom: Int = Utils.dp2px(12f, context)
        private val textPaint: TextPaint

        init {
            textPaint = TextPaint().apply {
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                isAntiAlias = true
                textSize = Utils.dp2px(24f, context).toFloat()
                color = ContextCompat.getColor(context, R.color.c1)
                textAlign = Paint.Align.LEFT

            }
        }

        /**
         * Header rows get extra top space for the title; every item gets the same bottom spacing.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // contentList is rebuilt here on every call, once per item laid out.
            if (contentList.isEmpty()) return
            val position = parent.getChildAdapterPosition(view)
            if (needsHeader(position)) {
                // The first row gets the larger margin, matching textY in onDrawHeader.
                if (position < spanSize) {
                    outRect.top = textHeight + firstRowMarginBottom
                } else {
                    outRect.top = textHeight + otherRowMarginBottom
                }
            }
            outRect.bottom = bottom
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            // The first header sits above position 0; a second one is drawn above position
            // spanSize only when both sections exist.
            if (smartAlbums.isNotEmpty() || normalAlbums.isNotEmpty()) {
                onDrawHeader(c, parent, 0)
            }
            if (smartAlbums.isNotEmpty() && normalAlbums.isNotEmpty()) {
                onDrawHeader(c, parent, spanSize)
            }
        }

        private fun onDrawHeader(
            c: Canvas,
            parent: RecyclerView,
            adapterPosition: Int
        ) {
            // Position 0 is labelled as smart albums when they exist, otherwise as plain albums.
            val header =
                if (adapterPosition == 0 && smartAlbums.isNotEmpty()) parent.context.getString(
                    R.string.str_smart_albums
                ) else parent.context.getString(R.string.str_albums)
            val bounds = Rect()
            textPaint.getTextBounds(header, 0, header.length, bounds)
            // Example: textHeight 108, text height 48 and first-row margin 72 give (108 - 48) / 2
            // + 72 = 102, so the baseline is drawn 102 px above the item's top.
            val textY =
                (textHeight - bounds.height()) / 2 + if (adapterPosition == 0) firstRowMarginBottom else otherRowMarginBottom
            // If the item is not laid out, for instance scrolled away, its header is not drawn.
            val viewHolder = parent.findViewHolderForAdapterPosition(adapterPosition)
            if (viewHolder != null && viewHolder.itemView != null) {
                val itemView = viewHolder.itemView
                c.drawText(
                    header,
                    itemView.x,
                    (itemView.top - textY).toFloat(),
                    textPaint
                )
            }
        }
    }

    /**
     * Example: spanSize 4 with both sections gives positions 0 to 7 a header offset; with one
     * section, positions 0 to 3.
     */
    private fun needsHeader(position: Int): Boolean {
        if (smartAlbums.isEmpty()) { // Albums only
            return normalAlbums.isNotEmpty() && position < spanSize
        }
        return if (normalAlbums.isNotEmpty()) { // Smart albums + Albums
            position < spanSize * 2
        } else { // Smart albums only
            position < spanSize
        }
    }
}
