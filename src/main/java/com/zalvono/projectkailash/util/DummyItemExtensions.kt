/*
 * Pads grid sections with DummyItem placeholders so that each section fills whole rows.
 */
package com.zalvono.projectkailash.util

import com.zalvono.projectkailash.datasource.items.DummyItem

/**
 * Pads a section of [count] items with placeholders up to a whole row of [spanSize], so the next
 * section starts on a new row. For example, 7 items in rows of 3 get 2 placeholders, and 6 get none.
 */
fun MutableList<in DummyItem>.addDummyItems(spanSize: Int, count: Int) {
    // A non-positive span would make the remainder divide by zero, so nothing is added.
    if (spanSize <= 0) return
    val remainder = count % spanSize
    if (remainder != 0) {
        repeat(spanSize - remainder) { add(DummyItem) }
    }
}

/**
 * Plain-function form with its own JVM name, for callers that do not use the receiver syntax.
 */
@JvmName("addDummyItemsTo")
fun addDummyItems(list: MutableList<in DummyItem>, spanSize: Int, count: Int) {
    list.addDummyItems(spanSize, count)
}
