/*
 * Builds and serves the pictures for an albums home-screen widget, backed by timestamp-named pack
 * folders under filesDir/widget_candidates/<appWidgetId>. load checks the login state, looks up
 * the chosen person or album, then gets a pack folder from tryGetValidPack, or from
 * tryGetPreviewPack for previews. Each of those reuses the newest pack while it is under 12 hours
 * old and otherwise calls refreshCandidate, which downloads a random batch of XL thumbnails named
 * so their order and image id can be read back. load then picks one file from the hours elapsed
 * plus the click offset, decodes it, and resolves the image record from its name. A per-widget
 * AtomicBoolean in refreshingLockMap, shared by both pack paths, lets only one refresh run per
 * widget at a time.
 */
package com.zalvono.projectkailash.appwidget.albums.datasource.repo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri

import androidx.core.graphics.drawable.toBitmap

import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsWidgetSourceType
import com.zalvono.projectkailash.appwidget.albums.datasource.item.AlbumsSetting
import com.zalvono.projectkailash.appwidget.albums.datasource.item.AlbumsWidgetImageItem
import com.zalvono.projectkailash.appwidget.common.WidgetError
import com.zalvono.projectkailash.appwidget.common.WidgetErrorException
import com.zalvono.projectkailash.appwidget.common.downloader.BatchImageDownloader
import com.zalvono.projectkailash.datasource.AlbumContentRepository
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.item.ISmallThumbHolder
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.item.ThumbStat
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.util.SystemWrapper
import com.zalvono.sylibx.applog.core.SyLog

import io.objectbox.Box

