/*
 * Small extensions for counting into maps, checking and filling a ConcatAdapter, and reading an
 * Int as a flag.
 */
package com.zalvono.projectkailash.util

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Counts one more occurrence of [key]: an absent key starts at 1.
 */
fun <K> MutableMap<K, Int>.accumulate(key: K) {
    // For example, {a=2} becomes {a=3}, and an absent b is set to 1.
    this[key] = (this[key] ?: 0) + 1
}

/**
 * True only when no adapters were added; added adapters with no items still count as content.
 */
val ConcatAdapter.isEmpty: Boolean
    get() = adapters.isEmpty()

/**
 * Appends the adapters in order, after the ones already added.
 */
fun ConcatAdapter.addAll(adapters: Iterable<RecyclerView.Adapter<*>>) {
    adapters.forEach { addAdapter(it) }
}

/**
 * Any value other than 0 counts as true, the inverse of Boolean.toInt.
 */
fun Int.toBoolean(): Boolean = this != 0
