/*
 * Holds one timeline image's metadata, which can describe a local media file, a remote item or
 * both, and answers type, thumbnail and permission questions from those fields. The fields come
 * from an ImageTable row through fromImageTable, or from a Parcel written by writeToParcel. Most
 * predicates build on getExtension, type, liveType and the hasLocal/hasRemote pair. The
 * companion's comparator orders images by a caller-chosen list of sort keys.
 */
package com.zalvono.projectkailash.datasource.item

import android.os.Parcel
import android.os.Parcelable
import com.zalvono.projectkailash.datasource.ImageOwnerHelper
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable.ImageType
import com.zalvono.projectkailash.datasource.database.entity.ImageTable.LiveType
import com.zalvono.projectkailash.datasource.database.entity.ImageTable.NotSyncReason
import com.zalvono.projectkailash.datasource.database.entity.SimilarTable
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewImage
import com.zalvono.projectkailash.util.NaturalOrderComparator
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import kotlin.math.sign

open class TimelineImage(
    var itemId: Long = 0L,
    var inTeamLib: Boolean = false,
    var time: Long = 0,
    var fileName: String? = "",
    var fileSize: Long? = 0,
    var smStatus: String? = null,
    var mStatus: String? = null,
    var xlStatus: String? = null,
    var cacheKey: String? = null,
    var unitId: Long = 0,
    var type: ImageType = ImageType.PHOTO,
    var liveType: LiveType = LiveType.PHOTO,
    var duration: Long? = null,
    var ownerUserId: Long? = -1L,
    var indexedTime: Long = 0L,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var providerUserId: Long? = 0L,
    var rating: Int = 0,
    var orientation: Int = 1,
    var orientationOriginal: Int = 1,
    var mediaStoreId: Long = 0L,
    var localUri: String? = null,
    var localPath: String? = null,
    var localVersionKey: Long? = null,
    var notSyncReason: NotSyncReason = NotSyncReason.NONE,
    var isTopPick: Boolean = true,
    var similarGroup: SimilarTable? = null
) : ITimelineItem, IFolderItem, ISmallThumbHolder, Parcelable, PreviewImage {

    /**
     * Names ISmallThumbHolder explicitly, so that interface's default implementation is the one
     * this class uses.
     */
    override val availableSmallSize: ThumbSize get() = super<ISmallThumbHolder>.availableSmallSize

    /**
     * An item counts as local only when localUri is non-null and non-empty; an empty string counts
     * as no local copy.
     */
    val hasLocal: Boolean
        get() = localUri?.isNotEmpty() == true

    /**
     * Only a positive itemId counts as a remote item, so the default 0 means the image is not on
     * the remote side.
     */
    val hasRemote: Boolean
        get() = itemId > 0L

    /**
     * Returns the text after the last dot, so "trip.final.JPG" gives "JPG"; a name with no dot
     * gives "", and a null fileName gives null.
     */
    fun getExtension(): String? {
        return this.fileName?.substringAfterLast('.', missingDelimiterValue = "")
    }

    /**
     * The first matching branch wins, so the order of checks sets the rank. The result is the key
     * for ITEM_TYPE sorting: 360 video ranks highest, then video, 360 photo, motion photo and live
     * photo, and anything else ranks 0.
     */
    fun getTypePriority(): Int {
        return when {
            type == ImageType.VIDEO360 -> 5
            isVideo() -> 4
            type == ImageType.PHOTO360 -> 3
            isMotionPhoto() -> 2
            isLivePhoto() -> 1
            else -> 0
        }
    }

    /**
     * Each thumbnail-status check parses the stored status string again on every call, using
     * ThumbStat.fromString.
     */
    fun isAmeDefect(): Boolean {
        return ThumbStat.fromString(xlStatus).isAmeDefect()
    }

    fun isXlReady(): Boolean {
        return ThumbStat.fromString(xlStatus).isReady()
    }

    fun isSmAmeDefect(): Boolean {
        return ThumbStat.fromString(smStatus).isAmeDefect()
    }

    override fun isSmReady(): Boolean {
        return ThumbStat.fromString(smStatus).isReady()
    }

    override fun isMReady(): Boolean {
        return ThumbStat.fromString(mStatus).isReady()
    }

    fun isVideo(): Boolean {
        return this@TimelineImage.type.isVideo()
    }

    fun is360(): Boolean {
        return this@TimelineImage.type.is360()
    }

    fun isLiveOrMotion(): Boolean {
        return isLivePhoto() || isMotionPhoto()
    }

    /**
     * A LIVE type alone is not enough; liveType must also report itself as live.
     */
    fun isLivePhoto(): Boolean {
        return this@TimelineImage.type == ImageType.LIVE && this@TimelineImage.liveType.isLive()
    }

    private fun isMotionPhoto(): Boolean {
        return this@TimelineImage.type == ImageType.MOTION_PHOTO
    }

    /**
     * Type1 is local-only, Type2 is both local and remote, and Type3 is remote-only, all from
     * hasLocal and hasRemote.
     */
    fun isType1(): Boolean = hasLocal && !hasRemote

    fun isType2(): Boolean = hasLocal && hasRemote

    fun isType3(): Boolean = !hasLocal && hasRemote

    /**
     * The image counts as rotated whenever the current orientation differs from the value it
     * started with.
     */
    fun isRotated(): Boolean {
        return this@TimelineImage.orientation != this@TimelineImage.orientationOriginal
    }

    fun isGifOrWebp(): Boolean = isExtensionEquals("gif") || isExtensionEquals("webp")

    /**
     * Lists the formats whose metadata can be written in place; canEdit requires this only for
     * local-only items.
     */
    fun isSupportExifWrite(): Boolean {
        return isJpg() || isExtensionEquals("png") || isExtensionEquals("webp")
    }

    private fun isJpg(): Boolean {
        return isExtensionEquals("jpg")
                || isExtensionEquals("jpeg")
                || isExtensionEquals("jpe")
    }

    /**
     * A missing similarGroup counts as 0, so only a group holding at least two images returns
     * true.
     */
    fun isSimilarGroup(): Boolean {
        return (similarGroup?.count ?: 0) > 1
    }

    fun isOwnByMe(helper: ImageOwnerHelper): Boolean = helper.isOwnedByMe(this)

    fun isProvidedByMe(helper: ImageOwnerHelper): Boolean = helper.isProvidedByMe(this)

    fun canDownloadByMe(
        helper: ImageOwnerHelper,
        hasDownloadPermission: Boolean,
    ): Boolean = helper.canDownloadByMe(this, hasDownloadPermission)

    /**
     * For example, a local-only "scan.heic" fails the EXIF check and gets no edit button. A remote
     * "scan.heic" passes, because the EXIF and SDK checks apply only to Type1. The manage
     * permission is checked last, after the type rules.
     */
    fun canEdit(hasManagePermission: Boolean): Boolean {
        val showEditButton = when {
            isVideo() -> false
            is360() -> false
            isGifOrWebp() -> false
            isType1() && !this@TimelineImage.isSupportExifWrite() -> false
            isType1() && !SdkChecker.isSupportMediaUriOp() -> false
            else -> true
        }

        return showEditButton && hasManagePermission
    }

    /**
     * The comparison ignores case, so "PNG" and "png" both match.
     */
    private fun isExtensionEquals(ext: String): Boolean {
        return this@TimelineImage.getExtension()?.equals(ext, ignoreCase = true).isTrue()
    }

    /**
     * Hash and equality use only itemId, so two instances with the same itemId count as the same
     * item even if other fields differ.
     */
    override fun hashCode(): Int {
        return itemId.toInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // TimelineImage.
        if (javaClass != other?.javaClass) return false

        other as TimelineImage

        if (itemId != other.itemId) return false

        return true
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and the two must be changed
     * together. Nullable longs come back as the fallback values written for null, so a null
     * duration returns as 0 and a null ownerUserId returns as -1.
     */
    constructor(parcel: Parcel) : this(
        itemId = parcel.readLong(),
        inTeamLib = parcel.readByte() != 0.toByte(),
        time = parcel.readLong(),
        fileName = parcel.readString(),
        fileSize = parcel.readLong(),
        smStatus = parcel.readString(),
        mStatus = parcel.readString(),
        xlStatus = parcel.readString(),
        cacheKey = parcel.readString(),
        unitId = parcel.readLong(),
        type = ImageType.fromString(parcel.readString()),
        liveType = LiveType.fromString(parcel.readString()),
        duration = parcel.readLong(),
        ownerUserId = parcel.readLong(),
        indexedTime = parcel.readLong(),
        latitude = parcel.readDouble(),
        longitude = parcel.readDouble(),
        providerUserId = parcel.readLong(),
        rating = parcel.readInt(),
        orientation = parcel.readInt(),
        orientationOriginal = parcel.readInt(),
        mediaStoreId = parcel.readLong(),
        localUri = parcel.readString(),
        localPath = parcel.readString(),
        localVersionKey = parcel.readLong(),
        notSyncReason = NotSyncReason.fromString(parcel.readString()),
    )

    /**
     * The order of writes defines the parcel layout that the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(itemId)
        parcel.writeByte(if (inTeamLib) 1 else 0)
        parcel.writeLong(time)
        parcel.writeString(fileName)
        parcel.writeLong(fileSize ?: 0)
        parcel.writeString(smStatus)
        parcel.writeString(mStatus)
        parcel.writeString(xlStatus)
        parcel.writeString(cacheKey)
        parcel.writeLong(unitId)
        // Enums travel as their stringValue and are rebuilt with fromString when read.
        parcel.writeString(type.stringValue)
        parcel.writeString(liveType.stringValue)
        parcel.writeLong(duration ?: 0)
        parcel.writeLong(ownerUserId ?: -1L)
        parcel.writeLong(indexedTime)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeLong(providerUserId ?: 0L)
        parcel.writeInt(rating)
        parcel.writeInt(orientation)
        parcel.writeInt(orientationOriginal)
        parcel.writeLong(mediaStoreId)
        parcel.writeString(localUri)
        parcel.writeString(localPath)
        parcel.writeLong(localVersionKey ?: 0L)
        parcel.writeString(notSyncReason.stringValue)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Builds a comparator that applies the sort keys in order until one of them differs.
        fun getComparator(
            sortByList: List<SortingManager.SortBy>,
            sortDirection: SortingManager.SortDirection,
        ): Comparator<TimelineImage> {
            // Keys are tried in list order, and a key is used only when the two images differ on
            // it. For example, with TAKEN_TIME first and times equal, FILENAME decides.
            return Comparator { image1, image2 ->
                for (sortBy in sortByList) {
                    when (sortBy) {
                        SortingManager.SortBy.TAKEN_TIME -> {
                            if (image2.time != image1.time) {
                                // With time1 = 100, time2 = 300 and a directionFlag of -1, (−200 ×
                                // −1).sign = 1, so image1 sorts after image2. The flag flips the
                                // whole order.
                                return@Comparator ((image1.time - image2.time) * sortDirection.directionFlag).sign
                            }
                        }
                        SortingManager.SortBy.FILENAME -> {
                            if (image2.fileName != image1.fileName) {
                                // Natural order compares embedded numbers as numbers, so "img2"
                                // can sort before "img10".
                                return@Comparator NaturalOrderComparator.compareByNaturalOrder(
                                    image1.fileName,
                                    image2.fileName
                                ) * sortDirection.directionFlag
                            }
                        }
                        SortingManager.SortBy.FILE_SIZE -> {
                            if (image2.fileSize != image1.fileSize) {
                                return@Comparator ((image1.fileSize!! - image2.fileSize!!) * sortDirection.directionFlag).sign
                            }
                        }
                        SortingManager.SortBy.ITEM_TYPE -> {
                            if (image2.getTypePriority() != image1.getTypePriority()) {
                                // For example, a 360 video (5) against a live photo (1) gives 4 ×
                                // directionFlag. The raw difference is returned without taking its
                                // sign.
                                return@Comparator (image1.getTypePriority() - image2.getTypePriority()) * sortDirection.directionFlag
                            }
                        }
                        else -> {}
                    }
                }

                // Reached when every listed key ties, or when the list is empty, so such images
                // compare as equal.
                return@Comparator 0
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineImage> = object : Parcelable.Creator<TimelineImage> {
            override fun createFromParcel(parcel: Parcel): TimelineImage = TimelineImage(parcel)
            override fun newArray(size: Int): Array<TimelineImage?> = arrayOfNulls(size)
        }

        /**
         * providerUserId is not read from the table, so the caller supplies it, and it defaults to
         * 0. unitId comes from thumbUnitId, fileSize from getDisplayFileSize(), and similarGroup
         * from the relation's target.
         */
        fun fromImageTable(
            imageTable: ImageTable,
            providerUserId: Long? = 0L,
        ): TimelineImage = TimelineImage(
            itemId = imageTable.itemId,
            inTeamLib = imageTable.inTeamLib,
            time = imageTable.time,
            fileName = imageTable.fileName,
            fileSize = imageTable.getDisplayFileSize(),
            smStatus = imageTable.smStatus,
            mStatus = imageTable.mStatus,
            xlStatus = imageTable.xlStatus,
            cacheKey = imageTable.cacheKey,
            unitId = imageTable.thumbUnitId,
            type = imageTable.type,
            liveType = imageTable.liveType,
            duration = imageTable.duration,
            ownerUserId = imageTable.ownerUserId,
            indexedTime = imageTable.indexedTime,
            latitude = imageTable.latitude,
            longitude = imageTable.longitude,
            providerUserId = providerUserId,
            rating = imageTable.rating,
            orientation = imageTable.orientation,
            orientationOriginal = imageTable.orientationOriginal,
            mediaStoreId = imageTable.mediaStoreId,
            localUri = imageTable.localUri,
            localPath = imageTable.localPath,
            localVersionKey = imageTable.localVersionKey,
            notSyncReason = imageTable.notSyncReason,
            isTopPick = imageTable.isTopPick,
            similarGroup = imageTable.similarGroup.target,
        )
    }
}