import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AlbumsWidgetRepo @Inject constructor(
    private val objectBoxHelper: ObjectBoxHelper,
    private val imageRepo: ImageRepository,
    private val albumContentRepo: AlbumContentRepository
) {

    companion object {
        /**
         * Upper bound on images per pack; pickRandomly returns fewer when the source holds fewer
         * eligible images.
         */
        private const val PACK_IMAGE_COUNT = 12
        /**
         * Each elapsed hour since the pack folder was created advances the shown image by one
         * position.
         */
        private const val SWAP_IMAGE_INTERVAL = 1000L * 60L * 60L // 1 hr
        /**
         * A pack expires when its folder-name timestamp plus this interval is earlier than the
         * current time.
         */
        const val PACK_IMAGES_INTERVAL = 1000L * 60L * 60L * 12L // 12 hr

        // Per-widget lock to avoid refreshing the same candidates concurrently.
        val refreshingLockMap = ConcurrentHashMap<Int, AtomicBoolean>()

        /**
         * Removes the widget's whole folder, previews and every pack included; does nothing if it
         * does not exist.
         */
        fun cleanRespectivelyWidgetDir(context: Context, appWidgetId: Int) {
            val widgetRootFilesDir = File(context.filesDir, "widget_candidates/${appWidgetId}")
            if (widgetRootFilesDir.exists()) {
                widgetRootFilesDir.deleteRecursively()
            }
        }

        /**
         * Keeps only the subfolder with the largest numeric name, ignoring "preview"; non-numeric
         * names count as 0. For example, folders 1000, 5000 and preview leave 5000 and preview.
         * Returns early when the folder is missing or has no subfolders.
         */
        private fun clearUnusedFiles(context: Context, appWidgetId: Int) {
            val widgetRootFilesDir = File(context.filesDir, "widget_candidates")
            val dir = File(widgetRootFilesDir, appWidgetId.toString())
            val imageDirs = dir.listFiles()?.filter { it.name != "preview" }
            val latestFile = imageDirs?.takeIf { it.isNotEmpty() }?.run {
                maxByOrNull { it.name.toLongOrNull() ?: 0 }
            } ?: return
            // Remove old spec random image files
            imageDirs.forEach {
                if (it != latestFile) {
                    it.deleteRecursively()
                }
            }
        }

        /**
         * Deletes the pack folders of every widget at once.
         */
        fun cleanAllWidget(context: Context) {
            val widgetRootFilesDir = File(context.filesDir, "widget_candidates")
            widgetRootFilesDir.deleteRecursively()
        }
    }

    /**
     * Read from the helper on each access, not cached.
     */
    private val imageTableBox: Box<ImageTable>
        get() = objectBoxHelper.imageTableBox

    /**
     * Expected failures come back as an item carrying a WidgetError instead of an exception, so
     * callers always get something to render.
     */
    suspend fun load(
        context: Context,
        setting: AlbumsSetting,
        isPreview: Boolean = false,
        forceRefresh: Boolean = false
    ): AlbumsWidgetImageItem {

        // This one timestamp serves as the item's update time, the pack-expiry clock and, for a
        // new pack, its folder name.
        val startTime = SystemWrapper.currentTimeMillis
        // Without a linked connection, return NO_LOGIN before touching the database or files.
        if (!imageRepo.connectionManager.isLinked) {
            return AlbumsWidgetImageItem(
                categoryId = setting.categoryId,
                error = WidgetError.NO_LOGIN,
                updateTimeMillis = startTime,
            )
        }

        // here is for people or album table info (null if categoryType is NON_SPECIFIC)
        val source: ISmallThumbHolder? = try {
            // Any lookup failure yields null, which later turns into SOURCE_IS_EMPTY even when
            // image files exist.
            when (setting.categoryType) {
                AlbumsWidgetSourceType.PEOPLE -> {
                    // query the person table from database
                    objectBoxHelper.personTableBox.get(setting.categoryId)
                }

                AlbumsWidgetSourceType.NORMAL -> {
                    // query the album table from database
                    objectBoxHelper.albumTableBox.get(setting.categoryId)
                }

                AlbumsWidgetSourceType.NON_SPECIFIC -> null
            }
        } catch (_: Throwable) {
            null
        }

        val swapFolder = try {
            if (!isPreview) {
                tryGetValidPack(context, setting, startTime)
            } else {
                tryGetPreviewPack(context, setting, startTime, forceRefresh)
            }
        } catch (e: WidgetErrorException) {
            // Keep the person or album in the error item when it was found, so the widget can
            // still show which source failed.
            return when (source) {
                is PersonTable -> AlbumsWidgetImageItem(
                    source = source,
                    updateTimeMillis = startTime,
                    error = e.widgetError
                )

                is AlbumTable -> AlbumsWidgetImageItem(
                    source = source,
                    updateTimeMillis = startTime,
                    error = e.widgetError
                )

                else -> {
                    AlbumsWidgetImageItem(
                        categoryId = setting.categoryId,
                        error = e.widgetError,
                        updateTimeMillis = startTime,
                    )
                }

            }
        }

        var selectedFile: File? = null
        var selectedBitmap: Bitmap? = null

        // The names start with "A_" and a two-digit index, so sorting by name restores download
        // order.
        val swapFiles = swapFolder.listFiles()
            ?.takeIf { it.isNotEmpty() }
            ?.sortedBy { it.name }
        if (swapFiles?.isNotEmpty() == true) {
            // The "preview" folder name does not parse, so it falls back to startTime, giving
            // interval 0 and letting only clickOffset choose the image.
            val swapFileStartTime = swapFolder.name.toLongOrNull() ?: startTime
            val interval = (startTime - swapFileStartTime) / SWAP_IMAGE_INTERVAL
            val index = interval + setting.clickOffset
            // Example: pack created at 10:00, now 13:30, interval 3, clickOffset 2, with 12 files
            // gives file 5. floorMod keeps a negative index in range, so -1 with 12 files gives
            // 11.
            val fileIndex = Math.floorMod(index, swapFiles.size.toLong())
            // Grab the image in sequence by time always.
            selectedFile = swapFiles[fileIndex.toInt()]
            // Intrinsic size is clamped to at least 1 px and then scaled by screen density; if
            // decoding fails the bitmap stays null but the file is still used.
            selectedBitmap = selectedFile.inputStream().use {
                val drawable = BitmapDrawable.createFromStream(it, null)
                val density = context.resources.displayMetrics.density
                if (drawable != null) {
                    drawable.toBitmap(
                        (drawable.intrinsicWidth.coerceAtLeast(1) * density).toInt(),
                        (drawable.intrinsicHeight.coerceAtLeast(1) * density).toInt()
                    )
                } else {
                    null
                }
            }
        }

        return if (selectedFile != null) {
            // The image id is read back from the file name and looked up in the database; a
            // missing record yields SOURCE_IS_EMPTY.
            val item = parseItemFromFileName(selectedFile.name)
            if (item != null) {
                // Only a person or album source produces an image item; a null source reports
                // SOURCE_IS_EMPTY.
                when (source) {
                    is PersonTable -> {
                        AlbumsWidgetImageItem(item, source, selectedBitmap, startTime)
                    }

                    is AlbumTable -> {
                        AlbumsWidgetImageItem(item, source, selectedBitmap, startTime)
                    }

                    else -> {
                        AlbumsWidgetImageItem(
                            categoryId = setting.categoryId,
                            error = WidgetError.SOURCE_IS_EMPTY,
                            updateTimeMillis = startTime,
                        )
                    }
                }
            } else {
                AlbumsWidgetImageItem(
                    categoryId = setting.categoryId,
                    error = WidgetError.SOURCE_IS_EMPTY,
                    updateTimeMillis = startTime,
                )
            }
        } else {
            AlbumsWidgetImageItem(
                categoryId = setting.categoryId,
                error = WidgetError.SOURCE_IS_EMPTY,
                updateTimeMillis = startTime,
            )
        }
    }

    /**
     * Same flow as tryGetValidPack, except it always writes into a "preview" folder: either a copy
     * of the newest valid pack or a fresh download. forceRefresh skips the reuse and, on failure,
     * the fallback.
     */
    @Throws(WidgetErrorException::class)
    private suspend fun tryGetPreviewPack(
        context: Context,
        setting: AlbumsSetting,
        currentTimeMilli: Long,
        forceRefresh: Boolean = false
    ): File {
        val widgetRootFilesDir = File(context.filesDir, "widget_candidates/${setting.appWidgetId}")
        val imageDirs = widgetRootFilesDir.listFiles()
        val lastSwapFiles = imageDirs
            ?.filter { it.name.toLongOrNull() != null }
            ?.sortedByDescending { it.name }
            ?.firstOrNull()

        // True when there is no timestamped pack or the newest one has no files.
        val isEmpty = !(lastSwapFiles != null && !lastSwapFiles.listFiles().isNullOrEmpty())
        val needRefresh =
            isEmpty || (lastSwapFiles?.name?.toLongOrNull()
                ?.let { it + PACK_IMAGES_INTERVAL < currentTimeMilli } ?: true)

        // Cleared on every call so old preview files never mix with a new copy or download.
        val previewDir = File(widgetRootFilesDir, "preview").also {
            // 先刪掉再新建
            it.deleteRecursively()
        }

        // The newest pack is still fresh, so it is copied in and the stored pack is left
        // untouched.
        if (lastSwapFiles != null && !isEmpty && !needRefresh && !forceRefresh) {
            lastSwapFiles.copyRecursively(previewDir, overwrite = true)
            return previewDir
        }

        try {
            val refreshLock = refreshingLockMap.getOrPut(setting.appWidgetId) {
                AtomicBoolean(false)
            }
            // The lock is keyed only by widget id, so a preview refresh and a regular refresh for
            // the same widget exclude each other.
            if (refreshLock.compareAndSet(false, true)) {
                try {
                    previewDir.mkdirs()
                    val resultDir = refreshCandidate(previewDir, setting)
                    // 刪除舊的舊選圖
                    clearUnusedFiles(context, setting.appWidgetId)
                    return resultDir
                } finally {
                    // Released in finally so a failed or cancelled refresh does not block later
                    // ones.
                    refreshLock.set(false)
                }
            } else {
                // Another refresh is running: fall back to the last pack, or else to the deleted
                // preview folder, whose null listing makes load report SOURCE_IS_EMPTY.
                return lastSwapFiles ?: previewDir
            }
        } catch (e: Throwable) {
            // A partial preview is removed, then the last non-empty pack is copied in even if it
            // is expired, unless a forced refresh was requested.
            previewDir.deleteRecursively()
            if (lastSwapFiles != null && !isEmpty && !forceRefresh) {
                lastSwapFiles.copyRecursively(previewDir, overwrite = true)
                return previewDir
            } else {
                throw e
            }
        }
    }

    /**
     * Returns the newest non-empty pack while it is under PACK_IMAGES_INTERVAL old; otherwise
     * downloads a new pack. Throws only when no earlier pack can stand in.
     */
    @Throws(WidgetErrorException::class)
    private suspend fun tryGetValidPack(
        context: Context,
        setting: AlbumsSetting,
        currentTimeMilli: Long
    ): File {
        val widgetRootFilesDir = File(context.filesDir, "widget_candidates/${setting.appWidgetId}")
        val imageDirs = widgetRootFilesDir.listFiles()

        // 有找到未過期的資料夾則使用該資料夾來找對應的圖片.
        // 找不到則清資料夾後再搜尋一次
        val lastSwapFiles = imageDirs
            ?.filter { it.name.toLongOrNull() != null }
            ?.sortedByDescending { it.name }
            ?.firstOrNull()

        val isEmpty = !(lastSwapFiles != null && !lastSwapFiles.listFiles().isNullOrEmpty())
        val needRefresh =
            isEmpty || (lastSwapFiles?.name?.toLongOrNull()
                ?.let { it + PACK_IMAGES_INTERVAL < currentTimeMilli } ?: true)

        if (lastSwapFiles != null && !isEmpty && !needRefresh) {
            return lastSwapFiles
        }

        // Naming the folder with the current time lets both the expiry check and load's swap index
        // read its creation time from the name.
        val targetCacheDir = File(widgetRootFilesDir, "${currentTimeMilli}")
        try {
            val refreshLock = refreshingLockMap.getOrPut(setting.appWidgetId) {
                AtomicBoolean(false)
            }
            if (refreshLock.compareAndSet(false, true)) {
                try {
                    targetCacheDir.mkdirs()
                    val resultDir = refreshCandidate(targetCacheDir, setting)
                    // 刪除舊的舊選圖
                    clearUnusedFiles(context, setting.appWidgetId)
                    return resultDir
                } finally {
                    refreshLock.set(false)
                }
            } else {
                // Another refresh holds the lock, so reuse the previous pack even if it is stale;
                // with none, the empty target folder yields SOURCE_IS_EMPTY.
                return lastSwapFiles ?: targetCacheDir
            }
        } catch (e: Throwable) {
            // A half-filled new folder is deleted, and any non-empty older pack, even an expired
            // one, is served instead of failing.
            targetCacheDir.deleteRecursively()
            if (lastSwapFiles != null && !isEmpty) {
                return lastSwapFiles
            } else {
                throw e
            }
        }
    }

    @Throws(WidgetErrorException::class)
    private suspend fun refreshCandidate(targetCacheDir: File, setting: AlbumsSetting): File {
        val selectedItems: List<ImageTable>

        // here is for people or album table info (null if categoryType is NON_SPECIFIC)
        val (maybeSourceItems, builderParam) = when (setting.categoryType) {
            AlbumsWidgetSourceType.PEOPLE -> {
                // -1 means no person or album has been chosen.
                if (setting.categoryId == -1L) {
                    throw WidgetErrorException(WidgetError.INVALID_PEOPLE)
                }

                val sourceItem =
                    objectBoxHelper.personTableBox.get(setting.categoryId) ?: throw WidgetErrorException(
                        WidgetError.INVALID_PEOPLE
                    )

                getPeopleCandidates(listOfNotNull(sourceItem)).pickRandomly(PACK_IMAGE_COUNT) to null
            }

            AlbumsWidgetSourceType.NORMAL -> {
                if (setting.categoryId == -1L) {
                    throw WidgetErrorException(WidgetError.INVALID_ALBUM)
                }

                val sourceItem =
                    objectBoxHelper.albumTableBox.get(setting.categoryId) ?: throw WidgetErrorException(
                        WidgetError.INVALID_ALBUM
                    )

                val collectList = listOfNotNull(sourceItem)
                getNormalCandidates(collectList).pickRandomly(PACK_IMAGE_COUNT) to ApiBrowseItem.GetParamBuilder.fromAlbumTable(
                    collectList.firstOrNull()
                )
            }

            // A non-specific source can never build a pack, so it always fails here with
            // INVALID_ALBUM.
            AlbumsWidgetSourceType.NON_SPECIFIC -> {
                throw WidgetErrorException(WidgetError.INVALID_ALBUM)
            }
        }

        selectedItems = maybeSourceItems

        if (selectedItems.isEmpty()) {
            throw WidgetErrorException(WidgetError.SOURCE_IS_EMPTY)
        }

        val errors = ArrayList<Throwable>()

        // Downloads for the whole batch are queued first and then run together by doDownload.
        val downloader = BatchImageDownloader(imageRepo.context)
        try {
            selectedItems.onEachIndexed { index, item ->
                val target = TimelineImage.fromImageTable(item)
                val url = imageRepo.getImageUrl(target, ThumbSize.XL, builderParam)
                // Example: index 3, item 42, file "a b.jpg" gives "A_03_42_a%20b.jpg". The limit-4
                // split in parseItemFromFileName keeps underscores in the encoded name out of the
                // id field.
                val preName = String.format("%02d", index)
                downloader.addTask(url, File(targetCacheDir, "A_${preName}_${item.itemId}_${Uri.encode(item.fileName)}"))
            }
            // A failed single download is logged and collected instead of aborting the batch, so a
            // pack may hold fewer files.
            downloader.doDownload { url, t ->
                SyLog.e("AlbumWidget download fail, url:\"$url\", throwable:", t)
                errors.add(t)
            }
        } catch (e: CancellationException) {
            downloader.cancelAll()
            throw e
        } catch (e: Throwable) {
            throw WidgetErrorException.from(imageRepo.context, e)
        }

        // Fails only when every selected download failed; for example, 12 items with 12 errors
        // reports the first error.
        if (errors.isNotEmpty() && errors.size >= selectedItems.size) {
            throw WidgetErrorException.from(imageRepo.context, errors.first())
        }

        return targetCacheDir
    }


    /**
     * Works on a shuffled copy and takes at most amount items; callers here pass PACK_IMAGE_COUNT.
     */
    private fun <E> List<E>.pickRandomly(amount: Int = 24): List<E> {
        return shuffled().take(amount)
    }

    /**
     * Every failure, including the INVALID_PEOPLE thrown when a person's album no longer exists,
     * is passed through WidgetErrorException.from.
     */
    @Throws(WidgetErrorException::class)
    private suspend fun getPeopleCandidates(peopleList: List<PersonTable>): List<ImageTable> {
        val result = mutableListOf<ImageTable>()
        try {
            peopleList.forEach {
                if (albumContentRepo.checkPeopleAlbumExist(
                        peopleId = it.id,
                        inTeamLib = it.inTeamLib
                    )
                ) {
                    result.addAll(albumContentRepo.listPeopleAlbumImagesOneTime(it))
                } else {
                    throw WidgetErrorException(WidgetError.INVALID_PEOPLE)
                }
            }
        } catch (e: Throwable) {
            throw WidgetErrorException.from(imageRepo.context, e)
        }
        return result
    }

    /**
     * A missing album raises INVALID_ALBUM, which, like any other failure, is passed through
     * WidgetErrorException.from.
     */
    @Throws(WidgetErrorException::class)
    private suspend fun getNormalCandidates(albumList: List<AlbumTable>): List<ImageTable> {
        val result = mutableListOf<ImageTable>()

        try {
            albumList.forEach {
                if (albumContentRepo.checkNormalAlbumExist(it)) {
                    result.addAll(albumContentRepo.listAlbumImagesOneTime(it))
                } else {
                    throw WidgetErrorException(WidgetError.INVALID_ALBUM)
                }
            }
        } catch (e: Throwable) {
            throw WidgetErrorException.from(imageRepo.context, e)
        }

        // GIF and WebP files and images whose XL thumbnail is not ready are dropped; this filter
        // exists only on the album path, not the people path.
        return result.filter {
            !it.fileName.endsWith(".gif", ignoreCase = true)
                    && !it.fileName.endsWith(".webp", ignoreCase = true)
                    && ThumbStat.fromString(it.xlStatus).isReady()
        }
    }

    // file name example :A_00_1000000001_filename1.JPG, which means orderIndex = 00, id = 1000000001, fileName = filename1.JPG
    private fun parseItemFromFileName(fileName: String?): TimelineImage? {
        // A null name, a name with fewer than three "_"-separated fields, or a non-numeric id
        // field all give null.
        if (fileName == null) {
            return null
        }
        val indexStr = fileName.split("_", limit = 4).getOrNull(2)
        if (indexStr != null) {
            val itemId = indexStr.toLongOrNull()
            if (itemId != null) {
                return getTimelineImage(itemId)
            }
        }
        return null
    }

    private fun getTimelineImage(itemId: Long): TimelineImage? {
        // The first image record with a matching itemId is converted; none found gives null.
        return imageTableBox.query(ImageTable_.itemId.equal(itemId)).build().findFirst()?.let {
            TimelineImage.fromImageTable(it)
        }
    }
}
