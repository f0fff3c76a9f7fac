package com.zalvono.projectkailash.photobackup

import android.content.ContentUris
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.database.BoxStoreHelper
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_
import com.zalvono.projectkailash.datasource.database.entity.LocalImageUriTable
import com.zalvono.projectkailash.datasource.database.entity.LocalImageUriTable_
import com.zalvono.projectkailash.datasource.device.type1Condition
import com.zalvono.projectkailash.photobackup.entity.BackupRecordTable
import com.zalvono.projectkailash.photobackup.entity.BackupRecordTable_
import com.zalvono.projectkailash.photobackup.entity.SkippedFilesTable
import com.zalvono.projectkailash.photobackup.entity.SkippedFilesTable_
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceManager
import com.zalvono.projectkailash.upload.datasource.MediaDatabaseHelper
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper
import com.zalvono.projectkailash.upload.datasource.UploadStatus
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.symediauploader.core.UploadFailReason
import io.objectbox.query.QueryBuilder
import javax.inject.Inject
import javax.inject.Named

class PBObjectBoxHelper @Inject constructor(
    @Named("Photo_Backup.db") private val pbBoxStoreHelper: BoxStoreHelper,
    private val objectBoxHelper: ObjectBoxHelper,
    private val uploadObjectBoxHelper: UploadObjectBoxHelper,
    private val mediaDatabaseHelper: MediaDatabaseHelper,
    private val preferenceManager: PreferenceManager,
    private val photoBackupConfig: PhotoBackupConfig
) {
    /**
     * These getters call boxFor on every access rather than caching the box.
     */
    val backupRecordTableBox
        get() = pbBoxStoreHelper.boxStore.boxFor(BackupRecordTable::class.java)
    private val skippedFilesTableBox
        get() = pbBoxStoreHelper.boxStore.boxFor(SkippedFilesTable::class.java)
    private val localImageUriTableBox
        get() = objectBoxHelper.localImageUriTableBox

    private fun isBackupToTeamSpace(): Boolean = photoBackupConfig.backupDestinationSpace.isTeamSpace

    /**
     * Team space backups always use owner 0. A user id of 0 or less yields null.
     */
    fun getBackupOwnerId(): Long? {
        return when {
            isBackupToTeamSpace() -> 0
            preferenceManager.userInfoId > 0 -> preferenceManager.userInfoId
            else -> null
        }
    }

    fun getBackupRule(): PBChooseSourceManager.BackupRule {
        return photoBackupConfig.lastBackupRule
    }

    fun insertBackupRecord(record: BackupRecordTable) {
        backupRecordTableBox.put(record)
    }

    /**
     * Records are found by path when one is given, otherwise by the MediaStore id of the uri.
     */
    fun markPhotoDeleted(uri: Uri, isDeleted: Boolean, path: String? = null) {
        val condition = if (path != null) {
            BackupRecordTable_.path.equal(path, QueryBuilder.StringOrder.CASE_SENSITIVE)
        } else {
            BackupRecordTable_.dbId.equal(ContentUris.parseId(uri))
        }
        val records = backupRecordTableBox.query(condition).build().find()
        records.forEach { it.hadBeenCleaned = isDeleted }
        backupRecordTableBox.put(records)
    }

    /**
     * A null migratedToGen2 counts as pending, the same as false.
     */
    fun needMigrateBackupRecords(): List<BackupRecordTable> {
        return backupRecordTableBox.query(
            BackupRecordTable_.migratedToGen2.equal(false).or(
                BackupRecordTable_.migratedToGen2.isNull()
            )
        ).build().find()
    }

    fun needMigrateSkippedFiles(): List<SkippedFilesTable> {
        return skippedFilesTableBox.query(
            SkippedFilesTable_.migratedToGen2.equal(false).or(
                SkippedFilesTable_.migratedToGen2.isNull()
            )
        ).build().find()
    }

    fun needMigrateLocalMapping(): List<LocalImageUriTable> {
        return localImageUriTableBox.query(
            LocalImageUriTable_.migratedToGen2.equal(false).or(
                LocalImageUriTable_.migratedToGen2.isNull()
            )
        ).build().find()
    }

    /**
     * The finally block flags and counts every item, even one that threw. A failing record is
     * therefore never retried, and the counter rises by exactly the list size.
     */
    fun migrateOldBackupTable(
        needMigrateItems: List<BackupRecordTable>,
        ownerUserId: Long?,
        counter: MutableLiveData<Int>
    ) {
        SyLog.d("Migrating backup record: ${needMigrateItems.size}")
        needMigrateItems.forEach {
            var doMigrate = false
            try {
                // Only uploaded records that have not been cleaned produce an ImageTable row. The
                // rest are only logged.
                if (it.uploaded && !it.hadBeenCleaned) {
                    val foundIt = objectBoxHelper.imageTableBox.
                        query(ImageTable_.mediaStoreId.equal(it.dbId)).build().findFirst()
                    // An existing row's owner takes precedence over the passed ownerUserId.
                    val finalOwnerId = foundIt?.ownerUserId ?: ownerUserId
                    // Rows marked BACKUP_CHECK_NEEDED, as migrateOldLocalMapping sets them, are
                    // left untouched.
                    if (foundIt == null || foundIt.notSyncReason != ImageTable.NotSyncReason.BACKUP_CHECK_NEEDED) {
                        val migratedItem = ImageTable.fromMigrateItem(it, isBackupToTeamSpace(), finalOwnerId)
                        objectBoxHelper.imageTableBox.put(migratedItem)
                        doMigrate = true
                    }
                    SyLog.d("Migrating ${it.dbId}, uploaded = ${it.uploaded}, dbItem = ${foundIt?.notSyncReason?.name}, doMigrate = $doMigrate")
                }
                if (!doMigrate) {
                    SyLog.d("Migrating ${it.dbId}, uploaded = false")
                }
            } catch (ex: Exception){
                // skip the migrate
            } finally {
                it.migratedToGen2 = true
                backupRecordTableBox.put(it)
                increase(counter)
            }
        }
    }

    /**
     * This maps each parent folder, with a trailing slash, to its newest modifiedTime. For
     * example, "/a/b/1.jpg" at 5 and "/a/b/2.jpg" at 9 give {"/a/b/": 9}. The map is empty when
     * the rule is all.
     */
    fun migrateBackupRule(): Map<String, Long> {
        val resultMap = HashMap<String, Long>()
        SyLog.d("Backup rule is ${getBackupRule().name}, continue = ${!getBackupRule().isAll}")
        if (!getBackupRule().isAll) {
            backupRecordTableBox.query().build().find().forEach {
                try {
                    // A path without "/" keeps its whole value, so "x.jpg" becomes "x.jpg/".
                    val truncatedPath = "${it.path.substringBeforeLast("/")}/"
                    // The -1 default lets the first file of a folder with mtime 0 or more set the
                    // entry.
                    val mTime = resultMap[truncatedPath] ?: -1L
                    if (it.modifiedTime > mTime) {
                        resultMap[truncatedPath] = it.modifiedTime
                        SyLog.d("Update mtime = ${it.modifiedTime} for $truncatedPath which full path = ${it.path}")
                    }
                } catch (ex: Exception) {
                    // skip
                }
            }
        }
        return resultMap
    }

    /**
     * As with backup records, every item is flagged and counted in finally, even on failure.
     */
    fun migrateOldSkipFiles(
        needMigrateItems: List<SkippedFilesTable>,
        ownerUserId: Long?,
        counter: MutableLiveData<Int>
    ) {
        needMigrateItems.forEach {
            try {
                val foundIt = objectBoxHelper.imageTableBox.
                    query(ImageTable_.localUri.equal(it.uri)).build().findFirst()
                val finalOwnerId = foundIt?.ownerUserId ?: ownerUserId
                if (foundIt == null || foundIt.notSyncReason != ImageTable.NotSyncReason.BACKUP_CHECK_NEEDED) {
                    val migratedItem = ImageTable.fromMediaStoreItem(
                        mediaDatabaseHelper.getMediaStoreItem(Uri.parse(it.uri)),
                        isBackupToTeamSpace(),
                        finalOwnerId,
                        false
                    )
                    // When no ImageTable can be built from the media store item, no skip entry is
                    // written, but the item is still flagged.
                    if (migratedItem != null) {
                        migratedItem.notSyncReason = ImageTable.NotSyncReason.BACKED_UP_BEFORE_VERSION_2_0
                        objectBoxHelper.imageTableBox.put(migratedItem)
                        insertGen2SkipFile(
                            migratedItem,
                            if (it.type == 0)
                                UploadFailReason.FILE_FORMAT_UNSUPPORTED
                            else
                                UploadFailReason.FILE_CORRUPTED
                        )
                    }
                }
            } catch (ex: Exception){
                // skip the migrate
            } finally {
                it.migratedToGen2 = true
                skippedFilesTableBox.put(it)
                increase(counter)
            }
        }
    }

    fun migrateOldLocalMapping(
        needMigrateItems: List<LocalImageUriTable>,
        counter: MutableLiveData<Int>
    ) {
        SyLog.d("Migrating local mapping: ${needMigrateItems.size}")
        needMigrateItems.forEach {
            try {
                val foundIt = objectBoxHelper.imageTableBox.
                    query(ImageTable_.itemId.equal(it.itemId)).build().findFirst()
                SyLog.d("Migrating ${it.itemId}, ${it.localUri} to ${foundIt?.itemId}, ${foundIt?.localUri}")
                if (foundIt != null) {
                    // The local thumbMtime is divided by 1000 with integer division before
                    // comparing. For example, 1500999 becomes 1500. A mismatch forces a backup
                    // check, and a match marks the file as not needing re-upload.
                    if (foundIt.thumbMtime != it.thumbMtime/1000) {
                        // parseId throws if the URI does not end in a numeric id. The item is then
                        // skipped but still flagged.
                        foundIt.mediaStoreId = ContentUris.parseId(Uri.parse(it.localUri))
                        foundIt.localUri = it.localUri
                        foundIt.thumbMtime = it.thumbMtime
                        // The -1 values clear the stored sizes and mtime ahead of the backup
                        // check.
                        foundIt.fileSize = -1
                        foundIt.mediaStoreFileSize = -1
                        foundIt.mTime = -1
                        foundIt.notSyncReason = ImageTable.NotSyncReason.BACKUP_CHECK_NEEDED
                        SyLog.d("Mark ${it.itemId} as type 2 and do backup check")
                        objectBoxHelper.imageTableBox.put(foundIt)
                    }
                    else {
                        foundIt.mediaStoreId = ContentUris.parseId(Uri.parse(it.localUri))
                        foundIt.localUri = it.localUri
                        foundIt.thumbMtime = it.thumbMtime
                        foundIt.notSyncReason = ImageTable.NotSyncReason.BACKED_UP_BEFORE_VERSION_2_0
                        foundIt.thumbVersion = 1
                        SyLog.d("Mark ${it.itemId} as type 2 and skip re-upload next time")
                        objectBoxHelper.imageTableBox.put(foundIt)
                    }
                    // Remove the duplicated local uri
                    objectBoxHelper.imageTableBox.query(
                        ImageTable_.mediaStoreId.equal(foundIt.mediaStoreId)
                            .and(ImageTable_.inTeamLib.equal(foundIt.inTeamLib))
                            .and(type1Condition)
                    ).build().remove()
                }
            } catch (ex: Exception){
                // skip the migrate
            } finally {
                it.migratedToGen2 = true
                localImageUriTableBox.put(it)
                increase(counter)
            }
        }
    }

    fun migrateLegacyStandardUpload() {
        uploadObjectBoxHelper.migrateLegacyStandardUpload()
    }

    /**
     * Nothing is queued when the parsed URI or localPath is null. Otherwise the entry is stored
     * directly in ERROR status with the given reason.
     */
    private fun insertGen2SkipFile(imageTable: ImageTable, failReason: UploadFailReason) {
        val localUri = Uri.parse(imageTable.localUri)
        val localPath = imageTable.localPath
        if (localUri != null && localPath != null) {
            UploadQueueTable.Builder.backupBuilder()
                .setBackupSource(localUri, localPath)
                .toTeamLib(photoBackupConfig.backupDestinationSpace.isTeamSpace)
                .isVideo(imageTable.type.isVideo())
                .fileSize(imageTable.getDisplayFileSize())
                .buildBasicItem()
                .apply {
                    fileName = imageTable.fileName
                    takenTime = imageTable.time
                    status = UploadStatus.ERROR
                    this.failReason = failReason
                    uploadObjectBoxHelper.addAll(listOf(this))
                }
        }
    }

    /**
     * If the counter holds no value, null is posted, so the counter must be seeded for counting to
     * work.
     */
    private fun increase(counter: MutableLiveData<Int>) {
        counter.postValue(counter.value?.let { it + 1 })
    }
}
