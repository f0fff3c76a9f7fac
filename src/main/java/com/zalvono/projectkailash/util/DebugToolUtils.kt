package com.zalvono.projectkailash.util

import android.content.Context
import com.zalvono.sylibx.syhttp3.SyHttpClient

/**
 * Both entry points have empty bodies, so calls ignore their context, flags and client.
 */
object DebugToolUtils {

    fun init(
        context: Context,
        enableFlipper: Boolean = false,
        enableLeakCanary: Boolean = false,
    ) {
    }

    fun addDebugInterceptors(syHttpClient: SyHttpClient) {
    }
}
