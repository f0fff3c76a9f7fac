/*
 * Gson fills these fields from one face in a reply. Ids absent from the reply stay 0, and
 * additional stays null.
 */
package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName

/**
 * One face found in a photo, as Browse.Person list_face returns it; its thumbnail is fetched with
 * type "face" and this id.
 */
class FaceItem : IMergePeopleItem {
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("item_id")
    var itemId: Long = 0

    @SerializedName("person_id")
    var personId: Long = 0

    @SerializedName("additional")
    var additional: FaceAdditional? = null
}
