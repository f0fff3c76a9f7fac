/*
 * Gson fills these fields from a video's JSON metadata: bitrates, codecs, audio settings,
 * orientation and pixel sizes. Absent keys leave numbers at zero and strings null. The resolution
 * property regroups the two pixel counts as an ImageTableResolution.
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName

data class ImageTableVideoMeta(
    var duration: Long = 0L,
    @SerializedName("frame_bitrate")
    var frameBitrate: Long = 0L,
    @SerializedName("video_bitrate")
    var videoBitrate: Long = 0L,
    @SerializedName("audio_bitrate")
    var audioBitrate: Long = 0L,
    @SerializedName("framerate")
    var framerate: Double = 0.0,
    @SerializedName("video_codec")
    var videoCodec: String? = null,
    @SerializedName("audio_codec")
    var audioCodec: String? = null,
    @SerializedName("container_type")
    var containerType: String? = null,
    @SerializedName("video_profile")
    var videoProfile: Long = 0L,
    @SerializedName("video_level")
    var videoLevel: Long = 0L,
    @SerializedName("audio_frequency")
    var audioFrequency: Long = 0L,
    @SerializedName("audio_channel")
    var audioChannel: Long = 0L,
    @SerializedName("orientation")
    var orientation: Long = 0L,
    @SerializedName("resolution_x")
    var resolutionX: Int = 0,
    @SerializedName("resolution_y")
    var resolutionY: Int = 0,
) {
    /**
     * Has no backing field, so Gson skips it. Each read builds a new object, so 1920 and 1080 give
     * width 1920 and height 1080, and edits to it never write back.
     */
    val resolution: ImageTableResolution get() = ImageTableResolution(resolutionX, resolutionY)
}
