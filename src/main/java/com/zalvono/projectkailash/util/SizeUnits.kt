/*
 * Converts unit counts to bytes in Long arithmetic, so getMB(4096) yields 4294967296 instead of
 * overflowing an Int.
 */
package com.zalvono.projectkailash.util

/**
 * Byte counts of binary size units: getKB(200) and 200.getKB() are 200 * 1024 bytes.
 */
fun getKB(size: Int): Long = size * 1024L

fun getMB(size: Int): Long = getKB(size) * 1024L

@JvmName("intGetKB")
fun Int.getKB(): Long = getKB(this)

fun Long.getMB(): Long = this * 1024L * 1024L

fun Long.getGB(): Long = this.getMB() * 1024L
