/*
 * Backs the configuration screen of a throwbacks widget. init reads the widget id and its stored
 * setting, and it must run first because newSetting and filesDir are lateinit. setSpace and
 * setShape edit a copy of the setting. The preview loads and refreshes run on the IO dispatcher,
 * store their result in previewCache and drive isBusyLiveData while they run. saveSettings writes
 * the setting and can move the preview files into a directory named by the current time, after
 * deleting the newest earlier one.
 */
package com.zalvono.projectkailash.appwidget.throwbacks.configuration

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.SizeF
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.common.utils.WidgetShape
import com.zalvono.projectkailash.appwidget.common.utils.clipToShape
import com.zalvono.projectkailash.appwidget.common.utils.getEmptyBitmap
import com.zalvono.projectkailash.appwidget.common.utils.getPreviewWidgetSize
import com.zalvono.projectkailash.appwidget.common.utils.writeTextToBitmap
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.ThrowbacksPreferenceManager
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.item.ThrowbacksSetting
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.item.ThrowbacksWidgetImageItem
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.item.WidgetSpace
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.repo.ThrowbacksWidgetRepo
import com.zalvono.projectkailash.util.SystemWrapper
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class ThrowbacksConfigurationViewModel @Inject constructor(
    val preferenceManager: ThrowbacksPreferenceManager
) : ViewModel() {

    @Inject
    lateinit var throwbacksWidgetRepo: ThrowbacksWidgetRepo

    /**
     * Taken from the launch bundle in init, and it stays INVALID_APPWIDGET_ID if the extra is
     * missing; the candidate paths below are built from it.
     */
    var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
        private set
    lateinit var newSetting: ThrowbacksSetting
        private set

    /**
     * True when the stored setting equals this widget's default setting; it keeps the done action
     * enabled and allows saveSettings to move preview files.
     */
    var isFirstTimeCreate: Boolean = false
        private set
    /**
     * refreshPreviewData sets this, which enables the done action through canSetDoneEnable.
     */
    var isSettingDirty: Boolean = false

    val isBusyLiveData = MutableLiveData(false)

    private lateinit var filesDir: File
    private val previewDirName: String
        get() = "widget_candidates/$appWidgetId/preview"
    private val previewDir: File by lazy { File(filesDir, previewDirName) }

    // Newest saved candidates directory (named by timestamp) for this widget
    private val originalDir: File? by lazy {
        // Lazy, so the listing is read once, on first use, and needs filesDir set. Names that
        // aren't numbers, like preview, are dropped. Sorting compares name strings, which matches
        // numeric order only while the names have equal digit counts.
        File(
            filesDir,
            "widget_candidates/$appWidgetId"
        ).listFiles()
            ?.filter { it.name.toLongOrNull() != null }
            ?.sortedByDescending { it.name }
            ?.firstOrNull()
    }
    /**
     * Set after a forced reload, so saveSettings treats the preview files as new data even when
     * the widget already existed.
     */
    private var isDataSourceDirty = false

    private var previewCache: ThrowbacksWidgetImageItem? = null

    private var preparePreviewDataJob: Job? = null


    val size: SizeF
        get() = getPreviewWidgetSize(newSetting)

    val canSetDoneEnable: Boolean
        get() = isFirstTimeCreate || isSettingDirty

    fun init(context: Context, bundle: Bundle) {
        // The guard keeps edits in newSetting when init runs again on the same view model, while
        // filesDir is still reassigned each call.
        if (!::newSetting.isInitialized) {
            appWidgetId = bundle.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            newSetting = preferenceManager.getWidgetSetting(appWidgetId)
            val defaultSetting = preferenceManager.getDefaultSetting(appWidgetId)
            isFirstTimeCreate = newSetting == defaultSetting
        }
        filesDir = context.filesDir
    }

    fun preparePreviewData(context: Context) {
        // An earlier job isn't cancelled here, and this job stores its result whatever other loads
        // are running.
        preparePreviewDataJob = viewModelScope.launch(Dispatchers.IO) {
            isBusyLiveData.postValue(true)
            previewCache = throwbacksWidgetRepo.load(
                context = context,
                setting = newSetting,
                isPreview = true
            )
            isBusyLiveData.postValue(false)
        }
    }

    fun refreshPreviewData(context: Context) {
        isSettingDirty = true
        // Cancels the previous load so that, as a rule, only the latest refresh writes
        // previewCache.
        preparePreviewDataJob?.cancel()
        preparePreviewDataJob = viewModelScope.launch(Dispatchers.IO) {
            // Clearing the cache makes getPreviewImage show the placeholder until the new load is
            // stored.
            previewCache = null
            isBusyLiveData.postValue(true)
            val loaded = throwbacksWidgetRepo.load(
                context = context,
                setting = newSetting,
                isPreview = true,
                forceRefresh = true
            )
            isDataSourceDirty = true
            // Only the newest, uncancelled job stores its result and clears the busy flag, so an
            // older load finishing late cannot hide the spinner while a newer one is still running.
            if (coroutineContext.job == preparePreviewDataJob && !coroutineContext.job.isCancelled) {
                previewCache = loaded
                isBusyLiveData.postValue(false)
            }
        }
    }

    /**
     * Clips the cached bitmap to the frame shape with a gradient, then writes the cached text onto
     * it, using an empty string when there is none. If there is no cache, or either step returns
     * null, it falls back to an empty bitmap in LC9, clipped to the same shape. It returns null
     * only if that fallback also yields null.
     */
    fun getPreviewImage(context: Context): Bitmap? {
        return previewCache?.bitmap
            ?.let {
                it.clipToShape(
                    context,
                    newSetting.frameShape,
                    size,
                    withGradient = true,
                    isPreview = false
                )
            }
            ?.let { writeTextToBitmap(it, context, newSetting.frameShape, previewCache?.text ?: "") }
            ?: run {
                getEmptyBitmap(
                    context,
                    size,
                    R.color.LC9
                )
                    ?.let {
                        it.clipToShape(
                            context,
                            newSetting.frameShape,
                            size,
                            isPreview = false
                        )
                    }
            }
    }

    /**
     * Only replaces newSetting; it neither sets isSettingDirty nor reloads the preview.
     */
    fun setSpace(space: WidgetSpace) {
        newSetting = newSetting.copyWith(
            space = space
        )
    }

    fun setShape(shape: WidgetShape) {
        newSetting = newSetting.copyWith(
            shape = shape
        )
    }

    fun saveSettings() {
        preferenceManager.putWidgetSetting(newSetting)
        // Without a preview folder there is nothing to move, so only the setting is written.
        val hasCandidatesData = previewDir.exists()
        if (hasCandidatesData && (isFirstTimeCreate || isDataSourceDirty)) {
            val path = "widget_candidates/$appWidgetId/${SystemWrapper.currentTimeMillis}"
            val newDir = File(filesDir, path)
            // The newest earlier candidates are deleted before the rename, so one timestamp folder
            // is left, e.g. preview becomes widget_candidates/<id>/<millis>.
            originalDir?.deleteRecursively()
            previewDir.renameTo(newDir)
        }
    }


}
