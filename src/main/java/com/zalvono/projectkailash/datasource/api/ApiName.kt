/*
 * Builds the full API name by putting the personal-library prefix, or the team-library prefix when
 * inTeamLib is true, before an API id.
 */
package com.zalvono.projectkailash.datasource.api

object ApiName {
    private const val PREFIX_PERSONAL_LIB = "SYNO.Foto."
    private const val PREFIX_TEAM_LIB = "SYNO.FotoTeam."
    fun getApiName(
        apiId: String,
        inTeamLib: Boolean = false
    ): String {
        return if (inTeamLib) {
            PREFIX_TEAM_LIB + apiId
        } else {
            PREFIX_PERSONAL_LIB + apiId
        }
    }
}
