/*
 * Latitude and longitude pair; the secondary constructor copies another instance's fields.
 */
package com.zalvono.projectkailash.util.map

data class MapLatLng(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
) {
    constructor(latLng: MapLatLng) : this(latitude = latLng.latitude, longitude = latLng.longitude)
}
