/*
 * Turns counts of kilo, mega and giga units into bytes by multiplying by 1024. It also formats a
 * byte count as a number with one decimal and a unit letter, using base 1000 or 1024.
 */
package com.zalvono.projectkailash.util

import kotlin.math.ln
import kotlin.math.pow

val Long.KB: Long
    get() = this * 1024L

val Long.MB: Long
    get() = this.KB * 1024L

val Long.GB: Long
    get() = this.MB * 1024L

val Int.KB: Int
    get() = this * 1024

val Int.MB: Int
    get() = this.KB * 1024

val Int.GB: Int
    get() = this.MB * 1024

fun Long.toHumanReadableMagnitude(si: Boolean, minExp: Int = 1): String {
    val unit = if (si) 1000 else 1024
    if (this < unit) return this.toString()
    // For example, 1536 with si false gives ln(1536)/ln(1024) ≈ 1.06, so exp is 1 and the letter
    // is "K"; 1536/1024 prints as "1.5 K". minExp raises exp but never lowers it.
    val exp = maxOf(minExp, (ln(this.toDouble()) / ln(unit.toDouble())).toInt())
    val pre = (if (si) "kMGTPE" else "KMGTPE")[exp - 1].toString()
    return String.format("%.1f %s", (this / unit.toDouble().pow(exp.toDouble())), pre)
}
