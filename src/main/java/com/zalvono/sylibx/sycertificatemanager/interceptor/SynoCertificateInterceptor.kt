package com.zalvono.sylibx.sycertificatemanager.interceptor

import android.content.Context
import com.zalvono.sylibx.syhttp3.SyHttpClient
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A network interceptor that knows the address the user typed for the server.
 */
class SynoCertificateInterceptor(
    private val syHttpClient: SyHttpClient,
    context: Context,
    userInputAddress: String
) : Interceptor {

    @Volatile
    private var userInputAddress: String = userInputAddress

    fun updateUserInputAddress(userInputAddress: String) {
        this.userInputAddress = userInputAddress
    }

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
