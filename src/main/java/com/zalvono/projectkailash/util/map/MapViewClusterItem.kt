/*
 * Holds one map marker's id, original and converted coordinates, optional thumbnail, flags and
 * date, with equality based on only some of these fields.
 */
package com.zalvono.projectkailash.util.map

data class MapViewClusterItem(
    val id: Long,
    val unitId: Long,
    val inTeamLib: Boolean,
    val originalLatLng: MapLatLng,
    val convertedLatLng: MapLatLng,
    val thumbnailUrl: String? = null,
    val isAmeDefect: Boolean,
    val isVideo: Boolean,
    val date: Long = 0
) {
    /**
     * Only id, both coordinates, thumbnail and date are compared; items differing just in unitId,
     * inTeamLib, isAmeDefect or isVideo are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MapViewClusterItem) return false

        return id == other.id &&
                originalLatLng == other.originalLatLng &&
                convertedLatLng == other.convertedLatLng &&
                thumbnailUrl == other.thumbnailUrl &&
                date == other.date
    }

    /**
     * Hashes exactly the fields that equals compares, so equal items always get equal hash codes.
     */
    override fun hashCode() = listOf(id, originalLatLng, convertedLatLng, thumbnailUrl, date).hashCode()
}
