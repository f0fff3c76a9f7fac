/*
 * Compares strings so that embedded numbers order by value. Each run of digits is left-padded with
 * zeros to ten digits, and the padded strings are then compared by a Collator for the default
 * locale at identical strength; null sorts before any string.
 */
package com.zalvono.projectkailash.util

import java.text.Collator

object NaturalOrderComparator {
    private val regex = "(\\d{1,10})".toRegex()

    fun compareByNaturalOrder(o1: String?, o2: String?): Int {
        return when {
            o1 == null && o2 == null -> 0
            o1 == null -> -1
            o2 == null -> 1
            else -> {
                val collator = Collator.getInstance().apply {
                    strength = Collator.IDENTICAL
                }
                return collator.compare(addLeadingZeros(o1), addLeadingZeros(o2))
            }
        }
    }

    internal val leadingZeros = arrayOf("", "000000000", "00000000", "0000000", "000000", "00000", "0000", "000", "00", "0")

    private fun addLeadingZeros(str: String): String {
        return when {
            str.isEmpty() -> ""
            else -> {
                // Pads every number shorter than ten digits with leading zeros up to ten digits, so numbers compare in numeric order
                // For example, sorting 1, 2, 10, 20 returns  1, 2, 10, 20
                return str.replace(regex) { matchResult ->
                    val len = matchResult.value.length
                    // The regex takes at most ten digits per match, so longer runs split into
                    // ten-digit pieces; leadingZeros[len] holds 10 - len zeros, which turns
                    // "file7" into "file0000000007".
                    if (len in 1..9) {
                        leadingZeros[len] + matchResult.value
                    } else {
                        matchResult.value
                    }
                }
            }
        }
    }
}
