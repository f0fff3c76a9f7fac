package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.network.api.SynoApiAuth
import com.zalvono.projectkailash.datasource.network.compound.CompoundVo
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.network.exception.HttpStatusException
import com.zalvono.projectkailash.datasource.network.exception.InvalidUrlException
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.util.CrashlyticsUtil
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.sylibx.syhttp3.SyHttpClient
import com.zalvono.sylibx.syhttp3.cookieStore.CipherPersistentCookieStore
import com.zalvono.sylibx.syhttp3.relay.RelayException
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.HttpCookie
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionManager @Inject constructor(
    private val cookieStore: CipherPersistentCookieStore,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
    private val loginInfoManager: LoginInfoManager,
    @ConnectionHttpClient
    private val httpClient: SyHttpClient,
    @UploadHttpClient
    private val uploadHttpClient: SyHttpClient
) {
    private lateinit var retrofit: Retrofit
    private lateinit var uploadRetrofit: Retrofit

    private var currentQueryAllExecutor: ExecutorService? = null
    private var mSessionId: String? = null
    private val serviceMap = ConcurrentHashMap<Class<*>, Any>()

    fun storeEnvironment() {
        loginInfoManager.isLinked = true
        loginInfoManager.storeData()

        updateApiTransformer()
    }

    fun resetEnvironment() {
        mSessionId = null

        serviceMap.clear()
        loginInfoManager.clearData()
    }

    private fun createRetrofit() {
        // Both clients share one base URL; ending it with "webapi/" keeps the trailing slash
        // Retrofit requires.
        retrofit = Retrofit.Builder()
            .client(httpClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("${loginInfoManager.httpUrl}webapi/")
            .build()

        uploadRetrofit = Retrofit.Builder()
            .client(uploadHttpClient.client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("${loginInfoManager.httpUrl}webapi/")
            .build()
    }

    /**
     * Runs one API call and returns the response only when its body reports success. A relay
     * failure or a no-permission error triggers one re-login and one retry with isNeedReLogin
     * false, so a second failure is thrown instead of looping.
     */
    private suspend fun <T : BaseVo> executeCall(
        isNeedReLogin: Boolean = true,
        callBlock: suspend () -> Response<T>
    ): Response<T> {
        val response = try {
            callBlock()
        } catch (re: RelayException) {
            logRelayErrorIfNeeded(re)
            if (!isNeedReLogin) throw re
            tryReLogin()
            return executeCall(false, callBlock)
        }

        response.body()?.let { responseBody ->
            if (!responseBody.success) {
                // A failed body with no error object is treated as malformed JSON.
                responseBody.error?.let {
                    logApiErrorIfNeeded(it.code)
                    if (ApiException.isNoPermissionError(it.code) && isNeedReLogin) {
                        tryReLogin()
                        return executeCall(false, callBlock)
                    }
                    // Other errors, and permission errors on the retry, become ApiException with
                    // the server code.
                    throw ApiException(it.code, it.errors)
                } ?: throw JSONException("${response.javaClass.simpleName} has no error object.")
            } else {
                // A successful data response with null data still counts as a failure, reported as
                // code 2.
                if ((responseBody is BaseDataVo) && responseBody.data == null) throw ApiException(2)
                return response
            }
        } ?: if (response.code() == 405) {
            throw InvalidUrlException()
        } else {
            throw HttpStatusException(response.code())
        }
    }

    /**
     * Same retry rules as executeCall. With ignoreInnerError, a compound response counts as
     * success even when some inner requests failed.
     */
    private suspend fun executeCompoundCall(
        ignoreInnerError: Boolean = false,
        isNeedReLogin: Boolean = true,
        callBlock: suspend () -> Response<out CompoundVo>
    ): Response<out CompoundVo> {
        val response = try {
            callBlock()
        } catch (re: RelayException) {
            logRelayErrorIfNeeded(re)
            if (!isNeedReLogin) throw re
            tryReLogin()
            return executeCompoundCall(ignoreInnerError, false, callBlock)
        }

        response.body()?.let { responseBody ->
            responseBody.data?.let { compoundVo ->
                if (compoundVo.hasFail && !ignoreInnerError) {
                    // The first inner result with an error code decides the exception. If failures
                    // exist but none has a readable code, the format is treated as wrong.
                    compoundVo.result?.forEach { result ->
                        if (result.has("error")) {
                            val errorCode = result.getAsJsonObject("error")?.getAsJsonPrimitive("code")?.asInt
                            errorCode?.let {
                                logApiErrorIfNeeded(it)
                                if (ApiException.isNoPermissionError(it) && isNeedReLogin) {
                                    tryReLogin()
                                    return executeCompoundCall(ignoreInnerError, false, callBlock)
                                }
                                throw ApiException(it)
                            }
                        }
                    }
                    throw JSONException("Compound response format is not correct.")
                } else {
                    return response
                }
            } ?: if (response.code() == 405) {
                throw InvalidUrlException()
            } else {
                throw HttpStatusException(response.code())
            }
        } ?: if (response.code() == 405) {
            throw InvalidUrlException()
        } else {
            throw HttpStatusException(response.code())
        }
    }

    private fun logRelayErrorIfNeeded(re: RelayException) {
        // Only errno 100 is reported; the caller still decides whether to retry.
        when (re.errno) {
            100 -> {
                CrashlyticsUtil.logException("Quickconnect", "RELAY_ERR_NO_SERVER_INFO", null)
            }
        }
    }

    private fun logApiErrorIfNeeded(errorCode: Int) {
        when {
            ApiException.isExcludedFormatError(errorCode) -> {
                firebaseAnalyticsHelper.logExcludedFormatEvent()
            }
        }
    }

    suspend fun login() {
        // Session cookies are dropped first so the auth request starts without an earlier session.
        clearCookies()
        return doAuthReq()
    }

    // Removes only the session cookies listed in LOGOUT_CLEAR_COOKIES.
    private fun clearCookies() {
        // Matches are collected first and removed afterwards so the store is not changed while its
        // lists are walked.
        val cookies = ArrayList<Pair<URI, HttpCookie>>()
        for (uri in cookieStore.getURIs()) {
            for (cookie in cookieStore.get(uri)) {
                if (LOGOUT_CLEAR_COOKIES.contains(cookie.name)) {
                    cookies.add(Pair(uri, cookie))
                }
            }
        }
        for (cookie in cookies) {
            cookieStore.remove(cookie.first, cookie.second)
        }
    }

    fun logout() {
        currentQueryAllExecutor?.shutdownNow()

        // The logout call is built with the session id before resetEnvironment clears it. Reset
        // runs right after enqueuing without waiting, and an ApiException here does not stop it.
        try {
            // The logout result is not used.
            SynoApiAuth.getLogoutCall(this, sessionId)?.enqueue(object : Callback<BaseVo> {
                override fun onResponse(call: Call<BaseVo>, response: Response<BaseVo>) {
                }

                override fun onFailure(call: Call<BaseVo>, t: Throwable) {
                }
            })
        } catch (ignored: ApiException) {
        }

        resetEnvironment()
    }

    companion object {
        private val LOGOUT_CLEAR_COOKIES = arrayOf("id", "sharing_sid")
    }
}
