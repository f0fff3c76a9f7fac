/*
 * Checks that NaturalOrderComparator.compareByNaturalOrder orders file names by the value of their
 * numbers, so IMG_2 comes before IMG_10 where plain string order puts it after, and that null
 * sorts first.
 */
package com.zalvono.projectkailash.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NaturalOrderComparatorTest {
    @Test
    fun sortsNumbersInNamesByValueAndNullsFirst() {
        val names = listOf("IMG_10.jpg", null, "IMG_2.jpg", "IMG_1.jpg")
        val sorted = names.sortedWith { a, b -> NaturalOrderComparator.compareByNaturalOrder(a, b) }
        assertEquals(listOf(null, "IMG_1.jpg", "IMG_2.jpg", "IMG_10.jpg"), sorted)
    }
}
