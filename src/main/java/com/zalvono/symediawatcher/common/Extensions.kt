/*
 * Closes a possibly-null resource and silently swallows any failure from close.
 */
package com.zalvono.symediawatcher.common

import java.io.Closeable

fun Closeable?.closeAnyway() {
    try {
        this?.close()
    } catch (ignore: Throwable) {
    }
}
