/*
 * Holds one nullable thumbnail status, which Gson fills from the "thumbnail" key.
 */
package com.zalvono.projectkailash.datasource.items

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.vo.objects.ThumbnailStatus

class FaceAdditional {
    @SerializedName("thumbnail")
    var thumbnail: ThumbnailStatus? = null
}
