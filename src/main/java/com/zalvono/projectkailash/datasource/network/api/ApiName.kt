/*
 * Builds the full API name sent in each request's api field by putting one of two namespace
 * prefixes in front of an API id. The team-library prefix is used when inTeamLib is true, and the
 * personal one otherwise, which is also the default.
 */
package com.zalvono.projectkailash.datasource.network.api

object ApiName {

    private const val PREFIX_PERSONAL_LIB = "SYNO.Foto."
    private const val PREFIX_TEAM_LIB = "SYNO.FotoTeam."

    fun getApiName(apiId: String, inTeamLib: Boolean = false) =
        when (inTeamLib) {
            true -> PREFIX_TEAM_LIB + apiId
            else -> PREFIX_PERSONAL_LIB + apiId
        }
}
