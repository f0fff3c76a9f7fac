/*
 * Closes a Closeable and swallows every Throwable, Errors included, so a cleanup call never
 * throws.
 */
package com.zalvono.sylib.util;

import java.io.Closeable;

/**
 * Stream helpers.
 */
public final class IOUtils {
    private IOUtils() {
    }

    /**
     * Closes c, ignoring null and any error from close.
     */
    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable ignored) {
        }
    }
}
