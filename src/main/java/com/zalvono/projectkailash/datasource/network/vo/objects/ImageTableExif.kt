/*
 * Carries an image's camera EXIF details, decoded by Gson from the "exif" key of
 * ImageTableAdditional.
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so keys missing from the JSON leave these nullable properties null,
 * and every value, even ISO, is kept as text.
 */
data class ImageTableExif(
    @SerializedName("camera")
    var camera: String?,
    @SerializedName("focal_length")
    var focalLength: String?,
    @SerializedName("iso")
    var iso: String?,
    @SerializedName("exposure_time")
    var exposureTime: String?,
    @SerializedName("aperture")
    var aperture: String?,
    @SerializedName("lens")
    var lens: String?
)
