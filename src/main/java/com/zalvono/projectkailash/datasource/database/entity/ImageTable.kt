/*
 * Stores one photo or video row in ObjectBox that can describe a device copy (hasLocal), a server
 * copy (hasRemote), or both, with isType1/2/3 naming those three cases. Rows come from server
 * value objects through fromImageObjectVo, from MediaStore scans through fromMediaStoreItem, or
 * from old backup records through fromMigrateItem. The fill and clear methods move the local or
 * remote half of one row onto another so that matching rows can be merged or split. Device-only
 * rows get a zero or negative pseudo item id, which keeps hasRemote false until a server id is
 * copied in. NotSyncReason records backup state and decides timeline visibility and backup
 * eligibility.
 */
package com.zalvono.projectkailash.datasource.database.entity

import io.objectbox.BoxStore
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.freeupspace.IFreeUpPreviewItem
import com.zalvono.projectkailash.photobackup.entity.BackupRecordTable
import com.zalvono.projectkailash.upload.MediaStoreItem
import com.zalvono.projectkailash.util.AbiUtil
import io.objectbox.Box
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import java.util.TimeZone

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * behind the ImageTable() calls in this file.
 */
@Entity
data class ImageTable(
    var itemId: Long = 0,
    var mediaStoreId: Long = 0,
    @Index var inTeamLib: Boolean = false,
    var isSharedWithMe: Boolean = false,
    var type: ImageType = ImageType.PHOTO,
    @Index var time: Long = 0,
    var fileName: String = "",
    var fileSize: Long = 0L,
    var mediaStoreFileSize: Long = 0L,
    var storagePlace: String = "",
    var indexedTime: Long = 0,
    @Index var ownerUserId: Long? = 0L,
    var liveType: LiveType = LiveType.PHOTO,
    var description: String = "",
    var orientation: Int = 1,
    var orientationOriginal: Int = 1,
    var geocodingId: Int = -1,
    @Deprecated("Use thumbVersion for mapping check instead.")
    var thumbMtime: Long = Long.MIN_VALUE, // since we have thumbVersion, we won't use thumbMtime for mapping check
    var thumbVersion: Int = 1,
    var folder: String? = null,
    var rating: Int = 0,
    var duration: Long = 0L,
    var camera: String? = null,
    var focalLength: String? = null,
    var iso: String? = null,
    var exposureTime: String? = null,
    var aperture: String? = null,
    var lens: String? = null,
    var width: Long = 0,
    var height: Long = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var xlStatus: String? = "",
    var mStatus: String? = "",
    var smStatus: String? = "",
    var cacheKey: String? = "",
    var thumbUnitId: Long = 0L,
    var localUri: String? = null,
    var localPath: String? = null,
    var localVersionKey: Long = 0L,
    @Index var mTime: Long? = 0L, // mTime = MediaStoreItem.mDate
    @Index var notSyncReason: NotSyncReason = NotSyncReason.NONE,
    var parentFolderSynced: Boolean = false,
    @Index var duplicateHash: String? = null,
    var isScreenShot: Boolean = false,
    var isFrontCamera: Boolean = false,
    var duplicateId: Long = 0L,
    var isTopPick: Boolean = true
) : IFreeUpPreviewItem {
    // Only the target id is handled here: fillSimilarData copies it from another row without
    // loading the SimilarTable.
    lateinit var similarGroup: ToOne<SimilarTable>

    // Filled from the ImagePeopleRelationTable rows whose "image" relation points at this row.
    // setFromImageObjectVo rebuilds it when the server sends a person list.
    @Backlink(to = "image")
    lateinit var peopleRelation: ToMany<ImagePeopleRelationTable>

    // Filled from TagTable rows whose "images" relation contains this row.
    @Backlink(to = "images")
    lateinit var tags: ToMany<TagTable>

    // What ObjectBox's build-time transformer adds: the store the cursor attaches, and the relations
    // set up at construction.
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    // Runs on every construction, copy() included, so each instance gets its own relation objects
    // bound to the ImageTable_ property metadata.
    init {
        similarGroup = ToOne(this, ImageTable_.similarGroup)
        peopleRelation = ToMany(this, ImageTable_.peopleRelation)
        tags = ToMany(this, ImageTable_.tags)
    }

    // Transient, so it is never persisted and always starts empty after a load or a copy().
    @Transient
    var people: List<PersonTable> = mutableListOf()

    // Long arithmetic, so 4000 x 3000 gives 12000000 without Int overflow.
    fun getPixel() = height * width

    fun isVideo() = type.isVideo()

    // A LIVE type counts only when liveType is VIDEO or LIVE; a MOTION_PHOTO counts whatever its
    // liveType.
    fun isLiveOrMotion() = (type == ImageType.LIVE && liveType.isLive()) || type == ImageType.MOTION_PHOTO

    // A null or empty uri both mean there is no device copy.
    val hasLocal: Boolean
        get() = localUri?.isNotEmpty() == true

    // Server ids are positive. Pseudo ids from toPseudoItemId are zero or negative for
    // non-negative source ids, so those rows read as not remote.
    val hasRemote: Boolean
        get() = itemId > 0

    // Prefers the server size. For example, fileSize 0 and mediaStoreFileSize 2048 gives 2048.
    fun getDisplayFileSize(): Long {
        return fileSize.takeIf { it > 0 } ?: mediaStoreFileSize
    }

    // The reverse preference: the MediaStore size wins when it is positive, otherwise the server
    // size is used.
    val originalFileSize: Long get() {
        return mediaStoreFileSize.takeIf { it > 0 } ?: fileSize
    }

    // Device only. A row with neither copy returns false from all three type checks.
    fun isType1() = hasLocal && !hasRemote

    fun isType2() = hasLocal && hasRemote

    fun isType3() = !hasLocal && hasRemote

    val canDisplayTimeline: Boolean
        get() = notSyncReason.canDisplayTimeline

    val backupCheckNeeded: Boolean
        get() = notSyncReason.backupCheckNeeded

    val isMigrated get() = notSyncReason.isMigrated

    val canBackupAfterModified: Boolean
        get() = notSyncReason.canBackupAfterModified

    // Overwrites the remote fields only; the local uri, path and MediaStore fields keep their
    // values. Each nested part of imageTableAdditional is applied only when present, so a missing
    // part leaves the previous values in place.
    fun setFromImageObjectVo(image: ImageObjectVo, inTeamLib: Boolean, isSharedWithMe: Boolean) {
        this.itemId = image.itemId
        this.inTeamLib = inTeamLib
        this.isSharedWithMe = isSharedWithMe
        type = ImageType.fromString(image.type)
        time = image.time
        fileName = image.fileName.orEmpty()
        fileSize = image.fileSize
        storagePlace = image.storagePlace.orEmpty()
        indexedTime = image.indexedTime
        ownerUserId = image.ownerUserId
        liveType = LiveType.fromString(image.liveType)
        image.imageTableAdditional?.let {
            description = it.description.orEmpty()
            orientation = it.orientation
            // A null value becomes 0 here, even though the constructor default is 1.
            orientationOriginal = it.orientationOriginal ?: 0
            geocodingId = it.geocodingId
            thumbMtime = it.thumbMtime
            folder = it.folder
            it.videoMeta?.let { videoMeta ->
                duration = videoMeta.duration
            }
            it.exif?.let { exif ->
                camera = exif.camera
                focalLength = exif.focalLength
                iso = exif.iso
                exposureTime = exif.exposureTime
                aperture = exif.aperture
                lens = exif.lens
            }
            it.resolution?.let { resolution ->
                width = resolution.width.toLong()
                height = resolution.height.toLong()
            }
            it.gps?.let { gps ->
                latitude = gps.latitude
                longitude = gps.longitude
            }
            it.thumbnailStatus?.let { thumbnailStatus ->
                smStatus = thumbnailStatus.smStatus
                xlStatus = thumbnailStatus.xlStatus
                mStatus = thumbnailStatus.mStatus
                cacheKey = thumbnailStatus.cacheKey
                thumbUnitId = thumbnailStatus.thumbUnitId
            }
            // A non-null list replaces every person relation, and an empty list clears them. A
            // null list leaves the existing relations untouched.
            it.person?.let { smartCategories ->
                peopleRelation.clear()
                peopleRelation.addAll(smartCategories.map { smartCategory ->
                    ImagePeopleRelationTable.fromSmartCategory(smartCategory, inTeamLib)
                })
            }
            // Same replace rule as people: only a non-null tag list replaces the current tags.
            it.tagList?.let { tags ->
                this.tags.clear()
                this.tags.addAll(tags.map { t -> TagTable(t.id, t.name.orEmpty()) })
            }
            it.rating?.let {
                rating = it
            }
            it.thumbVersion?.let {
                thumbVersion = it
            }
            // Applied only when non-null, so a server reply without a hash keeps a hash already
            // known locally.
            it.duplicateHash?.let {
                duplicateHash = it
            }
        }
    }

    // Fills the local side from a MediaStore scan. The row gets a pseudo item id, so it is
    // device-only until remote data is merged into it.
    fun setFromMediaStoreItem(item: MediaStoreItem, backupToTeamSpace: Boolean, currentUserId: Long?, backupCheck: Boolean) {
        // For example, id 5 gives -5 for the personal library, and -(5 or 2^62) =
        // -4611686018427387909 for the team library.
        itemId = item.id.toPseudoItemId(backupToTeamSpace)
        mediaStoreId = item.id
        inTeamLib = backupToTeamSpace
        // Team-space rows always get owner 0. A null current user leaves the owner null.
        ownerUserId = currentUserId?.toOwnerUserId(backupToTeamSpace)
        isSharedWithMe = false
        // A null duration is the only signal for a photo, and the same test sets liveType below.
        type = if (item.duration == null) ImageType.PHOTO else ImageType.VIDEO
        val takeDate = item.takeDate ?: 0L
        val mDate = item.mDate ?: 0L
        // Prefer the date taken, fall back to the modified date; both shifted to the system time zone
        time = if (takeDate > 0) {
            // takeDate is in milliseconds, so it is divided down to seconds and the zone offset at
            // that instant is added. For example, 1700000000000 ms in a +8h zone gives 1700000000
            // + 28800.
            takeDate / 1000 + TimeZone.getDefault().getOffset(takeDate) / 1000
        } else {
            // mDate is already in seconds, so it is multiplied by 1000 only to look up the offset.
            // If both dates are 0, time becomes just the zone offset at epoch.
            TimeZone.getDefault().getOffset(mDate * 1000) / 1000 + mDate
        }
        mTime = mDate
        fileName = item.fileName
        fileSize = item.fileSize
        mediaStoreFileSize = item.fileSize
        localUri = item.uri
        localPath = item.syPath
        localVersionKey = item.localVersionKey ?: 0L
        liveType = if (item.duration == null) LiveType.PHOTO else LiveType.VIDEO
        duration = item.duration ?: 0L
        iso = item.iso?.toString()
        exposureTime = item.exposureTime
        aperture = item.fNumber
        width = item.width
        height = item.height
        // When false, notSyncReason keeps its current value, which is NONE on a fresh instance.
        if (backupCheck) {
            notSyncReason = NotSyncReason.BACKUP_CHECK_NEEDED
        }
    }

    // Copies the device-side state from another row. The hash is taken only if this row has none,
    // and thumbVersion only while it is still at or below the default 1, so newer server values
    // survive.
    fun fillOriginalLocalData(referenced: ImageTable) {
        mTime = referenced.mTime
        mediaStoreId = referenced.mediaStoreId
        notSyncReason = referenced.notSyncReason
        parentFolderSynced = referenced.parentFolderSynced
        localUri = referenced.localUri
        localPath = referenced.localPath
        mediaStoreFileSize = referenced.mediaStoreFileSize
        localVersionKey = referenced.localVersionKey
        if (duplicateHash == null) {
            duplicateHash = referenced.duplicateHash
        }
        if (thumbVersion <= 1) {
            thumbVersion = referenced.thumbVersion
        }
        isScreenShot = referenced.isScreenShot
        isFrontCamera = referenced.isFrontCamera
    }

    // Copies the server-side state. Local fields and the space fields (ownerUserId, inTeamLib) are
    // left alone; copySpaceInfo covers the space fields.
    fun fillOriginalRemoteData(referenced: ImageTable) {
        itemId = referenced.itemId
        fileName = referenced.fileName
        fileSize = referenced.fileSize
        storagePlace = referenced.storagePlace
        indexedTime = referenced.indexedTime
        liveType = referenced.liveType
        orientation = referenced.orientation
        orientationOriginal = referenced.orientationOriginal
        geocodingId = referenced.geocodingId
        thumbMtime = referenced.thumbMtime
        thumbVersion = referenced.thumbVersion
        folder = referenced.folder
        rating = referenced.rating
        width = referenced.width
        height = referenced.height
        // fillMetadata also overwrites duplicateHash, isScreenShot and isFrontCamera
        // unconditionally.
        fillMetadata(referenced)
        xlStatus = referenced.xlStatus
        mStatus = referenced.mStatus
        smStatus = referenced.smStatus
        cacheKey = referenced.cacheKey
        thumbUnitId = referenced.thumbUnitId
        fillSimilarData(referenced)
    }

    fun fillSimilarData(referenced: ImageTable) {
        // This copies the referenced target id into this row's own relation object.
        similarGroup.targetId = referenced.similarGroup.targetId
        isTopPick = referenced.isTopPick
    }

    fun clearLocalData() {
        // Only a row with both copies is cleared. It then has a null localUri and becomes type 3.
        // Device-only rows are kept as they are, because clearing them would leave a row with
        // neither copy.
        if (!isType2()) return
        mTime = 0
        mediaStoreId = 0
        localUri = null
        localPath = null
        notSyncReason = NotSyncReason.NONE
        parentFolderSynced = false
        localVersionKey = 0
    }

    fun copySpaceInfo(referenced: ImageTable) {
        itemId = referenced.itemId
        ownerUserId = referenced.ownerUserId
        inTeamLib = referenced.inTeamLib
    }

    // Unlike fillOriginalLocalData, this replaces duplicateHash even when this row already has
    // one, including with null.
    fun fillMetadata(referenced: ImageTable) {
        time = referenced.time
        description = referenced.description
        camera = referenced.camera
        focalLength = referenced.focalLength
        iso = referenced.iso
        exposureTime = referenced.exposureTime
        aperture = referenced.aperture
        latitude = referenced.latitude
        longitude = referenced.longitude
        lens = referenced.lens
        type = referenced.type
        duration= referenced.duration
        isScreenShot = referenced.isScreenShot
        isFrontCamera = referenced.isFrontCamera
        duplicateHash = referenced.duplicateHash
    }

    // Only JPG, PNG and CR2 can rotate thumbnail automatically
    fun allowToLinkDownloadItem(): Boolean {
        // Server-only rows qualify. Their extension is lowercased, so "IMG.JPG" matches "jpg", and
        // a name without a dot is compared whole. Any server-only row with thumbVersion 1 also
        // qualifies, whatever its extension.
        return !hasLocal &&
            (EXT_SERVER_SUPPORT_ROTATE_THUMB.contains(fileName.substringAfterLast('.').lowercase()) || thumbVersion == 1)
    }

    // stringValue is the text that fromString matches against.
    enum class ImageType(val stringValue: String) {
        PHOTO("photo"),
        VIDEO("video"),
        PHOTO360("photo360"),
        VIDEO360("video360"),
        BURST("burst"),
        LIVE("live"),
        MOTION_PHOTO("motion_photo"),
        PANORAMA("panorama");

        companion object {
            /**
             * Unknown or null text falls back to PHOTO.
             */
            fun fromString(stringValue: String?): ImageType = when (stringValue) {
                VIDEO.stringValue -> VIDEO
                PHOTO360.stringValue -> PHOTO360
                VIDEO360.stringValue -> VIDEO360
                BURST.stringValue -> BURST
                LIVE.stringValue -> LIVE
                MOTION_PHOTO.stringValue -> MOTION_PHOTO
                PANORAMA.stringValue -> PANORAMA
                else -> PHOTO
            }
        }

        /**
         * A 360 photo counts as traditional only when AbiUtil reports no Google VR support.
         */
        fun isTraditionalPhoto() = this == PHOTO || (this == PHOTO360 && !AbiUtil.supportsGoogleVR())

        fun isTraditionalVideo() = this == VIDEO || (this == VIDEO360 && !AbiUtil.supportsGoogleVR())

        /**
         * LIVE and MOTION_PHOTO are not videos here, even though they may carry motion.
         */
        fun isVideo() = this == VIDEO || this == VIDEO360

        fun is360() = this == PHOTO360 || this == VIDEO360
    }

    enum class LiveType(val stringValue: String) {
        PHOTO("photo"),
        VIDEO("video"),
        LIVE("live");

        companion object {
            fun fromString(stringValue: String?): LiveType = when (stringValue) {
                VIDEO.stringValue -> VIDEO
                LIVE.stringValue -> LIVE
                else -> PHOTO
            }
        }

        /**
         * Used by isLiveOrMotion to decide whether a LIVE item actually has motion.
         */
        fun isLive() = this == VIDEO || this == LIVE
    }

    enum class NotSyncReason(val stringValue: String) {
        NONE("none"),
        BACKUP_CHECK_NEEDED("reason_backup_check_needed"),
        BACKING_UP_FAIL_CLEARED("reason_backing_up_fail_cleared"),
        BACKING_UP_DUPLICATE("reason_backing_up_duplicate"),
        BACKING_UP_DUPLICATE_CLEARED("reason_backing_up_duplicate_cleared"),
        BACKING_UP_FAIL("reason_backing_up_fail"),
        REMOTE_DELETED("reason_remote_deleted"),
        USER_IGNORED("reason_user_ignored"),
        ROTATE_NOT_APPLY_TO_LOCAL("reason_rotate_not_apply_to_local"),
        BACKED_UP_BEFORE_VERSION_2_0("reason_backed_up_under_version_2_0"),
        BACKED_UP_BEFORE_LOGOUT("reason_backed_up_before_logout"),
        USER_SKIP_BACKUP("reason_user_skip_backup");

        companion object {
            /**
             * Compares against stringValue, so unknown or null text becomes NONE.
             */
            fun fromString(stringValue: String?): NotSyncReason =
                entries.find { it.stringValue == stringValue } ?: NONE
        }

        val isBackupFailed: Boolean
            get() = this == BACKING_UP_FAIL_CLEARED || this == BACKING_UP_FAIL

        val canAddToAlbum: Boolean
            get() = this != BACKING_UP_DUPLICATE && this != BACKING_UP_FAIL

        /**
         * Cleared duplicates, remote deletions, user-ignored or skipped items, migrated and
         * pre-logout rows, and rotate-mismatch rows are hidden from the timeline.
         */
        val canDisplayTimeline: Boolean
            get() = when (this) {
                NONE,
                BACKUP_CHECK_NEEDED,
                BACKING_UP_FAIL_CLEARED,
                BACKING_UP_DUPLICATE,
                BACKING_UP_FAIL,
                -> true
                else -> false
            }

        /**
         * False only for BACKING_UP_FAIL and BACKING_UP_FAIL_CLEARED.
         */
        val canBackupAfterModified: Boolean
            get() = !isBackupFailed

        val backupCheckNeeded: Boolean
            get() = this == BACKUP_CHECK_NEEDED

        val isMigrated: Boolean
            get() = this == BACKED_UP_BEFORE_VERSION_2_0
    }

    companion object {
        /**
         * Compared against the lowercased text after the last dot of fileName.
         */
        private val EXT_SERVER_SUPPORT_ROTATE_THUMB = listOf("jpg", "jpeg", "jpe", "png", "cr2")

        /**
         * The new row is attached to the box before any fields are set, so the relation changes in
         * setFromImageObjectVo are made on a box-attached entity.
         */
        fun fromImageObjectVo(box: Box<ImageTable>, image: ImageObjectVo, inTeamLib: Boolean, isSharedWithMe: Boolean): ImageTable {
            return ImageTable().also {
                box.attach(it)
                it.setFromImageObjectVo(image, inTeamLib, isSharedWithMe)
            }
        }

        /**
         * Creates a new [ImageTable] from a [MediaStoreItem].
         *
         * By default, [ImageTable.mTime] will be set to [MediaStoreItem.mDate],
         * and if [backupCheck] is set to `true`, [ImageTable.notSyncReason] will be set to [ImageTable.NotSyncReason.BACKUP_CHECK_NEEDED].
         */
        fun fromMediaStoreItem(
            item: MediaStoreItem?,
            backupToTeamSpace: Boolean,
            userInfoId: Long?,
            backupCheck: Boolean
        ): ImageTable? {
            // A null MediaStore item yields null instead of a row.
            return item?.let {
                ImageTable().also {
                    it.setFromMediaStoreItem(item, backupToTeamSpace, userInfoId, backupCheck)
                }
            }
        }

        /**
         * Carries only ids, mTime and the md5 as duplicateHash. Without a localUri and with a
         * pseudo id, the row is neither local nor remote, and isMigrated reports true.
         */
        fun fromMigrateItem(
            backupRecord: BackupRecordTable,
            backupToTeamSpace: Boolean,
            userInfoId: Long?
        ): ImageTable {
            val imageTable = ImageTable()
            imageTable.itemId = backupRecord.dbId.toPseudoItemId(backupToTeamSpace)
            imageTable.ownerUserId = userInfoId?.toOwnerUserId(backupToTeamSpace)
            imageTable.mediaStoreId = backupRecord.dbId
            imageTable.inTeamLib = backupToTeamSpace
            imageTable.mTime = backupRecord.modifiedTime
            imageTable.duplicateHash = backupRecord.md5
            imageTable.notSyncReason = NotSyncReason.BACKED_UP_BEFORE_VERSION_2_0
            return imageTable
        }

        /**
         * Returns a device-only row for a source that has a device copy, or null when it has none.
         * The given reason is applied last, replacing the one copied by fillOriginalLocalData.
         */
        fun createType1Item(src: ImageTable, notSyncReason: NotSyncReason): ImageTable? {
            return when {
                // copy() runs the constructor again, so relations are new and empty, similarGroup
                // has no target, and people is reset.
                src.isType1() -> src.copy()
                src.isType2() -> {
                    ImageTable().also {
                        it.fillOriginalLocalData(src)
                        it.fillMetadata(src)
                        // Rebuilding the pseudo id from mediaStoreId drops the server id and keeps
                        // the source's library bit.
                        it.itemId = src.mediaStoreId.toPseudoItemId(src.inTeamLib)
                        it.ownerUserId = src.ownerUserId
                        it.inTeamLib = src.inTeamLib
                    }
                }
                else -> null
            }?.also {
                it.notSyncReason = notSyncReason
            }
        }
    }
}

/**
 * Team-space rows have no personal owner, so their owner is 0 whatever user id is given.
 */
private fun Long.toOwnerUserId(backupToTeamSpace: Boolean) = if (backupToTeamSpace) 0L else this

/**
 * Maps an id to a negative pseudo item id; bit 62 marks items in the team library.
 */
fun Long.toPseudoItemId(inTeamLib: Boolean): Long =
    -1L * if (inTeamLib) (this or (1L shl 62)) else this
