/*
 * Gson-mapped fraction of num over den, with a display string built on each read.
 */
package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName

data class RationalNumber(
    @SerializedName("num")
    var num: Int,

    @SerializedName("den")
    var den: Int
) {
    val displayString: String
        get() {
            // The zero check runs first, so 0/5 shows 0, 6/1 shows 6, and 1/250 shows 1/250.
            return when {
                num == 0 -> {
                    "0"
                }
                den == 1 -> {
                    num.toString()
                }
                else -> {
                    "$num/$den"
                }
            }
        }
}
