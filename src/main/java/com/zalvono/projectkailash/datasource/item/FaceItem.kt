package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName

/**
 * One face of a person, as list_face returns it; additional stays null when the JSON has none.
 */
data class FaceItem(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("additional")
    var additional: FaceAdditional? = null
) : IMergePeopleItem
