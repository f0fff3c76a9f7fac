/*
 * Builds the picture and caption for a throwbacks home-screen widget from photos taken in one
 * earlier year. load first checks the account link, then gets a pack folder under
 * filesDir/widget_candidates/<appWidgetId>: tryGetValidPack reuses a timestamp-named folder
 * younger than PACK_IMAGES_INTERVAL or downloads a new one, and tryGetPreviewPack always rebuilds
 * a "preview" folder. A refresh runs refreshCandidate, which syncs the image and screenshot
 * databases, queries candidates, picks up to PACK_IMAGE_COUNT images from a weighted random year
 * and downloads their XL thumbnails under names that carry an index and the itemId. load then
 * steps through the folder's files once per hour, shifted by the click offset, decodes the chosen
 * file and finds its item again from the itemId in its name. refreshingLockMap, keyed by widget
 * id, stops two refreshes of the same widget from overlapping in this process.
 */
package com.zalvono.projectkailash.appwidget.throwbacks.datasource.repo

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.common.WidgetError
import com.zalvono.projectkailash.appwidget.common.WidgetErrorException
import com.zalvono.projectkailash.appwidget.common.downloader.BatchImageDownloader
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.item.ThrowbacksSetting
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.item.ThrowbacksWidgetImageItem
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.item.WidgetSpace
import com.zalvono.projectkailash.datasource.AlbumContentRepository
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_
import com.zalvono.projectkailash.datasource.database.entity.SmartContentImageTable_
import com.zalvono.projectkailash.datasource.device.hasRemoteCondition
import com.zalvono.projectkailash.datasource.device.showOnTimelineCondition
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.item.ThumbStat
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.util.DateUtil
import com.zalvono.projectkailash.util.SystemWrapper
import com.zalvono.sylibx.applog.core.SyLog
import io.objectbox.Box
import io.objectbox.kotlin.and
import io.objectbox.kotlin.equal
import io.objectbox.kotlin.notOneOf
import io.objectbox.query.QueryBuilder
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale
import java.util.PriorityQueue
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ThrowbacksWidgetRepo @Inject constructor(
    private val objectBoxHelper: ObjectBoxHelper,
    private val imageRepo: ImageRepository,
    private val albumContentRepo: AlbumContentRepository,
    private val userSettingsQueryHelper: UserSettingsQueryHelper,
    private val userSettingsManager: UserSettingsManager
) {

    /**
     * A getter, so each use reads the box from objectBoxHelper again instead of caching it.
     */
    private val imageTableBox: Box<ImageTable> get() = objectBoxHelper.imageTableBox

    /**
     * Syncs the image DB first, then the screenshot concept album if that space enables it; any
     * failure is rethrown as WidgetErrorException so refreshCandidate's callers see a single error
     * type.
     */
    private suspend fun updateTimelineAndScreenshots(space: WidgetSpace) {
        // Every space other than TEAM is treated as personal.
        val isPersonal = space != WidgetSpace.TEAM
        // Update timeline
        runCatching {
            imageRepo.updateImageDB(inTeamLib = !isPersonal)
        }.onFailure {
            throw WidgetErrorException.from(imageRepo.context, it)
        }
        // Update concept screenshots
        runCatching {
            val enableScreenshotConcept = if (isPersonal) {
                userSettingsManager.getPersonalSpaceEnableConcept()
            } else {
                userSettingsManager.getTeamSpaceEnableConcept()
            }
            if (enableScreenshotConcept) {
                // The trailing error callback rethrows, so a failed album update reaches the
                // onFailure below instead of being ignored.
                albumContentRepo.updateSmartAlbumContentDbFromAPI(
                    ALBUM_ID_SCREENSHOT,
                    AlbumRepository.SmartAlbumType.CONCEPT,
                    !isPersonal
                ) { throw it }
            }
        }.onFailure {
            throw WidgetErrorException.from(imageRepo.context, it)
        }
    }

    /**
     * Login, space, refresh and empty-folder problems come back as an item carrying widgetError
     * rather than as thrown exceptions.
     */
    suspend fun load(
        context: Context,
        setting: ThrowbacksSetting,
        isPreview: Boolean = false,
        forceRefresh: Boolean = false,
    ): ThrowbacksWidgetImageItem {
        val currentTimeMillis = SystemWrapper.currentTimeMillis
        if (!imageRepo.connectionManager.isLinked) {
            return ThrowbacksWidgetImageItem(
                loadTimeMilli = currentTimeMillis,
                widgetError = WidgetError.NO_LOGIN,
            )
        }

        val targetSourceFolder: File = try {
            if (!isPreview)
                tryGetValidPack(context, setting, currentTimeMillis)
            else
                tryGetPreviewPack(context, setting, currentTimeMillis, forceRefresh)
        } catch (e: WidgetErrorException) {
            return ThrowbacksWidgetImageItem(
                loadTimeMilli = currentTimeMillis,
                widgetError = e.widgetError,
            )
        }

        // Sorting by name restores download order, because every file in a pack shares the space
        // prefix followed by a two-digit index.
        val files = targetSourceFolder.listFiles()?.sortedBy { it.name }
        if (files.isNullOrEmpty()) {
            return ThrowbacksWidgetImageItem(
                loadTimeMilli = currentTimeMillis,
                widgetError = WidgetError.SOURCE_IS_EMPTY,
            )
        }

        // Pack folders are named by their creation millis; the non-numeric "preview" folder falls
        // back to now, so its elapsed time is zero.
        val folderTimeMillis = targetSourceFolder.name.toLongOrNull() ?: currentTimeMillis
        // Whole hours since the pack was made, e.g. a folder made 3.5 h ago gives 3.
        val elapseHour = (currentTimeMillis - folderTimeMillis) / SWAP_IMAGE_INTERVAL
        val offsetCount = elapseHour + setting.clickOffset
        // With elapseHour 3, clickOffset 2 and 12 files the index is 5; floorMod keeps a negative
        // offset in range, e.g. -1 becomes 11.
        val fileIndex = Math.floorMod(offsetCount, files.size.toLong()).toInt()
        val targetImageFile = files[fileIndex]

        // The drawable is scaled by screen density, and coerceAtLeast(1) keeps the size above zero
        // when intrinsic size is unknown; bitmap stays null if decoding fails.
        val bitmap = targetImageFile.inputStream().use { inputStream ->
            BitmapDrawable.createFromStream(inputStream, null)?.let {
                val density = context.resources.displayMetrics.density
                it.toBitmap(
                    (it.intrinsicWidth.coerceAtLeast(1) * density).toInt(),
                    (it.intrinsicHeight.coerceAtLeast(1) * density).toInt()
                )
            }
        }

        // Returns null when the name has no numeric itemId field or no row matches.
        val item: TimelineImage? = parseItemFromFileName(targetImageFile.name)
        // Item time is in seconds, unlike currentTimeMillis; a missing item gives 0, i.e. the
        // epoch day 1970-01-01.
        val createTime = item?.time ?: 0

        // Both dates come from whole epoch days, so they are UTC calendar dates.
        val currentDate = LocalDate.ofEpochDay(currentTimeMillis / 1000 / 60 / 60 / 24)
        val imageDate = LocalDate.ofEpochDay(createTime / 60 / 60 / 24)
        // A calendar-year difference, so an image from 31 Dec 2023 viewed on 1 Jan 2024 already
        // counts as 1.
        val yearDiff = (currentDate.year - imageDate.year)
        // Holds one or two captions: a "years ago" phrase when yearDiff is above zero, and always
        // the month string.
        val dateDescList = buildList {
            if (yearDiff > 0) {
                if (yearDiff == 1) {
                    // cross one calendar year
                    add(context.getString(R.string.widget_throwback_str_1, yearDiff))
                } else {
                    // cross two or more calendar years
                    add(
                        context.getString(
                            R.string.widget_throwback_str_1_plurals,
                            yearDiff
                        )
                    )
                }
            }
            add(DateUtil.getMonthString(imageDate, true))
        }
        // Hashing the folder with the widget id keeps the caption choice fixed for one pack and
        // widget, while different widgets can differ; floorMod handles a negative hash.
        val dateDescPosition = Math.floorMod(
            targetSourceFolder.hashCode() xor setting.appWidgetId,
            dateDescList.size
        )

        return ThrowbacksWidgetImageItem(
            currentImage = item,
            bitmap = bitmap,
            text = dateDescList[dateDescPosition],
            loadTimeMilli = currentTimeMillis,
        )
    }

    /**
     * getUserSetting runs before the flags are read; its return value is not used.
     */
    private suspend fun checkPermission(widgetSetting: ThrowbacksSetting) {
        userSettingsQueryHelper.getUserSetting()
        // TEAM needs management permission and PERSONAL needs the home service; any other space
        // never fails this check.
        val isInvalid =
            (widgetSetting.widgetSpace == WidgetSpace.TEAM && !userSettingsManager.teamSpacePermission.isManagement)
                    || (widgetSetting.widgetSpace == WidgetSpace.PERSONAL && !userSettingsManager.enableHomeService)
        if (isInvalid) {
            throw WidgetErrorException(WidgetError.INVALID_SPACE)
        }
    }

    /**
     * Like tryGetValidPack, but serves a fresh "preview" copy so the preview never hands out the
     * live pack folder; forceUpdate skips both reuse and the failure fallback.
     */
    private suspend fun tryGetPreviewPack(
        context: Context,
        widgetSetting: ThrowbacksSetting,
        currentTimeMilli: Long,
        forceUpdate: Boolean = false
    ): File {
        checkPermission(widgetSetting)
        val widgetCandidateDir = File(context.filesDir, "widget_candidates/${widgetSetting.appWidgetId}")
        // find out the newest folder
        val newestFolder = widgetCandidateDir.listFiles()
            ?.filter { it.name.toLongOrNull() != null }
            ?.sortedByDescending { it.name }
            ?.firstOrNull()
        val isNewestFolderEmpty = newestFolder?.listFiles().isNullOrEmpty()
        // Valid means non-empty and no older than PACK_IMAGES_INTERVAL, e.g. a folder named 1000
        // stays valid until now reaches 43,201,000.
        val isNewestFolderValid = !isNewestFolderEmpty
                && newestFolder?.name?.toLongOrNull()?.let { it + PACK_IMAGES_INTERVAL >= currentTimeMilli } ?: false

        // Regenerate the preview pack each time.
        val dstDir = File(widgetCandidateDir, "preview")
        // Cleared first so files from an earlier preview never mix with the new copy or download.
        dstDir.deleteRecursively()
        // Use a copy of the newest valid pack as the preview.
        if (newestFolder != null && isNewestFolderValid && !forceUpdate) {
            // Overwrite is on, so any leftover file of the same name is replaced.
            newestFolder.copyRecursively(dstDir, true)
            return dstDir
        }

        // Returned when another refresh holds the lock; with no pack at all this is the empty
        // preview folder, which load reports as SOURCE_IS_EMPTY.
        val targetSourceFolder = newestFolder ?: dstDir

        try {
            // The flag is shared with tryGetValidPack, so a preview and a normal refresh of one
            // widget exclude each other too.
            val isRefreshing = refreshingLockMap.getOrPut(widgetSetting.appWidgetId) {
                AtomicBoolean(false)
            }

            // Only the caller that switches the flag from false to true refreshes; the others
            // return targetSourceFolder at once.
            if (isRefreshing.compareAndSet(false, true)) {
                try {
                    dstDir.mkdirs()
                    // start refresh
                    return refreshCandidate(dstDir, widgetSetting.widgetSpace, currentTimeMilli)
                        .also {
                            // remove old packs but keep the newest one
                            clearUnusedFiles(context, widgetSetting.appWidgetId)
                        }
                } finally {
                    // Reset in finally so an exception or cancellation cannot leave the widget
                    // locked.
                    isRefreshing.set(false)
                }
            }

            return targetSourceFolder
        } catch (e: Throwable) {
            // Partial downloads are removed; the newest non-empty pack, even if expired, is copied
            // in as a fallback before rethrowing is considered.
            dstDir.deleteRecursively()
            if (newestFolder != null && !isNewestFolderEmpty && !forceUpdate) { // fallback
                newestFolder.copyRecursively(dstDir, true)
                return dstDir
            }

            throw e
        }
    }

    /**
     * Returns the newest pack while it is valid, otherwise downloads a new one, falling back to
     * the newest non-empty pack if that download fails.
     */
    private suspend fun tryGetValidPack(
        context: Context,
        widgetSetting: ThrowbacksSetting,
        currentTimeMilli: Long,
    ): File {
        checkPermission(widgetSetting)
        val widgetCandidateRootDir = File(context.filesDir, "widget_candidates/${widgetSetting.appWidgetId}")
        // find out the newest folder
        val newestFolder = widgetCandidateRootDir.listFiles()
            ?.filter { it.name.toLongOrNull() != null }
            ?.sortedByDescending { it.name }
            ?.firstOrNull()
        val isNewestFolderEmpty = newestFolder?.listFiles().isNullOrEmpty()
        val isNewestFolderValid = !isNewestFolderEmpty
                && newestFolder?.name?.toLongOrNull()?.let { it + PACK_IMAGES_INTERVAL >= currentTimeMilli } ?: false

        if (newestFolder != null && isNewestFolderValid) {
            return newestFolder
        }

        // new pack folder named by the current time
        val dstDir = File(widgetCandidateRootDir, currentTimeMilli.toString())
        val targetSourceFolder = newestFolder ?: dstDir

        try {
            val isRefreshing = refreshingLockMap.getOrPut(widgetSetting.appWidgetId) {
                AtomicBoolean(false)
            }

            if (isRefreshing.compareAndSet(false, true)) {
                try {
                    dstDir.mkdirs()
                    // start refresh
                    return refreshCandidate(dstDir, widgetSetting.widgetSpace, currentTimeMilli)
                        .also {
                            // remove old packs but keep the newest one
                            clearUnusedFiles(context, widgetSetting.appWidgetId)
                        }
                } finally {
                    isRefreshing.set(false)
                }
            }

            return targetSourceFolder
        } catch (e: Throwable) {
            // The half-written new folder is deleted so it can never be picked as the newest pack
            // later.
            dstDir.deleteRecursively()
            if (newestFolder != null && !isNewestFolderEmpty) { // fallback
                // An expired but non-empty pack is still served instead of an error.
                return newestFolder
            }
            throw e
        }
    }

    /**
     * Returns targetDir once at least one image downloaded; throws WidgetErrorException when none
     * did.
     */
    private suspend fun refreshCandidate(
        targetDir: File,
        space: WidgetSpace,
        currentTimeMillis: Long
    ): File {
        val defaultLocale = Locale.getDefault()
        // Month and day of now in the default time zone; a non-numeric result becomes 0.
        val currentMonth = SimpleDateFormat("MM", defaultLocale).format(currentTimeMillis)
            .toLongOrNull() ?: 0
        val currentDay = SimpleDateFormat("dd", defaultLocale).format(currentTimeMillis)
            .toLongOrNull() ?: 0

        // update screenshots and timeline right now
        updateTimelineAndScreenshots(space)
        // get target images
        val imageTables =
            getCandidateImageTables(widgetSpace = space).let { imageList ->
                pickWithRule(imageList, currentMonth, currentDay, PACK_IMAGE_COUNT)
            }
        // Download errors are collected per URL instead of aborting the batch.
        val errorList = mutableListOf<Throwable>()
        val batchImageDownloader = BatchImageDownloader(imageRepo.context)
        runCatching {
            imageTables.forEachIndexed { index, t ->
                val item = TimelineImage.fromImageTable(t)
                batchImageDownloader.addTask(
                    imageRepo.getImageUrl(item, ThumbSize.XL),
                    // postfix of t.fileName need to escape
                    File(
                        targetDir,
                        (space.prefix + String.format("%02d", index) + "_" + "${t.itemId}" + "_" + Uri.encode(t.fileName))
                    )
                )
            }
            batchImageDownloader.doDownload { url, throwable ->
                SyLog.e("ThrowbackWidget download fail, url:\"${url}\", throwable:", throwable)
                errorList += throwable
            }
        }.onFailure {
            // Cancellation cancels pending downloads and is rethrown unchanged so coroutine
            // cancellation still propagates; other errors are wrapped.
            if (it is CancellationException) {
                batchImageDownloader.cancelAll()
                throw it
            } else {
                throw WidgetErrorException.from(imageRepo.context, it)
            }
        }
        // Fails only if every image failed; a partial failure yields a smaller pack, and an empty
        // pick returns an empty folder.
        if (
            errorList.isNotEmpty()
            && errorList.size >= imageTables.size
        ) {
            throw WidgetErrorException.from(imageRepo.context, errorList.first())
        } else {
            return targetDir
        }
    }

    /**
     * Candidates must be remote, have a READY XL thumbnail and pass the timeline visibility
     * condition, excluding screenshot concept images and png, gif and webp names.
     */
    private fun getCandidateImageTables(widgetSpace: WidgetSpace): List<ImageTable> {
        val screenshotPnId = objectBoxHelper
            .smartContentImageTableBox
            .query((SmartContentImageTable_.categoryId equal ALBUM_ID_SCREENSHOT)
                and (SmartContentImageTable_.categoryType equal AlbumRepository.SmartAlbumType.CONCEPT.type))
            .build()
            .find()
            .filter { it.image.target != null }
            .map { it.image.target.itemId }

        // The match is case-sensitive and may occur anywhere in the file name.
        val pngGifWebpPnIds = imageTableBox.query(
            (ImageTable_.fileName.contains(".png", QueryBuilder.StringOrder.CASE_SENSITIVE))
                .or(ImageTable_.fileName.contains(".gif", QueryBuilder.StringOrder.CASE_SENSITIVE))
                .or(ImageTable_.fileName.contains(".webp", QueryBuilder.StringOrder.CASE_SENSITIVE))
        ).build().findIds().toList()

        val showOnTimeline = showOnTimelineCondition(
            inTeamLib = widgetSpace == WidgetSpace.TEAM,
            stackSimilar = userSettingsManager.isEnableSimilar(inTeamLib = widgetSpace == WidgetSpace.TEAM)
        )
        // The two id lists are merged and deduplicated with toSet before the notOneOf filter on
        // itemId.
        return imageTableBox.query(
            hasRemoteCondition
                .and(ImageTable_.xlStatus equal ThumbStat.READY.stringValue)
                .and(
                    ImageTable_.itemId notOneOf (screenshotPnId + pngGifWebpPnIds)
                        .toSet().toLongArray()
                )
                .and(showOnTimeline)
        ).build().find()
    }

    /**
     * Returns one entry per year with images, two for years with at least
     * CANDIDATE_YEAR_APPLY_WEIGHT_LIMIT, e.g. 2019 with 15 images and 2020 with 3 give [2019,
     * 2019, 2020], so randomOrNull picks 2019 two times in three.
     */
    private fun getValidYearsWithWeight(imageList: List<ImageTable>): List<Long> {
        val defaultLocale = Locale.getDefault()
        val yearFormatter = SimpleDateFormat("yyyy", defaultLocale)
        val maxValidTimestamp =
            yearFormatter.parse(CANDIDATE_LATEST_YEAR.toString())?.time ?: 0
        val minValidTimestamp =
            yearFormatter.parse(CANDIDATE_EARLIEST_YEAR.toString())?.time ?: 0

        return imageList.map { it.time }
            .filter { minValidTimestamp <= it && it <= maxValidTimestamp }
            .groupBy { yearFormatter.format(it * 1000) }
            .filter { it.value.size >= CANDIDATE_YEAR_COUNT_LIMIT }
            .flatMap { entry ->
                List(
                    size = if (entry.value.size >= CANDIDATE_YEAR_APPLY_WEIGHT_LIMIT)
                        CANDIDATE_YEAR_WEIGHT else 1
                ) { entry.key.toLong() }
            }
    }

    /**
     * Parses with the default lenient SimpleDateFormat, so the day after the month end rolls over,
     * e.g. 2020-1-32 means 1 Feb; the end is the next day's start minus 1 ms, and the range is in
     * seconds to match item time.
     */
    private fun getDateTimestampRange(year: Long, month: Long, date: Long): LongRange {
        val defaultLocale = Locale.getDefault()
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", defaultLocale)
        val startTimestamp = dateFormatter.parse("$year-$month-$date")?.time ?: 0
        // A failed parse makes the end 0, which yields an empty range whenever the start is
        // positive.
        val endTimestamp = (dateFormatter.parse("$year-$month-${date + 1}")?.time ?: 0)
            .let { if (it > 0) it - 1 else 0 }

        return startTimestamp / 1000..endTimestamp / 1000
    }

    /**
     * Lenient parsing turns month 13 into January of the next year, so December still gets a
     * correct end.
     */
    private fun getMonthTimestampRange(year: Long, month: Long): LongRange {
        val defaultLocale = Locale.getDefault()
        val monthFormatter = SimpleDateFormat("yyyy-MM", defaultLocale)
        val startTimestamp = monthFormatter.parse("$year-$month")?.time ?: 0
        val endTimestamp = (monthFormatter.parse("$year-${month + 1}")?.time ?: 0)
            .let { if (it > 0) it - 1 else 0 }

        return startTimestamp / 1000..endTimestamp / 1000
    }

    /**
     * Covers the whole calendar year, in seconds, in the default time zone.
     */
    private fun getYearTimestampRange(year: Long): LongRange {
        val defaultLocale = Locale.getDefault()
        val yearFormatter = SimpleDateFormat("yyyy", defaultLocale)
        val startTimestamp = yearFormatter.parse("$year")?.time ?: 0
        val endTimestamp = (yearFormatter.parse("${year + 1}")?.time ?: 0)
            .let { if (it > 0) it - 1 else 0 }

        return startTimestamp / 1000..endTimestamp / 1000
    }

    /**
     * @return up to [takeCount] images of a randomly picked year, preferring the same day as current,
     * then the same month as current, then rating A + B, then resolution over 1M.
     */
    private fun pickWithRule(
        imageList: List<ImageTable>,
        currentMonth: Long,
        day: Long,
        takeCount: Int
    ): List<ImageTable> {
        // No year with images means nothing can be shown, so SOURCE_IS_EMPTY is thrown.
        val year = getValidYearsWithWeight(imageList)
            .randomOrNull()
            ?: throw WidgetErrorException(WidgetError.SOURCE_IS_EMPTY)

        val yearTimestampRange = getYearTimestampRange(year)
        val hdImagesInYear = imageList
            .filter { it.time in yearTimestampRange }
            .shuffled()
        // The shuffle gives a random order when all images fit, and random tie-breaking otherwise.
        if (hdImagesInYear.size <= takeCount) {
            return hdImagesInYear
        }

        // Booleans compare false before true and the selectors are checked in order, so same day
        // outranks everything below it.
        val comparator = compareBy<ImageTable>(
            // same day
            { it.time in getDateTimestampRange(year, currentMonth, day) },
            // same month
            { it.time in getMonthTimestampRange(year, currentMonth) },
            // rating A + B
            { it.rating >= 3 },
            // resolution > 1M
            { it.height * it.width >= 1_000_000 }
        )

        // A min-heap bounded to takeCount: its head is the weakest kept image, replaced only by a
        // strictly better one, so ties keep the earlier shuffled image.
        val priorityQueue = PriorityQueue(takeCount, comparator)
        hdImagesInYear.forEach { item ->
            if (priorityQueue.size < takeCount) {
                priorityQueue.add(item)
            } else if (comparator.compare(item, priorityQueue.peek()) > 0) {
                priorityQueue.poll()
                priorityQueue.add(item)
            }
        }

        // Heap order is not sorted; this order becomes the download index and thus the hourly
        // rotation order.
        return priorityQueue.toList()
    }

    private fun parseItemFromFileName(fileName: String?): TimelineImage? {
        return if (fileName != null) {
            // limit = 4 keeps underscores inside the encoded file name from splitting it further;
            // field 2 is read as the itemId.
            fileName.split("_", limit = 4).getOrNull(2)
                ?.toLongOrNull()
                ?.let { getTimelineImage(it) }
        } else null
    }

    private fun getTimelineImage(itemId: Long): TimelineImage? {
        // Returns the first row with that itemId, or null when none exists.
        return imageTableBox
            .query(ImageTable_.itemId equal itemId)
            .build()
            .findFirst()
            ?.let { TimelineImage.fromImageTable(it) }
    }

    companion object {
        /**
         * Category id used in both the album update and the screenshot query.
         */
        private const val ALBUM_ID_SCREENSHOT = 352L
        private const val CANDIDATE_YEAR_COUNT_LIMIT = 1
        /**
         * Years with at least this many images get CANDIDATE_YEAR_WEIGHT entries in the random
         * draw.
         */
        private const val CANDIDATE_YEAR_APPLY_WEIGHT_LIMIT = 12
        private const val CANDIDATE_YEAR_WEIGHT = 2
        private const val PACK_IMAGE_COUNT = 12
        private const val CANDIDATE_EARLIEST_YEAR = 1900
        /**
         * Only images between the earliest and latest year bounds are considered when weighting
         * years.
         */
        private const val CANDIDATE_LATEST_YEAR = 2100

        /**
         * How long a pack stays valid before a new one is downloaded.
         */
        const val PACK_IMAGES_INTERVAL = 12 * 60 * 60 * 1000L // 12 hour
        /**
         * How often load moves to the next image in a pack.
         */
        private const val SWAP_IMAGE_INTERVAL = 60 * 60 * 1000L // 1 hour

        /**
         * Shared by every instance and keyed by appWidgetId; entries are never removed.
         */
        val refreshingLockMap = ConcurrentHashMap<Int, AtomicBoolean>()

        /**
         * Deletes every pack and the preview of a single widget.
         */
        fun cleanRespectivelyWidgetDir(context: Context, appWidgetId: Int) {
            val widgetDir = File(context.filesDir, "widget_candidates/${appWidgetId}")
            if (widgetDir.exists()) {
                widgetDir.deleteRecursively()
            }
        }

        /**
         * Keep the newest pack folder and the preview folder, and remove others.
         */
        private fun clearUnusedFiles(context: Context, appWidgetId: Int) {
            val widgetCandidateRootDir = File(context.filesDir, "widget_candidates")
            val targetWidgetDir = File(widgetCandidateRootDir, "$appWidgetId")
            // "preview" is left out of deletion, and a widget with no other folders returns early.
            val folders = targetWidgetDir.listFiles()
                ?.filter { it.name != "preview" }
                ?.takeIf { it.isNotEmpty() }
                ?: return
            // The folder with the highest numeric name survives; non-numeric names count as 0.
            folders.filter { it != folders.maxByOrNull { it.name.toLongOrNull() ?: 0 } }
                .forEach { it.deleteRecursively() }
        }

        /**
         * Deletes the packs and previews of all widgets at once.
         */
        fun cleanAllWidget(context: Context) {
            val widgetCandidateRootDir = File(context.filesDir, "widget_candidates")
            widgetCandidateRootDir.deleteRecursively()
        }
    }
}
