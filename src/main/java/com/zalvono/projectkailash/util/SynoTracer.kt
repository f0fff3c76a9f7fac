/*
 * Injectable singleton tracer whose init performs no work when called.
 */
package com.zalvono.projectkailash.util

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SynoTracer @Inject constructor() {
    fun init() {
    }
}
