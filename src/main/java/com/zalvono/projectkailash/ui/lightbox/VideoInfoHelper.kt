/*
 * Chooses the stream URL and codec for a timeline video and can hand a video to an external
 * player. getVideoPlayInfo starts the cast-session check while it fetches the item's units, then
 * works only on the first unit. The user's playQuality preference, Wi-Fi state and casting pick
 * among the original file, the highest-bitrate conversion and the lowest-bitrate conversion.
 * isVideoAvailableByMeta applies the same container, codec and resolution whitelists to the
 * converted variants and to the original. playExternal does not depend on that path and shows a
 * dialog when no player can take the video.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.chromecast.ChromecastHelper
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.item.UnitItem
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.exception.ItemNotExistedException
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageTableResolution
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageTableVideoMeta
import com.zalvono.projectkailash.datasource.network.vo.objects.VideoConvert
import com.zalvono.projectkailash.util.startActivityAndSkipPassCode
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylib.utilities.util.NetworkUtil
import com.zalvono.sylibx.syhttp3.relay.RelayException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONException

class VideoInfoHelper @Inject constructor(
    private val context: Context,
    private val connectionManager: ConnectionManager,
    private val preferenceManager: PreferenceManager,
    private val chromecastHelper: ChromecastHelper
) {

    /**
     * Both fields are nullable; on the original-file path the codec comes from the original's
     * metadata and is null when that metadata is missing.
     */
    data class VideoPlayInfo(val url: String?, val videoCodec: String?)

    @Throws(ItemNotExistedException::class, RelayException::class, JSONException::class)
    suspend fun getVideoPlayInfo(timelineImage: TimelineImage, getParamBuilder: ApiBrowseItem.GetParamBuilder? = null): VideoPlayInfo {
        /**
         * Launched before the units request, so the session check overlaps the network call; it is
         * awaited only after the units arrive.
         */
        val connectSession = AppScope.async(Dispatchers.Main) {
            return@async chromecastHelper.isCastSessionConnected()
        }
        val timelineImageId = timelineImage.itemId
        val units = connectionManager.getUnits(timelineImageId, timelineImage.inTeamLib, getParamBuilder)
        /**
         * An item with no units counts as missing, and only units[0] is used from here on.
         */
        if (units.isEmpty())
            throw ItemNotExistedException()
        return getVideoPlayInfo(connectSession.await(), units[0], timelineImage.inTeamLib, getParamBuilder)
    }

    private fun getVideoPlayInfo(isCasting: Boolean, unitItem: UnitItem,
                                 inTeamLib: Boolean, getParamBuilder: ApiBrowseItem.GetParamBuilder?): VideoPlayInfo {

        // Drops conversions whose quality starts with "orig" and those failing the metadata test
        // for the current preference; the result is null when the unit has no additional data.
        val videoConvertList = unitItem.unitAdditional?.videoConvert?.filter {
            !it.quality.startsWith(QUALITY_ORIGIN_PREFIX)
                    && isVideoAvailableByMeta(isCasting, it.metadata, preferenceManager.playQuality)
        }
        val originalVideoMeta = unitItem.unitAdditional?.videoMeta

        // With no usable conversion, the original URL is returned without consulting the
        // preference.
        if (videoConvertList.isNullOrEmpty())
            return composeOriginalVideoPlayInfo(unitItem.id, inTeamLib, getParamBuilder, originalVideoMeta)
        var highestQualityConevrted = videoConvertList[0]
        var lowestQualityConevrted = videoConvertList[0]
        // One pass finds the max and min bitrate, and strict comparisons keep the earlier entry on
        // ties. For bitrates 2M, 8M and 4M, highest is 8M and lowest is 2M; a single entry is
        // both.
        videoConvertList.forEach {
            if (it.metadata.videoBitrate > highestQualityConevrted.metadata.videoBitrate)
                highestQualityConevrted = it
            if (it.metadata.videoBitrate < lowestQualityConevrted.metadata.videoBitrate)
                lowestQualityConevrted = it
        }

        // The decision looks only at the original's metadata; the converted list just supplies the
        // highest and lowest candidates.
        val convertQuality = determinePlayConvertQuality(originalVideoMeta, isCasting)

        return when (convertQuality) {
            PlayConvertQuality.ORIGINAL -> composeOriginalVideoPlayInfo(unitItem.id, inTeamLib, getParamBuilder, originalVideoMeta)
            PlayConvertQuality.HIGHEST -> connectionManager.composeVideoPlayInfo(isCasting, unitItem.id, inTeamLib, getParamBuilder, highestQualityConevrted)
            else -> connectionManager.composeVideoPlayInfo(isCasting, unitItem.id, inTeamLib, getParamBuilder, lowestQualityConevrted)
        }
    }

    private fun determinePlayConvertQuality(originalVideoMeta: ImageTableVideoMeta?, isCasting: Boolean): PlayConvertQuality {
        val qualityBias = preferenceManager.playQuality

        return when (qualityBias) {
            // QUALITY plays the original when it is mp4 with h264 or hevc, without any resolution
            // or casting check.
            QualityBias.QUALITY -> {
                if (isVideoAvailableByMeta(isCasting, originalVideoMeta, QualityBias.QUALITY))
                    PlayConvertQuality.ORIGINAL
                else
                    PlayConvertQuality.HIGHEST
            }
            // The Wi-Fi check decides between allowing the original or HIGHEST and forcing LOWEST
            // off Wi-Fi.
            QualityBias.AUTO -> {
                val context = context.applicationContext
                if (NetworkUtil.isWifiConnected(context)) {
                    // A missing framerate counts as 0.0 and so never blocks the original.
                    val framerate = originalVideoMeta?.framerate ?: 0.0
                    // The original also needs the casting-aware codec test and the resolution
                    // test. For example, an mp4 h264 1080p video at 60 fps fails the framerate
                    // limit and gets HIGHEST.
                    if (isVideoAvailableByMeta(isCasting, originalVideoMeta, QualityBias.AUTO) &&
                            framerate < FRAME_RATE_THRESHOLD)
                        PlayConvertQuality.ORIGINAL
                    else
                        PlayConvertQuality.HIGHEST
                } else {
                    PlayConvertQuality.LOWEST
                }
            }
            else -> {
                // SPEED and any other preference value always take the lowest-bitrate conversion.
                PlayConvertQuality.LOWEST
            }
        }
    }

    private fun isVideoAvailableByMeta(isCasting: Boolean,
                                       videoMeta: ImageTableVideoMeta?,
                                       playQuality: QualityBias?): Boolean {
        // Null metadata or a null field never matches a whitelist, so the video is then
        // unavailable.
        return if (playQuality == QualityBias.QUALITY) {
            CONTAINER_WHITELIST.contains(videoMeta?.containerType)
                    && CODEC_WHITELIST.contains(videoMeta?.videoCodec)
        } else { // quality bias == auto or speed
            (if (isCasting) {
                // While casting, non-QUALITY modes accept only h264 and reject hevc.
                CONTAINER_WHITELIST.contains(videoMeta?.containerType)
                        && NO_HEVC_VIDEO_CODEC_WHITELIST.contains(videoMeta?.videoCodec)
            } else {
                CONTAINER_WHITELIST.contains(videoMeta?.containerType)
                        && CODEC_WHITELIST.contains(videoMeta?.videoCodec)
            })
                && videoMeta?.resolution.isUnderFHD()
        }
    }

    /**
     * True when either side is at most 1080, so 1920x1080 passes and 2560x1440 fails. A missing
     * side counts as Int.MAX_VALUE, so a null resolution fails.
     */
    private fun ImageTableResolution?.isUnderFHD(): Boolean =
        (this?.width ?: Int.MAX_VALUE) <= 1080 || (this?.height ?: Int.MAX_VALUE) <= 1080

    private fun composeOriginalVideoPlayInfo(unitItemId: Long, inTeamLib: Boolean,
                                             getParamBuilder: ApiBrowseItem.GetParamBuilder?,
                                             originalVideoMeta: ImageTableVideoMeta?): VideoPlayInfo {
        return VideoPlayInfo(connectionManager.composeDownloadUnitUrl(true, unitItemId, inTeamLib, getParamBuilder),
            originalVideoMeta?.videoCodec)
    }

    fun playExternal(uiContext: Context?, uri: Uri) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // NEW_TASK lets the start work from the injected context, which need not be an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.setDataAndType(uri, "video/*")
            context.startActivityAndSkipPassCode(intent)
        } catch (e: ActivityNotFoundException) {
            // The dialog needs an AppCompatActivity's fragment manager; for any other or null
            // uiContext the failure is silently dropped.
            val activity: AppCompatActivity = uiContext as? AppCompatActivity ?: return
            val title = activity.getString(R.string.error_no_external_player_found_title)
            val message = activity.getString(R.string.error_no_external_player_found)
            val learnMore = activity.getString(R.string.str_content_learn_more)
            val positive = activity.getString(R.string.str_ok)
            val simpleAlertDialog = SimpleAlertDialog.createPositiveNegativeDialogWithLearnMore(
                0,
                0,
                title,
                message,
                URL_NO_3RD_PLAYER,
                learnMore,
                positive,
                null,
                true
            )
            simpleAlertDialog.showIfNotShowing(activity.supportFragmentManager)
        }
    }

    enum class QualityBias(val stringName: String) {
        QUALITY("quality"),
        SPEED("speed"),
        AUTO("auto");

        companion object {
            /**
             * Matching is exact and case-sensitive, so "Speed", an empty string or any unknown
             * value becomes AUTO.
             */
            fun fromString(str: String): QualityBias {
                return when (str) {
                    QUALITY.stringName -> QUALITY
                    SPEED.stringName -> SPEED
                    else -> AUTO
                }
            }
        }
    }

    enum class PlayConvertQuality {
        ORIGINAL,
        HIGHEST,
        LOWEST
    }

    companion object {
        private val CODEC_WHITELIST = arrayOf("h264", "hevc")
        private val CONTAINER_WHITELIST = arrayOf("mp4")
        private const val QUALITY_ORIGIN_PREFIX = "orig"
        private const val FRAME_RATE_THRESHOLD = 50.0
        private val NO_HEVC_VIDEO_CODEC_WHITELIST = arrayOf("h264")
        private const val URL_NO_3RD_PLAYER = "https://help.example/3rdplayer"
    }

}
