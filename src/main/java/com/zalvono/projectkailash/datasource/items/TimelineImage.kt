/*
 * Models one timeline photo or video: identity, EXIF and GPS metadata, thumbnail status strings,
 * and checks for ownership and download. The companion object builds instances from network
 * ImageObjectVo records by flattening their optional nested data into defaults. It also builds a
 * comparator that sorts on several keys in turn. Equality and hashing use only itemId, so two
 * instances with different metadata but the same itemId are treated as one item in sets and maps.
 */
package com.zalvono.projectkailash.datasource.items

import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.item.Address
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageTableTags
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo
import java.io.Serializable
import java.text.Collator
import kotlin.math.sign

/**
 * address and person have no defaults, so every constructor call must pass them, even if only as
 * null.
 */
open class TimelineImage(
    var itemId: Long = 0,
    var inTeamLib: Boolean = false, // for team lib
    var time: Long = 0,
    var fileName: String? = "",
    var description: String? = "",
    var width: Int = 0,
    var height: Int = 0,
    var fileSize: Long? = 0,
    var filePath: String? = null,
    var smStatus: String? = null,
    var mStatus: String? = null,
    var xlStatus: String? = null,
    var cacheKey: String? = null,
    var unitId: Long = 0,
    var type: ImageType = ImageType.PHOTO,
    var duration: Long? = null, // for video
    var ownerUserId: Long? = -1,
    var indexedTime: Long = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var providerUserId: Long? = 0,
    var address: Address?,
    var rating: Int = 0,
    var camera: String? = null,
    var aperture: String? = null,
    var exposureTime: String? = null,
    var focalLength: String? = null,
    var iso: String? = null,
    var person: List<SmartCategoryObjectVo>?,
    var tags: List<ImageTableTags>? = null,
) : ITimelineItem, IFolderItem, ISmallThumbHolder, Serializable {
    /**
     * Parses xlStatus again on every read rather than caching, so assigning a new xlStatus changes
     * the result at once.
     */
    val isAmeDefect: Boolean
        get() = ThumbStat.fromString(xlStatus) == ThumbStat.AME_DEFECT
    val isXlReady: Boolean
        get() = ThumbStat.fromString(xlStatus).isReady()

    fun isOwnedBy(userId: Long): Boolean = ownerUserId == userId
    /**
     * Matches either the owner or the provider. With the default providerUserId of 0, a call with
     * userId 0 returns true.
     */
    fun isProvidedBy(userId: Long): Boolean = isOwnedBy(userId) || providerUserId == userId
    /**
     * The owner can always download; any other user depends only on the permission flag passed in.
     */
    fun canDownload(userId: Long, hasDownloadPermission: Boolean): Boolean =
        ownerUserId == userId || hasDownloadPermission
    override fun isSmReady(): Boolean
        = ThumbStat.fromString(smStatus).isReady()
    override fun isMReady(): Boolean
        = ThumbStat.fromString(mStatus).isReady()

    val isVideo: Boolean
        get() = type.isVideo()

    // the bigger the value is, the higher the priority
    val typePriority: Int
        get() = when {
            // The order of the branches sets the ranking: VIDEO360 is tested before the general
            // isVideo check, so it gets 4 even if isVideo would also cover it.
            type == ImageType.VIDEO360 -> 4
            isVideo -> 3
            type == ImageType.PHOTO360 -> 2
            // isLivePhoto is always false, so this branch never returns 1.
            isLivePhoto -> 1
            else -> 0
        }

    val isLivePhoto: Boolean
        get() = false // currently unavailable

    /**
     * Truncates the Long id to Int, so ids 1 and 4294967297 share hash 1; equals still tells them
     * apart.
     */
    override fun hashCode(): Int {
        return itemId.toInt()
    }

    /**
     * The javaClass check means an instance of a subclass never equals a plain TimelineImage with
     * the same itemId.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (javaClass != other?.javaClass) {
            false
        } else {
            itemId == (other as TimelineImage).itemId
        }
    }

    companion object {
        fun getComparator(
            sortByList: List<SortingManager.SortBy>,
            sortDirection: SortingManager.SortDirection
        ): Comparator<TimelineImage> {
            // Tries the sort keys in list order. The first key whose values differ decides the
            // result; equal values fall through to the next key, and if every key ties the result
            // is 0.
            return Comparator<TimelineImage> { o1, o2 ->
                for (sortBy in sortByList) {
                    when (sortBy) {
                        // The Long difference is reduced with sign to -1, 0 or 1. For example,
                        // times 100 and 40 with a flag of 1 give 60.sign = 1, so o1 sorts after
                        // o2.
                        SortingManager.SortBy.TAKEN_TIME -> if (o2.time != o1.time) {
                            return@Comparator ((o1.time - o2.time) * sortDirection.directionFlag).sign
                        }
                        // The != test uses exact string equality. If two names differ but Collator
                        // ranks them equal, the comparator returns 0 here and skips any later
                        // keys.
                        SortingManager.SortBy.FILENAME -> if (o2.fileName != o1.fileName) {
                            val result = Collator.getInstance().compare(o1.fileName, o2.fileName)
                            return@Comparator (sortDirection.directionFlag * result)
                        }
                        // When the sizes differ, both must be non-null, because a null next to a
                        // non-null makes !! throw. Two nulls count as equal and fall through to
                        // the next key.
                        SortingManager.SortBy.FILE_SIZE -> if (o2.fileSize != o1.fileSize) {
                            return@Comparator ((o1.fileSize!! - o2.fileSize!!) * sortDirection.directionFlag).sign
                        }
                        // Priorities range from 0 to 4, so the raw difference is returned without
                        // sign and can be as large as 4 times the flag.
                        SortingManager.SortBy.ITEM_TYPE -> if (o2.typePriority != o1.typePriority) {
                            return@Comparator (o1.typePriority - o2.typePriority) * sortDirection.directionFlag
                        }
                    }
                }
                0
            }
        }

        /**
         * If imageTableAdditional is missing, the text fields become null and the numbers become
         * 0. duration becomes 0 rather than null, and tags becomes an empty list.
         */
        private fun fromImageObjectVo(imageObjectVo: ImageObjectVo): TimelineImage {
            return TimelineImage(
                itemId = imageObjectVo.itemId,
                inTeamLib = imageObjectVo.inTeamLib,
                time = imageObjectVo.time,
                fileName = imageObjectVo.fileName,
                description = imageObjectVo.imageTableAdditional?.description,
                width = imageObjectVo.imageTableAdditional?.resolution?.width ?: 0,
                height = imageObjectVo.imageTableAdditional?.resolution?.height ?: 0,
                fileSize = imageObjectVo.fileSize,
                filePath = imageObjectVo.imageTableAdditional?.folder,
                smStatus = imageObjectVo.imageTableAdditional?.thumbnailStatus?.smStatus,
                mStatus = imageObjectVo.imageTableAdditional?.thumbnailStatus?.mStatus,
                xlStatus = imageObjectVo.imageTableAdditional?.thumbnailStatus?.xlStatus,
                cacheKey = imageObjectVo.imageTableAdditional?.thumbnailStatus?.cacheKey,
                unitId = imageObjectVo.imageTableAdditional?.thumbnailStatus?.thumbUnitId ?: 0,
                type = ImageType.fromString(imageObjectVo.type),
                duration = imageObjectVo.imageTableAdditional?.videoMeta?.duration ?: 0,
                ownerUserId = imageObjectVo.ownerUserId,
                indexedTime = imageObjectVo.indexedTime,
                latitude = imageObjectVo.imageTableAdditional?.gps?.latitude ?: 0.0,
                longitude = imageObjectVo.imageTableAdditional?.gps?.longitude ?: 0.0,
                address = imageObjectVo.imageTableAdditional?.address,
                rating = imageObjectVo.imageTableAdditional?.rating ?: 0,
                camera = imageObjectVo.imageTableAdditional?.exif?.camera,
                aperture = imageObjectVo.imageTableAdditional?.exif?.aperture,
                exposureTime = imageObjectVo.imageTableAdditional?.exif?.exposureTime,
                focalLength = imageObjectVo.imageTableAdditional?.exif?.focalLength,
                iso = imageObjectVo.imageTableAdditional?.exif?.iso,
                person = imageObjectVo.imageTableAdditional?.person,
                tags = imageObjectVo.imageTableAdditional?.tagList ?: emptyList(),
            )
        }

        /**
         * Maps each record in order, and returns an empty list for a null input.
         */
        fun fromImageObjectVo(imageObjectVoList: List<ImageObjectVo>?): List<TimelineImage> {
            return imageObjectVoList?.map { fromImageObjectVo(it) } ?: emptyList()
        }
    }
}
