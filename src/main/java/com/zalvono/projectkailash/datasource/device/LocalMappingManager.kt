/*
 * Reconciles the ImageTable box with device media listings and server changes, deciding for each
 * row whether it is kept, rewritten, stripped of local data, removed or queued for a backup check.
 * Rows are grouped by the type1, type2 and type3 conditions at the bottom, which combine an itemId
 * range with whether a mediaStoreId is set. Local scans flow through onLocalItemListedAll or
 * onLocalItemInsert into per-type handlers, which write through a LocalInsertBuffer that batches
 * box puts and BackupCheckJobService tasks and must be flushed at the end of a pass. Remote
 * inserts, deletes and moves rewrite rows by itemId. The remaining methods adjust notSyncReason,
 * duplicate links and team flags for specific upload and rotation events.
 */
package com.zalvono.projectkailash.datasource.device

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable.NotSyncReason
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_.isSharedWithMe
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_.isTopPick
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_.itemId
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_.mediaStoreId
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_.notSyncReason
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_.parentFolderSynced
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.mediawatcher.WatchingSrcHelper
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.CrashlyticsUtil
import com.zalvono.projectkailash.util.findByItemIds
import com.zalvono.projectkailash.util.findByMediaStoreIds
import com.zalvono.projectkailash.util.setToBackupFailed
import com.zalvono.projectkailash.util.setToNone
import com.zalvono.projectkailash.util.setToRotateNotAppliedToLocal
import com.zalvono.projectkailash.util.setToUserIgnored
import com.zalvono.projectkailash.util.toggleDuplicated
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import com.zalvono.symediawatcher.SyMediaWatcher
import io.objectbox.Box
import io.objectbox.query.PropertyQueryCondition
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryCondition
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Compares local items with existing database items and updates the database.
 */
