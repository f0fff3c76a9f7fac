/*
 * Provides init and interceptor hooks whose bodies are empty, so calls have no effect.
 */
package com.zalvono.projectkailash.util

import android.content.Context
import com.zalvono.sylibx.syhttp3.SyHttpClient

object FlipperUtils {

    fun init(context: Context) {
    }

    fun addDebugInterceptors(syHttpClient: SyHttpClient) {
    }
}
