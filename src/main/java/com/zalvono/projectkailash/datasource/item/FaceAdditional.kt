/*
 * Holds an optional ThumbnailStatus that Gson reads from the thumbnail key.
 */
package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName

class FaceAdditional {
    @SerializedName("thumbnail")
    var thumbnail: ThumbnailStatus? = null
}
