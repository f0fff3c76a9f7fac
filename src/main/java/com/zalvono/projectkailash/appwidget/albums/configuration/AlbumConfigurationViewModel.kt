/*
 * Holds the state of one album widget's configuration session, from the widget id and stored
 * setting read in init to the saved result. The setters replace newSetting with edited copies, and
 * refreshPreviewData reloads the preview on the IO dispatcher while reporting progress through
 * isBusyLiveData. getPreviewImage draws whatever preview is cached, clipped to the chosen shape.
 * saveSettings stores the setting and may promote the preview folder to a timestamped folder. init
 * must run first, because filesDir and newSetting are lateinit.
 */
package com.zalvono.projectkailash.appwidget.albums.configuration

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.SizeF
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsPreferenceManager
import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsWidgetSourceType
import com.zalvono.projectkailash.appwidget.albums.datasource.item.AlbumsSetting
import com.zalvono.projectkailash.appwidget.albums.datasource.item.AlbumsWidgetImageItem
import com.zalvono.projectkailash.appwidget.albums.datasource.repo.AlbumsWidgetRepo
import com.zalvono.projectkailash.appwidget.common.utils.WidgetShape
import com.zalvono.projectkailash.appwidget.common.utils.clipToShape
import com.zalvono.projectkailash.appwidget.common.utils.getEmptyBitmap
import com.zalvono.projectkailash.appwidget.common.utils.getPreviewWidgetSize
import com.zalvono.projectkailash.util.SystemWrapper
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlin.io.deleteRecursively

class AlbumConfigurationViewModel @Inject constructor(
    val preferenceManager: AlbumsPreferenceManager
) : ViewModel() {
    @Inject
    lateinit var albumsWidgetRepo: AlbumsWidgetRepo

    /**
     * To idenity which album widget is under configuration.
     */
    var appWidgetId = 0
        private set

    private lateinit var filesDir: File
    /**
     * Recomputed from newSetting on every read, so it follows the latest edits.
     */
    val size: SizeF get() = getPreviewWidgetSize(newSetting)
    var isSettingDirty = false

    /**
     * to determine whether create a new widget.
     */
    var isFirstTimeCreate = false
        private set

    /**
     * Record the user's selection in the configuration activity.
     * In gerenral, update [newSetting] when user change any setting.
     */
    lateinit var newSetting: AlbumsSetting
        private set

    private val previewDirName: String get() = "widget_candidates/$appWidgetId/preview"
    /**
     * Built once on first access from appWidgetId and filesDir, so it must not be read before init
     * sets them.
     */
    private val previewDir: File by lazy { File(filesDir, previewDirName) }

    /**
     * Computed once: among the subfolders whose names parse as Long, it takes the one whose name
     * sorts last. It is null if the folder is missing or holds no such entry, and "preview" never
     * qualifies because it is not numeric.
     */
    private val originalDir: File? by lazy {
        val originalDir = File(filesDir, "widget_candidates/$appWidgetId").listFiles()
        originalDir?.filter { it.name.toLongOrNull() != null }
            ?.sortedByDescending { it.name }
            ?.firstOrNull()
    }

    private val isBusyLiveData = MutableLiveData<Boolean>()

    /**
     * when the new bitmap be synthesized, this flag will become true.
     */
    private var isDataSourceDirty = false

    /**
     * to cache bitmap in ram.
     */
    private var previewCache: AlbumsWidgetImageItem? = null

    /**
     * try canceling a new bitmap synthesis if it is still busy on change source in advance.
     */
    private var preparePreviewDataJob: Job? = null

    fun isBusyLiveData(): MutableLiveData<Boolean> {
        return isBusyLiveData
    }

    /**
     * True for a new widget, or after any refresh of an existing one.
     */
    val canSetDoneEnable: Boolean
        get() = isFirstTimeCreate || isSettingDirty

    fun init(context: Context, bundle: Bundle) {
        // The guard keeps the user's edits when init runs again on the same ViewModel, while
        // filesDir is still set on every call.
        if (!::newSetting.isInitialized) {
            // initial config
            appWidgetId = bundle.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            newSetting = preferenceManager.getWidgetSetting(appWidgetId)
            val defaultSetting = preferenceManager.getDefaultSetting(appWidgetId)
            // A stored setting equal to the default is taken to mean the widget has no saved
            // configuration yet.
            isFirstTimeCreate = (newSetting == defaultSetting)
        }

        filesDir = context.filesDir
    }

    fun preparePreviewData(context: Context) {
        // Once a preview is cached, later calls do nothing, so it loads at most once until a
        // refresh clears it.
        if (previewCache != null) return
        preparePreviewDataJob = viewModelScope.launch(Dispatchers.IO) {
            isBusyLiveData().postValue(true)
            previewCache = albumsWidgetRepo.load(context, newSetting, isPreview = true)
            isBusyLiveData().postValue(false)
        }
    }

    fun refreshPreviewData(context: Context) {
        isSettingDirty = true
        // The previous load is cancelled so that only the newest request can publish a result.
        preparePreviewDataJob?.cancel()
        preparePreviewDataJob = viewModelScope.launch(Dispatchers.IO) {
            previewCache = null
            isBusyLiveData().postValue(true)
            val loaded = albumsWidgetRepo.load(
                context, newSetting, isPreview = true, forceRefresh = true
            )
            // An older load that finishes after being replaced must not overwrite the cache or
            // clear the busy flag. Setting isDataSourceDirty tells saveSettings that new preview
            // files exist.
            if (coroutineContext.job == preparePreviewDataJob && !coroutineContext.job.isCancelled) {
                previewCache = loaded
                isDataSourceDirty = true
            }
            if (coroutineContext.job == preparePreviewDataJob && !coroutineContext.job.isCancelled)
                isBusyLiveData().postValue(false)
        }
    }

    fun getPreviewImage(context: Context): Bitmap? {
        // With nothing cached, an empty bitmap in colour LC9 is clipped instead, so a result is
        // still returned unless that helper gives null.
        return previewCache?.bitmap?.clipToShape(context, newSetting.frameShape, size, isPreview = true)
            ?: getEmptyBitmap(context, size, R.color.LC9)?.clipToShape(context, newSetting.frameShape, size, isPreview = true)
    }

    fun getAlbumType(): AlbumsWidgetSourceType {
        return newSetting.categoryType
    }

    fun setAlbumType(type: AlbumsWidgetSourceType) {
        // The setters only replace newSetting; marking settings dirty and reloading happen in
        // refreshPreviewData.
        newSetting = newSetting.copyWith(categoryType = type)
    }

    fun setCategoryId(id: Long) {
        newSetting = newSetting.copyWith(categoryId = id)
    }

    fun setShape(shape: WidgetShape) {
        newSetting = newSetting.copyWith(shape = shape)
    }

    fun saveSettings() {
        preferenceManager.putWidgetSetting(newSetting)

        // Only a preview produced by refreshPreviewData replaces the stored images. Otherwise the
        // existing folder is kept.
        if (previewDir.exists() && isDataSourceDirty) {
            originalDir?.deleteRecursively()
            // The folder is named by the current time, so the next originalDir lookup finds it as
            // the newest.
            val targetDir = File(filesDir, "widget_candidates/$appWidgetId/${SystemWrapper.currentTimeMillis}")
            previewDir.renameTo(targetDir)
        }
    }
}
