/*
 * Response model for a change set. Its data carries the diff version and time, a has-next flag,
 * and separate item, album and similar sections. Item changes are split into deleted, moved and
 * merged ids plus fully modified image objects. Album changes are split into deleted ids and
 * modified albums.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo

class DiffVo : BaseVo() {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("diff_version")
        var diffVersion: Long = 0

        @SerializedName("version_time")
        var versionTime: Long = 0

        /**
         * Stays false when has_next is missing from the response.
         */
        @SerializedName("has_next")
        var hasNext = false

        @SerializedName("item")
        var itemDiff: ImageDiff? = null

        @SerializedName("album")
        var albumDiff: AlbumDiff? = null

        @SerializedName("similar")
        var similarDiff: List<SimilarVo>? = null
    }

    class ImageDiff {
        @SerializedName("delete")
        var deletedList: List<Long>? = null

        @SerializedName("move")
        var movedList: List<Long>? = null

        @SerializedName("merge")
        var mergedList: List<Long>? = null

        @SerializedName("modify")
        var modifiedList: List<ImageObjectVo>? = null
    }

    class AlbumDiff {
        @SerializedName("delete")
        var deletedList: List<Long>? = null

        @SerializedName("modify")
        var modifiedList: List<NormalAlbumObjectVo>? = null
    }
}
