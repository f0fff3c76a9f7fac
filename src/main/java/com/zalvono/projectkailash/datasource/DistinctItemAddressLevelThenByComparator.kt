/*
 * Compares with thenBy first, then breaks ties by second.second ascending.
 */
package com.zalvono.projectkailash.datasource

import kotlin.Pair
import kotlin.comparisons.compareValues

private class DistinctItemAddressLevelThenByComparator<T>(
        private val thenBy: Comparator<Pair<Long, Pair<Long, Int>>>
) : Comparator<Pair<Long, Pair<Long, Int>>> {
    override fun compare(o1: Pair<Long, Pair<Long, Int>>?, o2: Pair<Long, Pair<Long, Int>>?): Int {
        val result = thenBy.compare(o1, o2)
        // Example: thenBy returns 0 and the Ints are 3 and 1, so the result is positive and the
        // pair holding 1 sorts first.
        return if (result == 0)
            compareValues(o1!!.second.second, o2!!.second.second)
        else result
    }
}
