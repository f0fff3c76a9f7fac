/*
 * Orders pairs by the Long inside their second element, largest first, by swapping the arguments
 * to compareValues.
 */
package com.zalvono.projectkailash.datasource

import kotlin.Pair
import kotlin.comparisons.compareValues

private class DistinctItemAddressLevelDescendingComparator<T> : Comparator<Pair<Long, Pair<Long, Int>>> {
    override fun compare(o1: Pair<Long, Pair<Long, Int>>?, o2: Pair<Long, Pair<Long, Int>>?): Int =
            compareValues(o2!!.second.first, o1!!.second.first)
}
