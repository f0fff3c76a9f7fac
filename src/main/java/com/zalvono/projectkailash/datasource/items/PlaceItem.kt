/*
 * Groups geocoding items under a country id and name as one smart album entry. Equality and hash
 * cover all three fields, with a null country id or name hashing as zero and the list compared
 * element by element.
 */
package com.zalvono.projectkailash.datasource.items

import java.util.ArrayList

data class PlaceItem(
        val countryId: String?,
        val name: String?,
        val list: ArrayList<GeocodingItem>
) : ISmartAlbumItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceItem) return false

        if (countryId != other.countryId) return false
        if (name != other.name) return false
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        var result = countryId?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + list.hashCode()
        return result
    }
}
