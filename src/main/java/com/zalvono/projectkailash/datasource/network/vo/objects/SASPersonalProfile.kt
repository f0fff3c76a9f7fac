/*
 * Holds a profile's photo value, read by Gson from the key "photo".
 */
package com.zalvono.projectkailash.datasource.network.vo.objects

import com.google.gson.annotations.SerializedName

class SASPersonalProfile {
    @SerializedName("photo")
    var photo: String = ""
}
