/*
 * Builds three kinds of SyHttpClient that share one setup path: each factory first calls the
 * private init extension, then adjusts the result inside apply. init sets a CookieManager over the
 * given cookie store, puts UserAgentInterceptor at index 0, adds debug interceptors, sets connect
 * and read timeouts, and adds a certificate network interceptor tied to the user input address.
 * The update extensions later change those interceptors in place on an existing client, and they
 * do nothing if no interceptor of the matching type is present.
 */
package com.zalvono.projectkailash.datasource.network

import android.content.Context
import com.zalvono.projectkailash.datasource.network.api.ApiTransformInterceptor
import com.zalvono.projectkailash.upload.UploadCountParam
import com.zalvono.projectkailash.util.DebugToolUtils
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.sycertificatemanager.interceptor.SynoCertificateInterceptor
import com.zalvono.sylibx.syhttp3.SyHttpClient
import com.zalvono.sylibx.syhttp3.cookieStore.CipherPersistentCookieStore
import com.zalvono.sylibx.syhttp3.interceptors.UserAgentInterceptor
import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit

object MyHttpClient {

  /**
   * All timeouts are in seconds because setTimeout applies them with TimeUnit.SECONDS: 660 s for
   * uploads, 30 s for image loading and 120 s for everything else.
   */
  private const val UPLOAD_INSTANCE_TIMEOUT = 660L
  private const val IMAGE_LOADER_INSTANCE_TIMEOUT = 30L
  private const val STANDARD_TIMEOUT = 120L
  private const val IMAGE_LOADER_API_MAX_REQUEST = 3

  fun createRegularInstance(
    context: Context,
    cookieStore: CipherPersistentCookieStore,
    userInputAddress: String
  ): SyHttpClient {
    return SyHttpClient().init(context, cookieStore, userInputAddress, STANDARD_TIMEOUT)
  }

  fun createImageLoaderInstance(
    context: Context,
    cookieStore: CipherPersistentCookieStore,
    userInputAddress: String
  ): SyHttpClient {
    return SyHttpClient()
        .init(context, cookieStore, userInputAddress, IMAGE_LOADER_INSTANCE_TIMEOUT).apply {
          // Both limits get the same value of 3, so at most 3 image requests run at once across
          // all hosts, not just per host.
          client.dispatcher.maxRequestsPerHost = IMAGE_LOADER_API_MAX_REQUEST
          client.dispatcher.maxRequests = IMAGE_LOADER_API_MAX_REQUEST
          addInterceptor(AddCookiesInterceptor(cookieStore))
          // This is the interceptor updateApiTransformer finds; the other two factories here add
          // none.
          addInterceptor(ApiTransformInterceptor())
        }
  }

  fun createUploadInstance(
    context: Context,
    cookieStore: CipherPersistentCookieStore,
    uploadCountParam: UploadCountParam,
    userInputAddress: String
  ): SyHttpClient {
    return SyHttpClient()
        .init(context, cookieStore, userInputAddress, UPLOAD_INSTANCE_TIMEOUT).apply {
          // Only the per-host limit changes; the total request limit stays as init left it.
          client.dispatcher.maxRequestsPerHost = uploadCountParam.maxUploadingRequestsPerHost
        }
  }

  /**
   * Returns the receiver itself so the factories can chain apply onto it.
   */
  private fun SyHttpClient.init(
    context: Context,
    cookieStore: CipherPersistentCookieStore,
    userInputAddress: String,
    connectionTimeout: Long
  ): SyHttpClient {
    // ACCEPT_ALL keeps every cookie the server sends, stored in the persistent store passed in.
    setCookieHandler(CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL))
    addInterceptor(0, UserAgentInterceptor())
    DebugToolUtils.addDebugInterceptors(this)
    setTimeout(connectionTimeout)
    verifyCertificate = false
    // The interceptor keeps both the client and the address; updateUserInputAddress later changes
    // that address without rebuilding the client.
    addNetworkInterceptor(SynoCertificateInterceptor(this, context, userInputAddress))
    return this
  }

  fun SyHttpClient.updateUserInputAddress(userInputAddress: String) {
    client.networkInterceptors.filterIsInstance(SynoCertificateInterceptor::class.java).forEach {
      it.updateUserInputAddress(userInputAddress)
    }
  }

  fun SyHttpClient.updateApiTransformer(isSupportRestfulApi: Boolean) {
    client.interceptors.filterIsInstance(ApiTransformInterceptor::class.java).forEach {
      it.isApiSupported = isSupportRestfulApi
    }
  }

  /** Logs the whole QuickConnect (relay) transaction to the app log while enable is set. */
  fun setupSyHttpLogger(enable: Boolean) {
    // RelayUtil.logger is set on RelayUtil itself rather than on any one client, and passing false
    // clears it to null.
    RelayUtil.logger = if (enable) { message -> SyLog.d(message) } else null
  }

  private fun SyHttpClient.setTimeout(connectionTimeout: Long) {
    // One value serves as both the connect and the read timeout; the write timeout is left
    // untouched.
    setConnectTimeout(connectionTimeout, TimeUnit.SECONDS)
    setReadTimeout(connectionTimeout, TimeUnit.SECONDS)
  }

}
