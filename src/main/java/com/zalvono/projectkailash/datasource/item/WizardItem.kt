/*
 * Holds a JSON entry naming a wizard or tip and whether to show it; the enums pair each known name
 * with its server string, plus UNKNOWN.
 */
package com.zalvono.projectkailash.datasource.item

import com.google.gson.annotations.SerializedName

data class WizardItem(
        @SerializedName("name") val name: String,
        @SerializedName("show") val show: Boolean
) {
    enum class WizardName(val serverName: String) {
        WELCOME("welcome"),
        FACIAL("facial"),
        MOBILE("mobile"),
        CONCEPT("concept"),
        SIMILAR("similar"),
        UNKNOWN("unknown")
    }

    enum class TipName(val serverName: String) {
        ALBUM_OWNER_CHANGE("album_owner_change"),
        UNKNOWN("unknown")
    }
}