@Singleton
class LocalMappingManager @Inject constructor(
    private val context: Context,
    private val objectBoxHelper: ObjectBoxHelper,
    private val uploadObjectBoxHelper: UploadObjectBoxHelper,
    private val mediaDatabaseHelper: MediaDatabaseHelper,
    private val watchingSrcHelper: WatchingSrcHelper,
    private val editRecordHelper: EditRecordHelper,
    private val downloadRecordHelper: DownloadRecordHelper,
    private val preferenceManager: PreferenceManager,
    private val userSettingsManager: UserSettingsManager
) {

    /**
     * Batches rows for the image box and images for the backup check service, writing each list
     * once it reaches FLUSH_BUFFER_SIZE. Callers create one buffer per pass and must call flush so
     * that a final partial batch is written. Example: 120 rows added give puts of 50 and 50 during
     * the pass and 20 at flush.
     */
    inner class LocalInsertBuffer {
        private val addToDbBuffer = ArrayList<ImageTable>()
        private val addToBackupBuffer = ArrayList<ImageTable>()

        /**
         * Captured when the buffer is created and compared with
         * preferenceManager.lastModifyBackupConfigTime on every database flush, so a backup config
         * change made during a long pass is detected.
         */
        private val batchStartingTime = System.currentTimeMillis()

        fun addToDb(image: ImageTable) {
            addToDbBuffer += image
            if (addToDbBuffer.size >= FLUSH_BUFFER_SIZE) flushToDb()
        }

        /**
         * When the backup config changed after this buffer was created, the buffered rows are not
         * put. Instead clearAllType1 removes type1 rows with reason NONE or BACKUP_CHECK_NEEDED
         * and clears waiting photo backup tasks. Otherwise the buffered rows are put and the
         * buffer is emptied.
         */
        private fun flushToDb() {
            // if the backup config has been changed since this batch started,
            // clear all type1 items instead of writing the buffered ones.
            if (batchStartingTime < preferenceManager.lastModifyBackupConfigTime) {
                clearAllType1()
            } else {
                getImageTableBox().put(addToDbBuffer.toList())
                addToDbBuffer.clear()
            }
        }

        /**
         * Sets BACKUP_CHECK_NEEDED on the image before buffering it, so a caller that buffers the
         * same image for the database afterwards stores that reason. When the media watcher is
         * disabled it returns first and leaves the reason untouched.
         */
        fun addToBackupIfNeeded(image: ImageTable) {
            // ignore if watcher is disabled
            if (!SyMediaWatcher.settings.isWatcherEnabled) return

            image.notSyncReason = NotSyncReason.BACKUP_CHECK_NEEDED
            addToBackupBuffer += image
            if (addToBackupBuffer.size >= FLUSH_BUFFER_SIZE) flushToBackup()
        }

        private fun flushToBackup() {
            // addTasks receives a new list from toList, so clearing the buffer on the next line
            // does not empty the list that was handed over.
            BackupCheckJobService.addTasks(context, addToBackupBuffer.toList())
            addToBackupBuffer.clear()
        }

        /**
         * Writes the database batch first and then the backup tasks; both run even when their
         * buffer is empty.
         */
        fun flush() {
            flushToDb()
            flushToBackup()
        }
    }

    companion object {
        /**
         * Batch size shared by both lists in LocalInsertBuffer.
         */
        const val FLUSH_BUFFER_SIZE = 50
    }

    /**
     * Returned by checkBackupSpace and read by the type1 and type2 insert handlers to choose
     * between queuing a backup check and copying the stored row's space info.
     */
    private inner class SpaceComparisonResult(
        /** whether local and db item has same space info, false indicates diff between file/shared pool. */
        val isSpaceEqual: Boolean,
        /** whether backup should be triggered when the item is changed. */
        val backupWhenChanged: Boolean
    )

    /**
     * Returns objectBoxHelper.imageTableBox; internal visibility lets other classes in the module
     * reach the same box.
     */
    internal fun getImageTableBox(): Box<ImageTable> = objectBoxHelper.imageTableBox

    /**
     * Full-scan entry point. Rows whose mediaStoreId is absent from the listing are removed if
     * they are type1, or lose their local data if they are type2, and then the whole listing goes
     * through onLocalItemInsert. An empty listing returns before any removal, so nothing is
     * deleted in that case.
     */
    fun onLocalItemListedAll(
        allLocalItems: List<ImageTable>,
        skippedPathWithTimestamp: List<Pair<String, Long>>
    ) {
        if (allLocalItems.isEmpty()) return
        // step 0: remove items which are not present in local list
        val mediaStoreIds = allLocalItems.map { it.mediaStoreId }
        // first, delete those type1 items
        getImageTableBox().query(
            type1Condition.and(
                ImageTable_.mediaStoreId.notOneOf(mediaStoreIds.toLongArray())
            )
        ).build().find().also { toRemove ->
            BackupCheckJobService.removeTasks(toRemove.map { it.mediaStoreId })
            // Backup check tasks and upload records for the vanished type1 rows are dropped before
            // the rows themselves. Only rows with a non-null localUri contribute to the upload
            // cleanup.
            uploadObjectBoxHelper.deleteRecordByUri(toRemove.mapNotNull { it.localUri })
            getImageTableBox().remove(toRemove)
        }
        // then, remove local data for those type2 items
        getImageTableBox().query(
            ImageTable_.mediaStoreId.notOneOf(mediaStoreIds.toLongArray())
                .and(type2Condition)
        ).build().find().also { toRemove ->
            toRemove.forEach {
                // type2 rows keep their server side and are put back with local fields cleared,
                // rather than removed.
                it.clearLocalData()
            }
            getImageTableBox().put(toRemove)
        }

        // step 1: insert or update items with "mediaStoreId" in local list
        onLocalItemInsert(allLocalItems, skippedPathWithTimestamp)
    }

    /**
     * For each local item, loads every row sharing its mediaStoreId. With no match the item goes
     * to onLocalItemInsertNewItem; otherwise each matching row is passed to the type1, type2 or
     * other handler. One buffer serves the whole list, and the final flush writes any batch still
     * below FLUSH_BUFFER_SIZE.
     */
    fun onLocalItemInsert(
        localItems: List<ImageTable>,
        skippedPathWithTimestamp: List<Pair<String, Long>> = listOf()
    ) {
        val localInsertBuffer = LocalInsertBuffer()
        localItems.forEach { insertItem ->
            val dbItems = getDbItemByLocalInfo(insertItem.mediaStoreId)
            // only handle new insertion if whole list don't have any item matched
            if (dbItems.isEmpty()) return@forEach onLocalItemInsertNewItem(
                insertItem,
                skippedPathWithTimestamp,
                localInsertBuffer
            )

            // check if any item matches current item's owner
            val matchedLocalItem = dbItems.firstOrNull { dbItem ->
                dbItem.ownerUserId == insertItem.ownerUserId ||
                    (dbItem.ownerUserId == null && insertItem.ownerUserId != 0L) ||
                    (dbItem.ownerUserId != 0L && insertItem.ownerUserId == null)
            }
            // matchedLocalItem is the first row whose owner fits. That is a row with an equal
            // ownerUserId, a null stored owner with an incoming owner other than 0, or a stored
            // owner other than 0 with a null incoming owner. Example: stored null and incoming 7
            // match; stored null and incoming 0 do not. It is passed on as syncTarget, where null
            // lets a team-flag change still trigger a backup.
            for (dbItem in dbItems) {
                when {
                    dbItem.isType1() -> onLocalItemInsertType1(
                        insertItem,
                        dbItem,
                        matchedLocalItem,
                        localInsertBuffer
                    )

                    dbItem.isType2() -> onLocalItemInsertType2(
                        insertItem,
                        dbItem,
                        matchedLocalItem,
                        localInsertBuffer
                    )

                    else -> onLocalItemInsertOthers(
                        insertItem,
                        dbItem,
                        localInsertBuffer
                    )
                }
            }
        }
        localInsertBuffer.flush()
    }

    /**
     * Handles a local item with no row for its mediaStoreId. A matching download record takes
     * priority; otherwise the item is stored only when its path is watched.
     */
    private fun onLocalItemInsertNewItem(
        image: ImageTable,
        skippedPathWithTimestamp: List<Pair<String, Long>>,
        localInsertBuffer: LocalInsertBuffer
    ) {
        // skippedPath keeps the order of skippedPathWithTimestamp, so an index found here also
        // selects the matching timestamp.
        val skippedPath = skippedPathWithTimestamp.map { it.first }
        // 1. if any download item matched, fill to download item
        downloadRecordHelper.findDownloadRecord(image)?.also { downloadItemId ->
            val downloadItem = getDbItemByRemoteInfo(downloadItemId)
            if (downloadItem != null) {
                // If linking is allowed, the downloaded row takes this file's local data with
                // reason NONE. Otherwise the image is stored as its own row: USER_IGNORED when the
                // downloaded row already had a local file, and ROTATE_NOT_APPLY_TO_LOCAL when it
                // did not.
                if (downloadItem.allowToLinkDownloadItem()) {
                    downloadItem.fillOriginalLocalData(image)
                    downloadItem.notSyncReason = NotSyncReason.NONE

                    localInsertBuffer.addToDb(downloadItem)
                } else {
                    image.notSyncReason = if (downloadItem.hasLocal) {
                        // if downloaded item has local file before, follow user-ignored behavior
                        NotSyncReason.USER_IGNORED
                    } else {
                        // otherwise follow backup should not apply by remote editing behavior
                        NotSyncReason.ROTATE_NOT_APPLY_TO_LOCAL
                    }

                    localInsertBuffer.addToDb(image)
                }
            }
            // Once a download record matches, the method ends here even when no row exists for its
            // itemId; in that case the image is not stored at all.
            return
        }

        // 2. if watching location, either remove or insert and backup
        if (watchingSrcHelper.checkIsWatchingPath(image.localPath)) {
            image.parentFolderSynced = true
            // check if this item is skipped by user
            val skippedPathIndex = skippedPath.indexOf(image.localPath)
            // A skip applies only if it happened at or after the file's mTime, and a null mTime
            // counts as 0. Example: skipped at 1000 with mTime 900 gives USER_SKIP_BACKUP. With
            // mTime 1100 the file changed after the skip, so it is queued for a backup check
            // again.
            if (skippedPathIndex >= 0) {
                val skippedTimestamp = skippedPathWithTimestamp[skippedPathIndex].second
                val imageTimestamp = image.mTime ?: 0L

                // the user has to skip later than this local item's modified time
                if (skippedTimestamp >= imageTimestamp) {
                    image.notSyncReason = NotSyncReason.USER_SKIP_BACKUP
                } else {
                    localInsertBuffer.addToBackupIfNeeded(image)
                }
            } else {
                localInsertBuffer.addToBackupIfNeeded(image)
            }
            localInsertBuffer.addToDb(image)
        } else {
            // Outside watched folders the image is not stored, and the row whose id equals its
            // itemId is removed.
            getImageTableBox().remove(image.itemId)
        }
    }

    /**
     * Carries the stored notSyncReason and duplicateId over to the incoming image. The row is
     * dropped when its path is no longer watched and dbItem.canDisplayTimeline is true; otherwise
     * the image is rewritten in its place.
     */
    private fun onLocalItemInsertType1(
        image: ImageTable,
        dbItem: ImageTable,
        syncTarget: ImageTable?,
        localInsertBuffer: LocalInsertBuffer
    ) {
        val spaceComparisonResult = checkBackupSpace(image, dbItem, syncTarget)
        // for type1 item, simply check if local item's timestamp has been changed
        image.notSyncReason = dbItem.notSyncReason
        image.duplicateId = dbItem.duplicateId
        image.parentFolderSynced = watchingSrcHelper.checkIsWatchingPath(image.localPath)
        // remove items whose path is no longer watched
        if (!watchingSrcHelper.checkIsWatchingPath(image.localPath) &&
            dbItem.canDisplayTimeline
        ) {
            getImageTableBox().remove(image.itemId)
        } else {
            // Re-evaluates only rows that are not migrated or whose mTime changed, and the three
            // branches are tried in order. First, if the file differs, the row allows backup after
            // modification and the space check permits it, the image is queued. Next, if a check
            // is still pending, not yet queued, and the team flag is unchanged, it is queued
            // again. Otherwise the image takes the stored metadata.
            if (!dbItem.isMigrated || image.mTime != dbItem.mTime) {
                // first, validate actual file integrity
                if (!validateLocalFile(image, dbItem) &&
                    dbItem.canBackupAfterModified &&
                    spaceComparisonResult.backupWhenChanged
                ) {
                    // file is modified, so it should be backed up again.
                    localInsertBuffer.addToBackupIfNeeded(image)
                } else if (dbItem.backupCheckNeeded &&
                    !BackupCheckJobService.isQueuing(dbItem) &&
                    spaceComparisonResult.isSpaceEqual
                ) {
                    // this item is type1 and still needs a backup check, add it to backup queue again
                    localInsertBuffer.addToBackupIfNeeded(image)
                } else {
                    image.fillMetadata(dbItem)
                }
            }

            // When the team flags differ, the stored row's space info is copied onto the image
            // before it is written.
            if (!spaceComparisonResult.isSpaceEqual) {
                image.copySpaceInfo(dbItem)
            }
            localInsertBuffer.addToDb(image)
        }
    }

    /**
     * Keeps a type2 row when the file was modified by this app, the row is migrated, or mTime and
     * size are unchanged. In that case the image takes the remote data and space info with reason
     * NONE. Otherwise the pair is split into the server row without local data and a separate
     * local image.
     */
    private fun onLocalItemInsertType2(
        image: ImageTable,
        dbItem: ImageTable,
        syncTarget: ImageTable?,
        localInsertBuffer: LocalInsertBuffer
    ) {
        val spaceComparisonResult = checkBackupSpace(image, dbItem, syncTarget)
        // keep the item as type2 if it was modified by this app, is migrated,
        // or the local file is unchanged
        if (editRecordHelper.isModifiedByMe(image) ||
            dbItem.isMigrated ||
            validateLocalFile(image, dbItem)
        ) {
            image.fillOriginalRemoteData(dbItem)
            image.copySpaceInfo(dbItem)
            image.notSyncReason = NotSyncReason.NONE
            localInsertBuffer.addToDb(image)
        } else {
            // local file differs from type2's values,
            // convert type2 to type1 and clear the local data of the db item
            val temp =
                ImageTable.createType1Item(dbItem, NotSyncReason.USER_SKIP_BACKUP)
            // temp is built from dbItem before clearLocalData runs, so it is derived from the row
            // while it still holds local data. The row is then buffered without its local fields.
            dbItem.clearLocalData()
            localInsertBuffer.addToDb(dbItem)

            // When backupWhenChanged is true the image is queued for a backup check. Otherwise, if
            // createType1Item returned an item, the image takes that item's space info and the
            // reason requested for it.
            if (spaceComparisonResult.backupWhenChanged) {
                localInsertBuffer.addToBackupIfNeeded(image)
            } else if (temp != null) {
                // copy data related to user ignore backup from converted item
                image.copySpaceInfo(temp)
                image.notSyncReason = temp.notSyncReason
            }
            localInsertBuffer.addToDb(image)
        }
    }

    /**
     * Handles rows that are neither type1 nor type2. type3 rows leave the image unstored, and
     * migrated rows mark it BACKED_UP_BEFORE_VERSION_2_0.
     */
    private fun onLocalItemInsertOthers(
        image: ImageTable,
        dbItem: ImageTable,
        localInsertBuffer: LocalInsertBuffer
    ) {
        // type3 is ignored
        if (dbItem.isType3()) return

        // special case for migrated item
        if (dbItem.isMigrated) {
            image.notSyncReason = NotSyncReason.BACKED_UP_BEFORE_VERSION_2_0
            if (image.inTeamLib != dbItem.inTeamLib) image.copySpaceInfo(dbItem)
            localInsertBuffer.addToDb(image)
        } else {
            // For a non-migrated row with a different team flag, the image keeps the stored reason
            // and space info without being queued. With the same team flag, it is stored and
            // queued for a backup check.
            if (image.inTeamLib != dbItem.inTeamLib) {
                image.notSyncReason = dbItem.notSyncReason
                image.copySpaceInfo(dbItem)
                localInsertBuffer.addToDb(image)
            } else {
                localInsertBuffer.addToDb(image)
                localInsertBuffer.addToBackupIfNeeded(image)
            }
        }
    }

    /**
     * For deleted media ids, type1 rows are removed, while type2 rows are kept with local data
     * cleared so that the server copy stays in the box.
     */
    fun onLocalItemDeleted(deletedIds: List<Long>) {
        // type1 item can be directly removed from DB
        getImageTableBox().findByMediaStoreIds(deletedIds) { type1Condition }.also {
            getImageTableBox().remove(it)
        }
        // type2 items lose their local data
        getImageTableBox().findByMediaStoreIds(deletedIds) { type2Condition }.also { deletedType2 ->
            deletedType2.forEach {
                it.clearLocalData()
            }
            getImageTableBox().put(deletedType2)
        }
    }

    /**
     * ContentUris.parseId reads the numeric last path segment of the uri as the media store id.
     */
    fun onLocalItemDeleted(uri: Uri) = onLocalItemDeleted(listOf(ContentUris.parseId(uri)))

    suspend fun onRemoteItemInsert(remoteImages: List<ImageTable>) {
        // Incoming rows are keyed by itemId, and for duplicate ids the last one wins. The map is
        // mutable because entries are replaced further down.
        val remoteItemMap = remoteImages.associateBy { it.itemId }.toMutableMap()
        // Copies the stored similarGroup and isTopPick onto incoming rows, so the final put keeps
        // those values instead of the incoming ones.
        getImageTableBox().findByItemIds(remoteItemMap.keys).forEach {
            remoteItemMap[it.itemId]?.let { insertItem ->
                insertItem.similarGroup = it.similarGroup
                insertItem.isTopPick = it.isTopPick
            }
        }

        // For rows already linked to a local file, compares thumbnail versions. With thumb-version
        // support, the incoming version must not exceed the stored one; without it, a stored
        // thumbMtime of Long.MIN_VALUE or equal mtimes count as the same. Example: stored 3 and
        // incoming 3 keep the local data, while incoming 4 swaps in a type1 item with
        // ROTATE_NOT_APPLY_TO_LOCAL.
        getImageTableBox().findByItemIds(remoteItemMap.keys) { type2Condition }.forEach { dbItem ->
            remoteItemMap[dbItem.itemId]?.let { insertItem ->
                val sameVersion = if (userSettingsManager.isSupportThumbVersion()) {
                    insertItem.thumbVersion <= dbItem.thumbVersion
                } else {
                    dbItem.thumbMtime == Long.MIN_VALUE ||
                        insertItem.thumbMtime == dbItem.thumbMtime
                }
                if (sameVersion) {
                    // thumbnail unchanged, keep the local data
                    insertItem.fillOriginalLocalData(dbItem)
                } else {
                    // thumbnail changed since last remote item,
                    // replace with type1 item with NotSyncReason.ROTATE_NOT_APPLY_TO_LOCAL
                    ImageTable.createType1Item(
                        dbItem,
                        NotSyncReason.ROTATE_NOT_APPLY_TO_LOCAL
                    )?.also {
                        // The created item is stored in the map under its own itemId.
                        remoteItemMap[it.itemId] = it
                    }
                }
            }
            // Called once per type2 row so that a cancelled caller stops between rows.
            yield() // make sure the coroutine can be cancelled properly
        }
        // Writes every map entry in one put, both updated rows and rows new to the box.
        getImageTableBox().put(remoteItemMap.values)
    }

    suspend fun onRemoteItemDeleted(
        deletedId: List<Long>,
        showOutOfSyncChangeToastCallback: () -> Unit = {}
    ) {
        // Uses REMOTE_DELETED only when the user opted to delete local photos and the SDK supports
        // media uri operations; otherwise it uses USER_IGNORED.
        val shouldDeleteLocalPhoto = preferenceManager.deleteLocalPhoto && SdkChecker.isSupportMediaUriOp()
        val reason = if (shouldDeleteLocalPhoto) {
            NotSyncReason.REMOTE_DELETED
        } else {
            NotSyncReason.USER_IGNORED
        }

        // Type1 replacements are built from the type2 rows first. Every row with a deleted itemId
        // is then removed, whatever its type, and the replacements are put afterwards.
        val dbType2Item = getImageTableBox().findByItemIds(deletedId) { type2Condition }
        val type2DeletedItems = dbType2Item.mapNotNull { dbItem ->
            ImageTable.createType1Item(
                dbItem,
                reason
            ).also { yield() /* make sure the coroutine can be cancelled properly */ }
        }

        getImageTableBox().findByItemIds(deletedId).also {
            getImageTableBox().remove(it)
        }
        getImageTableBox().put(type2DeletedItems)
        // The toast callback runs only when some type2 row was found and local photos are to be
        // deleted.
        if (dbType2Item.isNotEmpty() && shouldDeleteLocalPhoto) {
            showOutOfSyncChangeToastCallback()
        }
    }

    suspend fun onRemoteItemMoved(movedIds: List<Long>, wasInTeamLib: Boolean) {
        // Only rows whose inTeamLib still equals wasInTeamLib are flipped, so rows already moved
        // are not flipped back.
        getImageTableBox().findByItemIds(movedIds) { ImageTable_.inTeamLib.equal(wasInTeamLib) }
            .onEach {
                it.inTeamLib = !wasInTeamLib
                yield()
            }
            .also {
                getImageTableBox().put(it)
            }
    }

    /**
     * find all duplicated items corresponding to [deletedId] for previous type2 items
     */
    fun findRelatedDuplicatedItem(deletedId: List<Long>): List<ImageTable> {
        val condition = type1Condition.withNotSyncReason(NotSyncReason.BACKING_UP_DUPLICATE)
        // Queries in chunks of 100 ids and concatenates the results. Example: 250 ids give three
        // queries of 100, 100 and 50.
        return deletedId.chunked(100).flatMap { chunkedIds ->
            getImageTableBox().query(
                condition.and(ImageTable_.duplicateId.oneOf(chunkedIds.toLongArray()))
            ).build().find()
        }
    }

    /**
     * clear all duplicated flag for previous type2 items
     */
    fun clearRelatedDuplicatedFlag(deletedId: List<Long>) {
        val relatedItem = findRelatedDuplicatedItem(deletedId)
        getImageTableBox().toggleDuplicated(relatedItem, 0L)
    }

    /**
     * increase thumbnail version, and update the local version key if the given one is newer
     */
    fun accumulateThumbVersion(itemId: Long, inTeamLib: Boolean, localVersionKey: Long?) {
        // The read, compare and write run in one transaction. localVersionKey only ever rises:
        // with a stored 10, passing 12 sets 12 and passing 8 keeps 10. thumbVersion is incremented
        // in both cases, and nothing happens if no type2 row matches.
        objectBoxHelper.runInTx {
            val dbImageTable: ImageTable = getImageTableBox().query(
                ImageTable_.itemId.equal(itemId)
                    .and(ImageTable_.inTeamLib.equal(inTeamLib))
                    .and(type2Condition)
            ).build().findFirst() ?: return@runInTx

            if (localVersionKey != null && localVersionKey > dbImageTable.localVersionKey) {
                dbImageTable.localVersionKey = localVersionKey
            }

            dbImageTable.thumbVersion += 1
            getImageTableBox().put(dbImageTable)
        }
    }

    fun updateOrientation(itemId: Long, inTeamLib: Boolean, newCacheKey: String, newOrientation: Int) {
        // Unlike accumulateThumbVersion there is no type filter, so the first row with this itemId
        // and team flag is updated whatever its type. If no row matches, nothing is written.
        objectBoxHelper.runInTx {
            val dbImageTable: ImageTable = getImageTableBox().query(
                ImageTable_.itemId.equal(itemId)
                    .and(ImageTable_.inTeamLib.equal(inTeamLib))
            ).build().findFirst() ?: return@runInTx

            dbImageTable.cacheKey = newCacheKey
            dbImageTable.orientation = newOrientation
            getImageTableBox().put(dbImageTable)
        }
    }

    /**
     * Returns every row with this mediaStoreId, possibly several; onLocalItemInsert treats an
     * empty result as a new item.
     */
    private fun getDbItemByLocalInfo(mediaStoreId: Long): List<ImageTable> {
        return getImageTableBox().query(
            ImageTable_.mediaStoreId.equal(mediaStoreId)
        ).build().find()
    }

    /**
     * Returns the first row with this itemId, or null when there is none.
     */
    private fun getDbItemByRemoteInfo(itemId: Long): ImageTable? {
        return getImageTableBox().query(
            ImageTable_.itemId.equal(itemId)
        ).build().findFirst()
    }

    /**
     * convert type1 to type2 if possible,
     * or mark the type1 item as duplicated if [imageId] already matches some other local item
     */
    fun setToType2(mediaStoreId: Long, imageId: Long, inTeamLib: Boolean) =
        setToType2(mediaStoreId, listOf(imageId), inTeamLib)

    /**
     * Runs the three lookups before the transaction, then applies at most one of the cases below,
     * tested in order. With no type1 row for this media id and team flag, nothing is written.
     */
    fun setToType2(mediaStoreId: Long, unSortedImageIdList: List<Long>, inTeamLib: Boolean) {
        val imageIdList = unSortedImageIdList.sorted()
        val type1Item = getImageTableBox()
            .query(
                ImageTable_.mediaStoreId.equal(mediaStoreId)
                    .and(ImageTable_.inTeamLib.equal(inTeamLib))
                    .and(type1Condition)
            ).build().findFirst()
        val type2Item = getImageTableBox().query(
            ImageTable_.itemId.oneOf(imageIdList.toLongArray())
                .and(type2Condition)
        ).build().find()
        val type3Item = getImageTableBox().query(
            ImageTable_.itemId.oneOf(imageIdList.toLongArray())
                .and(type3Condition)
        ).build().find()
        objectBoxHelper.runInTx {
            // (1) if duplicate found
            if (type1Item != null &&
                // type2 item matched, but not current file
                type2Item.isNotEmpty() &&
                type2Item.none { it.mediaStoreId == mediaStoreId } &&
                // server item hasn't map to local
                type3Item.isEmpty()
            ) {
                // leave unsolved duplicate backup to dedup API
                getImageTableBox().toggleDuplicated(listOf(type1Item), type2Item[0].itemId)
            }
            // (2) if server item in type2 not found but exists in type3
            else if (type1Item != null &&
                type2Item.none { it.mediaStoreId == mediaStoreId } &&
                type3Item.isNotEmpty()
            ) {
                // if item has not been rotated on server
                type3Item.firstOrNull {
                    // Only a type3 row with thumbVersion at most 1 takes over the type1 row's
                    // local data with reason NONE. When none qualifies, the type1 row is marked
                    // with setToRotateNotAppliedToLocal instead.
                    it.thumbVersion <= 1
                }?.let {
                    // set to none status
                    it.fillOriginalLocalData(type1Item)
                    it.notSyncReason = NotSyncReason.NONE

                    // remove item before re-insert
                    getImageTableBox().remove(type1Item)
                    getImageTableBox().put(it)
                } ?: getImageTableBox().setToRotateNotAppliedToLocal(
                    listOf(type1Item)
                )
            }
            // (3) no type2 item and only one server item
            else if (type1Item != null &&
                type2Item.isEmpty() &&
                imageIdList.size == 1
            ) {
                // simply modify type1 item to prevent uploading duplicated item
                getImageTableBox().remove(type1Item)
                // The row is removed under its old id before itemId is set to the single server
                // id, then handed to setToNone.
                type1Item.itemId = imageIdList[0]
                getImageTableBox().setToNone(listOf(type1Item))
            }
        }
    }

    /**
     * Returns without writing when any row already has this media id and team flag, whatever its
     * type. Otherwise it builds a row from media store data with the given reason. Errors from the
     * lookup or the put are logged and not rethrown.
     */
    fun createUploadType1Record(
        localUri: Uri,
        inTeamLib: Boolean,
        ownerId: Long?,
        withNotSyncReason: NotSyncReason = NotSyncReason.NONE
    ) {
        if (getImageTableBox().query(
                ImageTable_.mediaStoreId.equal(ContentUris.parseId(localUri))
                    .and(ImageTable_.inTeamLib.equal(inTeamLib))
            ).build().findFirst() != null
        ) return

        try {
            ImageTable.fromMediaStoreItem(
                mediaDatabaseHelper.getMediaStoreItem(localUri),
                inTeamLib,
                ownerId,
                false
            )?.also { type1Item ->
                type1Item.notSyncReason = withNotSyncReason
                getImageTableBox().put(type1Item)
            }
        } catch (e: Throwable) {
            CrashlyticsUtil.logException(
                "LocalMappingManager",
                "createUploadType1Record failed: $localUri",
                e
            )
        }
    }

    fun setBackupFailed(task: UploadQueueTable) {
        // Acts only on backup uploads with a known target team flag, and matches the row by exact
        // case-sensitive localUri.
        if (!task.uploadType.isBackup()) return
        val srcUri = task.srcUri
        val inTeamLib = task.toTeamLib ?: return
        val image = getImageTableBox()
            .query(
                ImageTable_.localUri.equal(srcUri, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .and(ImageTable_.inTeamLib.equal(inTeamLib))
            ).build().findFirst() ?: return
        getImageTableBox().setToBackupFailed(listOf(image))
    }

    fun setToIgnored(images: List<TimelineImage>) {
        // Splits the uris by team flag and drops null or empty ones. It deletes their photo backup
        // tasks, then passes the matching type1 rows to setToUserIgnored.
        val (originImages, teamImages) = images.let {
            val originList = arrayListOf<String>()
            val teamList = arrayListOf<String>()
            for (image in it) {
                val localUri = image.localUri ?: continue
                if (localUri.isEmpty()) continue
                if (image.inTeamLib) {
                    teamList.add(localUri)
                } else {
                    originList.add(localUri)
                }
            }
            originList to teamList
        }

        // remove photo backup tasks of these items
        (originImages + teamImages).let {
            uploadObjectBoxHelper.getPhotoBackupItems(it)
        }.also {
            uploadObjectBoxHelper.deleteRecord(it)
        }

        // originBox and teamBox are the same box; the two queries differ only in the inTeamLib
        // condition and run in chunks of 100 uris.
        val originBox = objectBoxHelper.imageTableBox
        val localUriQuery = ImageTable_.localUri
        val originQuery = type1Condition.and(
            ImageTable_.inTeamLib.equal(false)
        )

        val originItems = originImages.chunked(100) { chunkedItems ->
            val vertical = localUriQuery.oneOf(chunkedItems.toTypedArray())
            originQuery.and(vertical).let {
                originBox.query(it).build()
            }.find()
        }.flatten()

        val teamBox = objectBoxHelper.imageTableBox
        val teamQuery = type1Condition.and(
            ImageTable_.inTeamLib.equal(true)
        )

        val teamItems = teamImages.chunked(100) { chunkedItems ->
            val vertical = localUriQuery.oneOf(chunkedItems.toTypedArray())
            teamQuery.and(vertical).let {
                teamBox.query(it).build()
            }.find()
        }.flatten()

        objectBoxHelper.imageTableBox.setToUserIgnored(originItems + teamItems)
    }

    /**
     * Splits a server-rotated type2 row into a type1 replacement marked ROTATE_NOT_APPLY_TO_LOCAL
     * and a copy of the row with local data cleared. Both are put together.
     */
    fun setToServerRotatedNotSync(itemId: Long, inTeamLib: Boolean) {
        val type2Item = getImageTableBox().query(
            ImageTable_.itemId.equal(itemId)
                .and(ImageTable_.inTeamLib.equal(inTeamLib))
                .and(type2Condition)
        ).build().findFirst() ?: return

        val toReplace = ImageTable.createType1Item(
            type2Item,
            NotSyncReason.ROTATE_NOT_APPLY_TO_LOCAL
        )
        val backupSrcItem = type2Item.copy().also {
            it.clearLocalData()
        }

        getImageTableBox().put(toReplace, backupSrcItem)
    }

    fun setToServerRotatedNotSyncViaBackup(mediaStoreId: Long, inTeamLib: Boolean) {
        // Finds the type1 row by media id and team flag and passes it to
        // setToRotateNotAppliedToLocal; it returns quietly when there is none.
        val type1Item = getImageTableBox()
            .query(
                ImageTable_.mediaStoreId.equal(mediaStoreId)
                    .and(ImageTable_.inTeamLib.equal(inTeamLib))
                    .and(type1Condition)
            ).build().findFirst() ?: return

        getImageTableBox().setToRotateNotAppliedToLocal(
            listOf(type1Item)
        )
    }

    fun clearUnfollowedType1() {
        getImageTableBox().let {
            // Removes only USER_SKIP_BACKUP type1 rows whose path is no longer watched; rows with
            // other reasons stay.
            val type1 = it.query(type1Condition.withNotSyncReason(NotSyncReason.USER_SKIP_BACKUP)).build().find()

            type1.filterNot {
                watchingSrcHelper.checkIsWatchingPath(it.localPath)
            }.also {
                getImageTableBox().remove(it)
            }
        }
    }

    private fun validateLocalFile(
        localItem: ImageTable,
        dbItem: ImageTable
    ): Boolean {
        // Both values must match. Example: equal mTime but sizes 2048 and 4096 return false, which
        // the insert handlers treat as a modified file.
        return localItem.mTime == dbItem.mTime &&
            localItem.originalFileSize == dbItem.originalFileSize
    }

    suspend fun listAllBackupCheckNeeded(): List<ImageTable> {
        // Runs the query on the IO dispatcher so callers on the main thread do not block on disk.
        return withContext(Dispatchers.IO) {
            getImageTableBox().query(backupCheckNeededCondition).build().find()
        }
    }

    fun getType2Count(): Long {
        // Counts matching rows without loading them.
        return getImageTableBox().query(type2Condition).build().count()
    }

    suspend fun listAllType2(): List<ImageTable> {
        return withContext(Dispatchers.IO) {
            getImageTableBox().query(type2Condition).build().find()
        }
    }

    fun clearAllType1(keepErrorTasks: Boolean = true) {
        // Removes only type1 rows with reason NONE or BACKUP_CHECK_NEEDED; ignored, skipped or
        // failed rows stay. It then clears waiting photo backup tasks, forwarding keepErrorTasks.
        getImageTableBox().query(
            type1Condition.withNotSyncReason(
                NotSyncReason.NONE,
                NotSyncReason.BACKUP_CHECK_NEEDED
            )
        ).build().remove()
        uploadObjectBoxHelper.clearAllWaitingPhotoBackupTasks(keepErrorTasks)
    }

    private fun clearAllType1ByPath(paths: Collection<String>) {
        // Removes every type1 row on the given paths regardless of reason, querying 100 paths at a
        // time.
        paths.chunked(100).map { chunkedPath ->
            val vertical = ImageTable_.localPath.oneOf(chunkedPath.toTypedArray())
            getImageTableBox().query(type1Condition.and(vertical)).build().find()
        }.flatten().also {
            getImageTableBox().remove(it)
        }
    }

    fun clearLocalDataWhenUserBackupNew(paths: Collection<String>) = clearAllType1ByPath(paths)

    fun clearLocalDataWhenUserBackupAll(paths: Collection<String>) {
        // Also strips local data from type2 rows on these paths and resets their reason to NONE.
        clearAllType1ByPath(paths)

        paths.chunked(100).map { chunkedPath ->
            val vertical = ImageTable_.localPath.oneOf(chunkedPath.toTypedArray())
            getImageTableBox().query(type2Condition.and(vertical)).build().find()
        }.flatten().onEach {
            it.clearLocalData()
            it.notSyncReason = NotSyncReason.NONE
        }.also {
            getImageTableBox().put(it)
        }
    }

    fun hasBackedUpPath(addedPaths: List<String>): Boolean {
        // Returns true when any path has a type2 row, or a type1 row whose reason is one of the
        // hidden reasons.
        return objectBoxHelper.imageTableBox.query(
            ImageTable_.localPath.oneOf(addedPaths.toTypedArray()).and(
                type2Condition.or(
                    type1Condition.and(invisibleNotSyncReasonCondition)
                )
            )
        ).build().findFirst() != null
    }

    private fun checkBackupSpace(
        localItem: ImageTable,
        dbItem: ImageTable,
        syncTarget: ImageTable?
    ): SpaceComparisonResult {
        // Example: a local item with inTeamLib true against a stored false gives isSpaceEqual
        // false. backupWhenChanged is then true only if no owner-matched syncTarget was found.
        val isSpaceEqual = localItem.inTeamLib == dbItem.inTeamLib

        // when spaces differ, only back up if there is no sync target
        val backupWhenChanged = isSpaceEqual || (syncTarget == null)

        return SpaceComparisonResult(isSpaceEqual, backupWhenChanged)
    }
}

/**
 * Timeline rows are those not shared with me, with the requested team flag, and optionally only
 * top picks. They must also match hasRemoteCondition, or, while the watcher is enabled, the
 * visible type1 condition.
 */
fun showOnTimelineCondition(inTeamLib: Boolean, stackSimilar: Boolean = false): QueryCondition<ImageTable> {
    var condition: QueryCondition<ImageTable> = isSharedWithMe.equal(false)
        .and(ImageTable_.inTeamLib.equal(inTeamLib))

    // when stacking similar items, only the top pick is shown
    if (stackSimilar) {
        condition = condition.and(isTopPick.equal(true))
    }

    // The watcher setting is read on every call, so a built condition reflects the setting at
    // build time only.
    condition = if (SyMediaWatcher.getSettings().isWatcherEnabled) {
        condition.and(hasRemoteCondition.or(getVisibleType1Condition()))
    } else {
        condition.and(hasRemoteCondition)
    }

    return condition
}

val backupCheckNeededCondition: QueryCondition<ImageTable> get() =
    getNegativeItemIdCondition().withNotSyncReason(NotSyncReason.BACKUP_CHECK_NEEDED)

val hasRemoteCondition: QueryCondition<ImageTable> get() {
    return getPositiveItemIdCondition()
}

private fun getVisibleType1Condition(): QueryCondition<ImageTable> {
    // Visible type1 rows need parentFolderSynced set and one of the six reasons listed in
    // getVisibleNotSyncReasonCondition.
    return parentFolderSynced.equal(true)
        .and(getVisibleNotSyncReasonCondition())
        .and(type1Condition)
}

val type1Condition: QueryCondition<ImageTable> get() {
    // Combines getNegativeItemIdCondition with a mediaStoreId that is neither 0 nor null.
    return getNegativeItemIdCondition()
        .and(mediaStoreId.notEqual(0))
        .and(mediaStoreId.notNull())
}

private fun getVisibleNotSyncReasonCondition(): QueryCondition<ImageTable> {
    // All six comparisons are case-insensitive against each reason's stringValue.
    return notSyncReason.equal(NotSyncReason.NONE.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        .or(notSyncReason.equal(NotSyncReason.BACKUP_CHECK_NEEDED.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.BACKING_UP_DUPLICATE.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.BACKING_UP_DUPLICATE_CLEARED.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.BACKING_UP_FAIL.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.BACKING_UP_FAIL_CLEARED.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
}

/*
 * Matches items whose NotSyncReason keeps them hidden.
 */
internal val invisibleNotSyncReasonCondition: QueryCondition<ImageTable> get() {
    // Used by hasBackedUpPath together with type1Condition.
    return notSyncReason.equal(NotSyncReason.REMOTE_DELETED.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        .or(notSyncReason.equal(NotSyncReason.USER_IGNORED.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.ROTATE_NOT_APPLY_TO_LOCAL.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.BACKED_UP_BEFORE_VERSION_2_0.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.BACKED_UP_BEFORE_LOGOUT.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.USER_SKIP_BACKUP.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
}

val type2Condition: QueryCondition<ImageTable> get() {
    // Rows with an itemId in the positive range and a mediaStoreId that is neither 0 nor null.
    return getPositiveItemIdCondition()
        .and(mediaStoreId.notEqual(0))
        .and(mediaStoreId.notNull())
}

val type3Condition: QueryCondition<ImageTable> get() {
    // Rows with an itemId in the positive range and a mediaStoreId of 0 or null.
    return getPositiveItemIdCondition()
        .and(mediaStoreId.equal(0).or(mediaStoreId.isNull()))
}

private fun getNegativeItemIdCondition(): PropertyQueryCondition<ImageTable> = itemId.greater(Long.MAX_VALUE)

/**
 * Matches itemId between 0 and Long.MAX_VALUE.
 */
private fun getPositiveItemIdCondition(): PropertyQueryCondition<ImageTable> = itemId.between(0, Long.MAX_VALUE)

fun withNotSyncReason(vararg reasons: NotSyncReason, ): QueryCondition<ImageTable> {
    // Standalone form that matches the given reasons only, without combining them with another
    // condition.
    return notSyncReason.oneOf(
        reasons.map { it.stringValue }.toTypedArray(),
        QueryBuilder.StringOrder.CASE_INSENSITIVE,
    )
}

fun QueryCondition<ImageTable>.withNotSyncReason(vararg reasons: NotSyncReason): QueryCondition<ImageTable> =
    notSyncReason.oneOf(
        reasons.map { it.stringValue }.toTypedArray(),
        QueryBuilder.StringOrder.CASE_INSENSITIVE,
    ).and(this)

fun QueryCondition<ImageTable>.withoutNotSyncReason(vararg exclusive: NotSyncReason): QueryCondition<ImageTable> =
    notSyncReason.oneOf(
        NotSyncReason.entries.filter { it !in exclusive }
            .map { it.stringValue }.toTypedArray(),
        QueryBuilder.StringOrder.CASE_INSENSITIVE,
    ).and(this)
