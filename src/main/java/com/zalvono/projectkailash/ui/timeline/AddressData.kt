/*
 * Groups the address parts of a day's items by level, from country down to district, and turns
 * them into one short place label. addAddress feeds each non-empty part into the map for its
 * level. getAddressString then walks the levels from the top down and formats the result. The
 * label is cached until the next addAddress call.
 */
package com.zalvono.projectkailash.ui.timeline

import android.text.TextUtils
import com.zalvono.projectkailash.datasource.item.Address
import com.zalvono.projectkailash.util.accumulate

class AddressData {

    /**
     * Level indices into addressMapArray, ordered from the widest to the narrowest area; MAP_SIZE
     * is the number of levels.
     */
    companion object {
        private const val COUNTRY = 0
        private const val STATE = 1
        private const val COUNTY = 2
        private const val CITY = 3
        private const val TOWN = 4
        private const val DISTRICT = 5
        private const val MAP_SIZE = 6
    }

    /**
     * Holds the last result of getAddressString; null means it must be rebuilt.
     */
    private var cachedAddressString: String? = null

    /**
     * One map per level, keyed by place name; the Int kept by accumulate is what getDisplayAddress
     * ranks by.
     */
    private val addressMapArray: Array<HashMap<String, Int>> = Array(MAP_SIZE) {
        HashMap()
    }


    fun addAddress(address: Address?) {
        // The cache is dropped even for a null address, so the next read always rebuilds the
        // label.
        this.cachedAddressString = null

        if (address == null) return

        address.also {
            accumulateIfNotEmpty(addressMapArray[COUNTRY], it.country)
            accumulateIfNotEmpty(addressMapArray[STATE], it.state)
            accumulateIfNotEmpty(addressMapArray[COUNTY], it.county)
            accumulateIfNotEmpty(addressMapArray[CITY], it.city)
            accumulateIfNotEmpty(addressMapArray[TOWN], it.town)
            accumulateIfNotEmpty(addressMapArray[DISTRICT], it.district)
        }
    }

    fun getAddressString(): String {
        if (cachedAddressString != null) {
            return cachedAddressString!!
        }

        var smallMap: Map<String, Int>? = null
        var largeList: List<String>? = null

        // walk down the levels; stop at the first level holding more than one place
        for (map in addressMapArray) {
            if (map.isEmpty()) {
                continue
            }
            // largeList keeps the name or names of the previous non-empty level. For example,
            // country {A}, state {B} and county {C, D} stop at county with largeList [B], which
            // gives "B - C, D". If no level has two names, the last non-empty level is used, with
            // the one before it as the prefix.
            largeList = smallMap?.keys?.toList()
            smallMap = map
            if (map.size > 1) {
                break
            }
        }

        return getDisplayAddress(smallMap, largeList).also {
            cachedAddressString = it
        }
    }

    @Suppress("SameParameterValue", "MagicNumber")
    private fun getDisplayAddress(smallMap: Map<String, Int>?, largeList: List<String>?): String {
        if (smallMap.isNullOrEmpty()) {
            return ""
        }

        // pick the top place names
        val topSectionLength = smallMap.size.coerceAtMost(3)
        val topSection = smallMap.entries.sortedByDescending {
            it.value
        }.subList(0, topSectionLength).map {
            it.key
        }

        // The wider-area prefix is added only when there was an earlier level and its first name
        // is not empty; otherwise only the names are shown.
        return if (!largeList.isNullOrEmpty() && largeList[0].isNotEmpty()) {
            String.format("%s - %s", largeList[0], TextUtils.join(", ", topSection))
        } else TextUtils.join(", ", topSection)
    }

    private fun accumulateIfNotEmpty(map: MutableMap<String, Int>, s: String) {
        if (s.isNotEmpty()) {
            map.accumulate(s)
        }
    }
}
