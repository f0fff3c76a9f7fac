/*
 * Holds a Gson-mapped fraction and renders it as text.
 */
package com.zalvono.projectkailash.datasource.items

import com.google.gson.annotations.SerializedName

data class RationalNumber(
        @SerializedName("num")
        var num: Int,
        @SerializedName("den")
        var den : Int) {


    val displayString : String
        get() {
            // A zero numerator shows "0" whatever den is, and den 1 shows the whole number, so 3/1
            // shows "3".
            if (num == 0) {
                return "0"
            } else if (den == 1) {
                return num.toString()
            }

            return "$num/$den"
        }
}
