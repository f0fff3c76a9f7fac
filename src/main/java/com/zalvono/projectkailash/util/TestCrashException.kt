/*
 * An unchecked RuntimeException whose message is optional, with a default.
 */
package com.zalvono.projectkailash.util

class TestCrashException(message: String = "") : RuntimeException(message)
