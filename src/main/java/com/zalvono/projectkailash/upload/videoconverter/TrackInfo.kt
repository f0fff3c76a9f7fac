package com.zalvono.projectkailash.upload.videoconverter

import android.media.MediaExtractor
import android.media.MediaFormat

/**
 * An object that allows to check whether an MP4/MOV contains an HEVC (H265) video track
 * and an audio track, if so, it allows the extraction of their respective mime types
 * and MediaFormat.
 */
class TrackInfo() {
    /**
     * -1 means no track of that kind was found; the index stays -1 until the scanning constructor
     * assigns one.
     */
    var videoIndex: Int = -1
        private set
    var audioIndex: Int = -1
        private set
    var videoDuration: Long = -1
    var videoMimeType: String = ""
    var videoMediaFormat: MediaFormat? = null
        private set
    var audioMediaFormat: MediaFormat? = null
        private set

    companion object {
        private const val MIME_VIDEO_HEVC = "video/hevc"
    }

    /**
     * False when no video track was found, because the MIME type then stays empty.
     */
    val isHevcVideo: Boolean
        get() = videoMimeType == MIME_VIDEO_HEVC

    constructor(mediaExtractor: MediaExtractor) : this() {
        for (trackIndex in 0 until mediaExtractor.trackCount) {
            val trackFormat = mediaExtractor.getTrackFormat(trackIndex)
            val mime = trackFormat.getString(MediaFormat.KEY_MIME)
            // Only the first video track and the first audio track are kept; later ones are
            // ignored.
            if (videoMediaFormat == null && mime != null && mime.startsWith("video/")) {
                videoMimeType = mime
                videoMediaFormat = trackFormat
                videoDuration = trackFormat.getLong(MediaFormat.KEY_DURATION)
                videoIndex = trackIndex
            } else if (audioMediaFormat == null && mime != null && mime.startsWith("audio/")) {
                audioMediaFormat = trackFormat
                audioIndex = trackIndex
            }
            // Stops scanning as soon as both a video and an audio track have been found.
            if (audioMediaFormat != null && videoMediaFormat != null) {
                return
            }
        }
    }
}
