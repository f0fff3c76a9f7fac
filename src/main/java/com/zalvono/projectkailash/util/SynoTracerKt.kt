/*
 * Extension on SyHttpClient that adds no interceptors, so calling it changes nothing.
 */
@file:JvmName("SynoTracerKt")

package com.zalvono.projectkailash.util

import com.zalvono.sylibx.syhttp3.SyHttpClient

fun SyHttpClient.addDebugInterceptors() {
}
