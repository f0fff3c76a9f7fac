/*
 * Runtime exception thrown on purpose by UdcHelper.crash as a crash test.
 */
package com.zalvono.projectkailash.util.udc

class TestCrashException(message: String = "") : RuntimeException(message)
