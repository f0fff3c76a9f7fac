/*
 * Builds the HTTP client used to talk to the server. Cookies go to an encrypted persistent store
 * and are all accepted. A user-agent interceptor comes first, then debug interceptors. A
 * certificate interceptor is bound to the address the user typed. The two factories differ only in
 * timeout: 120 seconds for regular calls and 30 seconds for image loading.
 */
package com.zalvono.projectkailash.datasource

import android.content.Context
import com.zalvono.projectkailash.util.FlipperUtils
import com.zalvono.projectkailash.util.Utils
import com.zalvono.sylib.syhttp3.SyHttpClient
import com.zalvono.sylib.syhttp3.cookieStore.CipherPersistentCookieStore
import com.zalvono.sylib.syhttp3.interceptors.UserAgentInterceptor
import com.zalvono.sylibx.sycertificatemanager.interceptor.SynoCertificateInterceptor
import java.net.CookieManager
import java.net.CookiePolicy
import java.security.Security
import java.util.concurrent.TimeUnit
import org.conscrypt.Conscrypt

class MyHttpClient private constructor(
    context: Context,
    cookieStore: CipherPersistentCookieStore,
    userInputAddress: String,
    connectionTimeout: Long = 120L
) : SyHttpClient() {
    private var certificateInterceptor: SynoCertificateInterceptor? = null

    init {
        setCookieHandler(CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL))
        // Index 0 puts this interceptor ahead of any interceptors added earlier.
        addInterceptor(0, UserAgentInterceptor())
        FlipperUtils.addDebugInterceptors(this)
        setTimeout(connectionTimeout)
        setVerifyCertificate(false)
        setVerifyCertificateFingerprint(false)
        // With an empty address no certificate interceptor is installed until
        // updateUserInputAddress is called.
        if (userInputAddress.isNotEmpty()) {
            updateUserInputAddress(context, userInputAddress)
        }
    }

    /**
     * Can be called again when the address changes; it drops the previous interceptor so only one
     * is ever installed.
     */
    fun updateUserInputAddress(context: Context, userInputAddress: String) {
        if (!Utils.isSdk29()) {
            // Position 1 gives the Conscrypt provider top priority among security providers.
            Security.insertProviderAt(Conscrypt.newProvider(), 1)
        }
        // remove the old interceptor
        certificateInterceptor?.let {
            this.removeNetworkInterceptor(it)
        }

        val interceptor = SynoCertificateInterceptor(this, context, userInputAddress)
        certificateInterceptor = interceptor
        this.addNetworkInterceptor(interceptor)
    }

    /**
     * The same number of seconds applies to both connect and read.
     */
    private fun setTimeout(connectionTimeout: Long) {
        setConnectTimeout(connectionTimeout, TimeUnit.SECONDS)
        setReadTimeout(connectionTimeout, TimeUnit.SECONDS)
    }

    companion object {

        private const val IMAGE_LOADER_INSTANCE_TIMEOUT = 30L

        fun createRegularInstance(
            context: Context,
            cookieStore: CipherPersistentCookieStore,
            userInputAddress: String,
        ): MyHttpClient {
            return MyHttpClient(
                context = context,
                cookieStore = cookieStore,
                userInputAddress = userInputAddress
            )
        }

        fun createImageLoaderInstance(
            context: Context,
            cookieStore: CipherPersistentCookieStore,
            userInputAddress: String,
        ): MyHttpClient {
            return MyHttpClient(
                context = context,
                cookieStore = cookieStore,
                userInputAddress = userInputAddress,
                connectionTimeout = IMAGE_LOADER_INSTANCE_TIMEOUT
            )
        }
    }
}
