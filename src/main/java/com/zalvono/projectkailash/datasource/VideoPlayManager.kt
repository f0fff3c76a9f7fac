/*
 * Picks a playback URL for a timeline video item. The item's units come from ConnectionManager and
 * only the first is used; its converted versions are filtered by container, codec and, unless the
 * bias is QUALITY, resolution. The stored quality bias, the original file's metadata and Wi-Fi
 * state then choose between the original download URL and the converted version with the highest
 * or lowest video bitrate. Failures and null URLs both end as an empty string.
 */
package com.zalvono.projectkailash.datasource

import android.content.Context
import android.util.Log
import com.zalvono.projectkailash.datasource.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.item.UnitItem
import com.zalvono.projectkailash.datasource.items.TimelineImage
import com.zalvono.projectkailash.datasource.vo.objects.ImageTableResolution
import com.zalvono.projectkailash.datasource.vo.objects.ImageTableVideoMeta
import com.zalvono.sylib.utilities.util.NetworkUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoPlayManager @Inject constructor(
    private val context: Context,
    private val preferenceManager: PreferenceManager,
    private val connectionManager: ConnectionManager
) {
    companion object {
        private const val LOG_TAG = "VideoPlayManager"
        /**
         * Matching is exact, so codec or container strings in another case or spelling count as
         * unsupported.
         */
        private val CODEC_WHITELIST = arrayOf("h264", "hevc")
        private val CONTAINER_WHITELIST = arrayOf("mp4")
        private const val FRAME_RATE_THRESHOLD = 50.0
        /**
         * Converted entries whose quality starts with this prefix are never candidates.
         */
        private const val QUALITY_ORIGIN_PREFIX = "orig"
    }


    data class VideoPlayInfo(
        val url: String?,
        val videoCodec:String?
    )
    enum class QualityBias(val stringName: String) {
        QUALITY("quality"),
        SPEED("speed"),
        AUTO("auto");

        companion object {
            /**
             * Any other string, including "Quality" in another case, maps to AUTO.
             */
            fun fromString(str: String): QualityBias {
                return when (str) {
                    "quality" -> QUALITY
                    "speed" -> SPEED
                    else -> AUTO
                }
            }
        }
    }

    enum class PlayConvertQuality { ORIGINAL, HIGHEST, LOWEST }

    suspend fun getVideoUrl(
        timelineImage: TimelineImage,
        inTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ): String {
        // Callers get "" both when the lookup throws (including the empty-unit case) and when the
        // chosen info has a null URL.
        return try {
            val info = getVideoPlayInfo(timelineImage.itemId, inTeamLib, getParamBuilder)
            Log.d(LOG_TAG, info.url.toString())
            info.url ?: ""
        } catch (th: Throwable) {
            "".also { Log.e(LOG_TAG, th.toString()) }
        }
    }

    private suspend fun getVideoPlayInfo(
        itemId: Long,
        isTeam: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ): VideoPlayInfo {

        val units = connectionManager.getUnits(itemId, isTeam, getParamBuilder)
        // This exception is caught in getVideoUrl.
        if (units.isEmpty()) throw Exception()
        val unit = units[0]
        return getVideoPlayInfo(unit, isTeam, getParamBuilder)
    }

    private fun getVideoPlayInfo(
        unit: UnitItem,
        isTeam: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder?
    ): VideoPlayInfo {
        val additional = unit.unitAdditional
        val originalVideoMeta = additional?.videoMeta

        // The filter uses the stored bias, so under QUALITY converted versions larger than FHD
        // stay eligible.
        val filterVideoConverts = additional?.videoConvert?.filter {
            !it.quality.startsWith(QUALITY_ORIGIN_PREFIX)
                    && isVideoAvailableByMeta(it.metadata, preferenceManager.playQuality)
        }
        // Without a playable converted version, fall back to the original file
        if (filterVideoConverts.isNullOrEmpty()) {
            return composeOriginalVideoPlayInfo(unit.id, isTeam, getParamBuilder, originalVideoMeta)
        }

        // Pick the converted versions with the highest and the lowest video bitrate
        val (highestBitRateArg, lowestBitRateArg) =
            filterVideoConverts.fold(filterVideoConverts[0] to filterVideoConverts[0]) { acc, convert ->
                var (max, min) = acc
                // Strict comparisons keep the earlier entry on ties; bitrates 800, 2000, 500 give
                // max 2000 and min 500.
                if (max.metadata.videoBitrate < convert.metadata.videoBitrate)
                    max = convert
                if (min.metadata.videoBitrate > convert.metadata.videoBitrate)
                    min = convert
                max to min
            }


        // A non-empty candidate list is still needed for the ORIGINAL branch here, since an empty
        // list has already returned the original.
        return when (determinePlayConvertQuality(originalVideoMeta)) {
            PlayConvertQuality.ORIGINAL -> composeOriginalVideoPlayInfo(
                unit.id,
                isTeam,
                getParamBuilder,
                originalVideoMeta
            )

            PlayConvertQuality.HIGHEST -> connectionManager
                .composeVideoPlayInfo(unit.id, isTeam, getParamBuilder, highestBitRateArg)

            PlayConvertQuality.LOWEST -> connectionManager
                .composeVideoPlayInfo(unit.id, isTeam, getParamBuilder, lowestBitRateArg)
        }
    }

    private fun determinePlayConvertQuality(originalVideoMeta: ImageTableVideoMeta?): PlayConvertQuality {
        // SPEED reaches the else branch and always gets the lowest-bitrate version.
        return when (preferenceManager.playQuality) {
            QualityBias.QUALITY -> {
                // Under QUALITY the original's resolution is not checked, only container and
                // codec.
                if (isVideoAvailableByMeta(originalVideoMeta, QualityBias.QUALITY)) {
                    PlayConvertQuality.ORIGINAL
                } else {
                    PlayConvertQuality.HIGHEST
                }
            }
            QualityBias.AUTO -> {
                // Off Wi-Fi, AUTO always uses the lowest-bitrate version.
                if (NetworkUtil.isWifiConnected(context.applicationContext)) {
                    // A missing frame rate counts as 0.0 and passes; 60 fps fails and falls back
                    // to the highest bitrate.
                    if (isVideoAvailableByMeta(originalVideoMeta, QualityBias.AUTO)
                        && (originalVideoMeta?.framerate ?: 0.0) < FRAME_RATE_THRESHOLD
                    ) {
                        PlayConvertQuality.ORIGINAL
                    } else {
                        PlayConvertQuality.HIGHEST
                    }
                } else {
                    PlayConvertQuality.LOWEST
                }
            }
            else -> PlayConvertQuality.LOWEST
        }
    }

    private fun isVideoAvailableByMeta(videoMeta: ImageTableVideoMeta?, playQuality: QualityBias): Boolean {
        // Null metadata fails both checks, because contains(null) is false for these arrays.
        return if (playQuality == QualityBias.QUALITY) {
            CONTAINER_WHITELIST.contains(videoMeta?.containerType)
                    && CODEC_WHITELIST.contains(videoMeta?.videoCodec)
        } else {
            CONTAINER_WHITELIST.contains(videoMeta?.containerType)
                    && CODEC_WHITELIST.contains(videoMeta?.videoCodec)
                    && isUnderFHD(videoMeta?.resolution)
        }
    }

    private fun isUnderFHD(resolution: ImageTableResolution?): Boolean {
        // One side at or under 1080 is enough: 3840x1080 passes, 1920x1440 fails. A missing side
        // counts as Int.MAX_VALUE, so null resolution fails.
        return (resolution?.width ?: Int.MAX_VALUE) <= 1080
                || (resolution?.height ?: Int.MAX_VALUE) <= 1080
    }
    private fun composeOriginalVideoPlayInfo(
        unitItemId: Long,
        isTeam: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder?,
        videoMeta: ImageTableVideoMeta?
    ): VideoPlayInfo {
        // The codec comes from the original metadata and may be null.
        return VideoPlayInfo(connectionManager.composeDownloadUnitUrl(unitItemId, isTeam, getParamBuilder), videoMeta?.videoCodec)
    }
}
