/*
 * Describes the payload of a wizard response as Gson reads it: wizard and tip item lists plus an
 * info block of install, home service and team space flags, each field with a default for absent
 * keys.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.item.WizardItem

class WizardVo: BaseDataVo<WizardVo.WizardData>() {
    data class WizardData(
        @SerializedName("wizard") val wizard: List<WizardItem> = listOf(),
        @SerializedName("tip") val tip: List<WizardItem> = listOf(),
        @SerializedName("info") val info: WizardAdditionalInfo = WizardAdditionalInfo()
    )

   data class WizardAdditionalInfo(
       @SerializedName("first_install") val firstInstall: Boolean = false,
       @SerializedName("enable_home_service") val enableHomeService: Boolean = false,
       @SerializedName("support_home_service") val supportHomeService: Boolean = false,
       @SerializedName("team_space_permission") val teamSpacePermission: String = UserSettingsManager.TeamSpacePermission.NONE.serverValue
   )
}
