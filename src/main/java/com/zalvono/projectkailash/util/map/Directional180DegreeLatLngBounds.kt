package com.zalvono.projectkailash.util.map

import android.util.Log
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow

/**
 * Directional LatLng bounds with a 180 degree limit
 */
data class Directional180DegreeLatLngBounds(
    val southWest: MapLatLng,
    val northEast: MapLatLng,
    val isAntiClockwise: Boolean = true
) {

    /**
     * Rounds the corners outward, keeping a precision of 12 digits under the point.
     */
    fun toTolerated(): Directional180DegreeLatLngBounds {
        // Latitudes widen by flooring the south edge and ceiling the north edge; floor(x * 10^12)
        // / 10^12 drops every digit past the twelfth.
        val toledSouthWest = MapLatLng(
            southWest.latitude.floorWithDigitsUnderPoint(12),
            if (isAntiClockwise) {
                southWest.longitude.floorWithDigitsUnderPoint(12)
            } else {
                // When isAntiClockwise is false, the builder's covered arc runs from northEast
                // eastward across ±180 to southWest. So southWest is ceiled and northEast floored,
                // which still moves both edges outward.
                southWest.longitude.ceilWithDigitsUnderPoint(12)
            }
        )
        val toledNorthEast = MapLatLng(
            northEast.latitude.ceilWithDigitsUnderPoint(12),
            if (isAntiClockwise) {
                northEast.longitude.ceilWithDigitsUnderPoint(12)
            } else {
                northEast.longitude.floorWithDigitsUnderPoint(12)
            }
        )
        return Directional180DegreeLatLngBounds(
            toledSouthWest,
            toledNorthEast,
            isAntiClockwise
        )
    }

    /**
     * Both edges are inclusive. Bounds whose corners are equal contain only that exact point.
     */
    fun contains(latLng: MapLatLng): Boolean {
        if (southWest == northEast) {
            return latLng == southWest
        }
        val localIsAntiClockwise = isAntiClockwise
        val latCorrect = (southWest.latitude <= latLng.latitude && latLng.latitude <= northEast.latitude)
        val lngCorrect = if (localIsAntiClockwise) {
            southWest.longitude <= latLng.longitude && latLng.longitude <= northEast.longitude
        } else {
            northEast.longitude <= latLng.longitude || latLng.longitude <= southWest.longitude
        }
        return latCorrect && lngCorrect
    }

    /**
     * The two corners are either both null (before the first include) or both set. build() throws
     * until a point has been included.
     */
    class Builder {
        private var southWest: MapLatLng? = null
        private var northEast: MapLatLng? = null
        private var isAntiClockwise: Boolean = true

        /**
         * Incrementally expand the bounds to include addedPoint
         *
         * If the expanded bounds exceeds 180 degree, it's not supported now, will log a warning and ignore the addedPoint
         */
        fun include(addedLatLng: MapLatLng): Builder {
            // The first point becomes both corners, as separate copies.
            if (southWest == null && northEast == null) {
                southWest = MapLatLng(addedLatLng)
                northEast = MapLatLng(addedLatLng)
                return this
            }

            val localSouthWest = southWest
                ?: throw IllegalStateException("southLatLng should not be null")
            val localNorthEast = northEast
                ?: throw IllegalStateException("northLatLng should not be null")

            // previously it managed only one point
            if (localSouthWest == localNorthEast) {
                val newSouthLat = minOf(localSouthWest.latitude, addedLatLng.latitude, localNorthEast.latitude)
                val newNorthLat = maxOf(localSouthWest.latitude, addedLatLng.latitude, localNorthEast.latitude)
                if (addedLatLng.longitude > localSouthWest.longitude) {
                    southWest = MapLatLng(newSouthLat, localSouthWest.longitude)
                    northEast = MapLatLng(newNorthLat, addedLatLng.longitude)
                } else {
                    southWest = MapLatLng(newSouthLat, addedLatLng.longitude)
                    northEast = MapLatLng(newNorthLat, localNorthEast.longitude)
                }
                // Points exactly 180 degrees apart still count as anticlockwise. For 170 then
                // -170, the corners become -170 and 170 with the flag false, the 20 degree arc
                // across ±180.
                isAntiClockwise = abs(addedLatLng.longitude - localSouthWest.longitude) <= 180
                return this
            }

            // Longitudes are sorted, and each gap is measured to the next one. The last gap wraps
            // round by adding 360. Example: -170, 160, 170 gives gaps 330, 10, 20.
            val latLngList = listOf(localSouthWest, localNorthEast, addedLatLng).sortedBy { it.longitude }
            val lngDiffList = latLngList.mapIndexed { index, latLng ->
                val nextLng = latLngList[(index + 1).rem(latLngList.size)].longitude
                (nextLng - latLng.longitude).let {
                    if (it < 0) it + 360.0 else it
                }
            }
            val maxDiff = lngDiffList.maxOrNull()
                ?: throw IllegalStateException("maxDiff should not be null")
            // every gap is below 180 degree, so bounds holding all points would exceed 180 degree
            if (maxDiff < 180) {
                // Example: -100, 10, 100 gives gaps 110, 90, 160. Covering all three would need
                // 360 - 160 = 200 degrees, so the point is dropped and the bounds stay unchanged.
                Log.w(
                    "Directional180DegreeLatLngBounds",
                    "Include point $addedLatLng ignore,it may let the bounds($southWest, $northEast, $isAntiClockwise) " +
                            "exceed 180 degree."
                )
                return this
            }

            // the largest gap lies outside the bounds, its two ends become the longitude edges
            val biggerLatLngIndex = lngDiffList.indexOf(maxDiff)
            val smallerLatLng = latLngList[biggerLatLngIndex]
            val biggerLatLng = latLngList[(biggerLatLngIndex + 1).rem(latLngList.size)]
            // Only a winning wrap-round gap gives plain ascending bounds. Otherwise the bounds
            // cross ±180. indexOf picks the first of equal gaps. For -170, 160, 170, the gap at
            // index 0 wins: southWest longitude -170, northEast 160, flag false.
            isAntiClockwise = biggerLatLngIndex == latLngList.size - 1
            // Latitude ignores direction and takes the plain min and max of all three points.
            val minLat = latLngList.minOf { it.latitude }
            val minLng = when {
                isAntiClockwise -> biggerLatLng.longitude
                else -> smallerLatLng.longitude
            }
            southWest = MapLatLng(minLat, minLng)
            val maxLat = latLngList.maxOf { it.latitude }
            val maxLng = when {
                isAntiClockwise -> smallerLatLng.longitude
                else -> biggerLatLng.longitude
            }
            northEast = MapLatLng(maxLat, maxLng)
            return this
        }

        /**
         * Incrementally expand the bounds to include the list of addedPoints
         *
         * If the expanded bounds exceeds 180 degree, it's not supported now, such points are skipped after a warning
         */
        fun include(latLngs: List<MapLatLng>): Builder {
            latLngs.forEach { include(it) }
            return this
        }

        /**
         * Incrementally expand the bounds to include the array of addedPoints
         *
         * If the expanded bounds exceeds 180 degree, it's not supported now, such points are skipped after a warning
         */
        fun include(vararg latLngs: MapLatLng): Builder {
            return include(latLngs.toList())
        }

        fun build(): Directional180DegreeLatLngBounds {
            val localSouthWest = southWest ?: throw IllegalStateException("Not any point included yet.")
            val localNorthEast = northEast ?: throw IllegalStateException("Not any point included yet.")

            return Directional180DegreeLatLngBounds(localSouthWest, localNorthEast, isAntiClockwise)
        }
    }

    private fun Double.ceilWithDigitsUnderPoint(digits: Int) =
        ceil(this * 10.0.pow(digits.toDouble())).div(10.0.pow(digits.toDouble()))

    private fun Double.floorWithDigitsUnderPoint(digits: Int) =
        floor(this * 10.0.pow(digits.toDouble())).div(10.0.pow(digits.toDouble()))
}
