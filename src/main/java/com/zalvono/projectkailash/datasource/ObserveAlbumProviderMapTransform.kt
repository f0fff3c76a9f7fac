/*
 * Turns a list of user info rows into a map from id to name. When two rows share an id, the later
 * row's name wins.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.database.entity.UserInfoTable

internal object ObserveAlbumProviderMapTransform : (List<UserInfoTable>) -> Map<Long, String> {
    override fun invoke(providerItemList: List<UserInfoTable>): Map<Long, String> {
        val map = mutableMapOf<Long, String>()
        for (item in providerItemList) {
            map[item.id] = item.name
        }
        return map
    }
}
