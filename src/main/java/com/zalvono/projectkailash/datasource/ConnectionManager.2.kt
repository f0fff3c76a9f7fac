package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.api.SynoApiAuth
import com.zalvono.projectkailash.datasource.api.SynoApiEncryption
import com.zalvono.projectkailash.datasource.compound.CompoundVo
import com.zalvono.projectkailash.datasource.exception.ApiException
import com.zalvono.projectkailash.datasource.exception.HttpStatusException
import com.zalvono.projectkailash.datasource.exception.InvalidUrlException
import com.zalvono.projectkailash.datasource.vo.BaseDataVo
import com.zalvono.projectkailash.datasource.vo.BaseVo
import com.zalvono.projectkailash.datasource.vo.EncryptVo
import com.zalvono.projectkailash.util.unlockIfLocked
import com.zalvono.sylib.syhttp3.cookieStore.CipherPersistentCookieStore
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpCookie
import java.net.URI
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionManager @Inject constructor(
    private val cookieStore: CipherPersistentCookieStore,
    private val waitReLoginLock: ReentrantLock
) {

    companion object {
        private val LOGOUT_CLEAR_COOKIES = arrayOf("id", "sharing_sid")
    }

    private suspend fun <T : BaseVo> executeCall(
        isNeedReLogin: Boolean = true,
        callBlock: suspend () -> Response<T>
    ): Response<T> {
        val response = callBlock.invoke()

        val body = response.body()
        if (body == null) {
            when (response.code()) {
                // A 405 with no body is reported as a bad URL; other codes carry the HTTP status.
                405 -> { throw InvalidUrlException() }
                else -> { throw HttpStatusException(response.code()) }
            }
        }

        if (body.success) {
            if (body is BaseDataVo && body.data == null) {
                // A successful reply with null data is treated as API error 2.
                throw ApiException(2)
            }
            return response
        } else {
            val errorDataVo = body.error
                ?: throw JSONException("${response::class.java.simpleName} has no error object.")
            if (ApiException.isNoPermissionError(errorDataVo.code) && isNeedReLogin) {
                tryReLogin()
                // Retries once with re-login turned off, so a second no-permission error throws
                // instead of looping.
                return executeCall(false, callBlock)
            } else {
                throw ApiException(errorDataVo.code, errorDataVo.errors)
            }
        }
    }

    private suspend fun executeCompoundCall(
        ignoreInnerError: Boolean = false,
        isNeedReLogin: Boolean = true,
        callBlock: suspend () -> Response<out CompoundVo>
    ): Response<out CompoundVo> {
        val response = callBlock.invoke()

        val body = response.body()
        if (body == null || body.data == null) {
            when (response.code()) {
                405 -> { throw InvalidUrlException() }
                else -> { throw HttpStatusException(response.code()) }
            }
        }

        val compoundDataVo = body.data
        // With ignoreInnerError, a compound response with failed items is still returned to the
        // caller.
        if (compoundDataVo!!.hasFail && !ignoreInnerError) {
            val result = compoundDataVo.result
            if (result != null) {
                for (itemRes in result) {
                    if (itemRes.has("error")) {
                        val errorObj = itemRes.getAsJsonObject("error")
                        val errorCode = errorObj?.getAsJsonPrimitive("code")?.asInt
                        if (errorCode != null) {
                            // The compound session is expired
                            if (ApiException.isNoPermissionError(errorCode) && isNeedReLogin) {
                                tryReLogin()
                                // Same single retry as executeCall: the retried call cannot
                                // re-login again, so an expired session fails after one attempt.
                                return executeCompoundCall(ignoreInnerError, false, callBlock)
                            }
                            throw ApiException(errorCode)
                        }
                    }
                }
            }
            // Reached when hasFail is set but no result item carried a numeric error code.
            throw JSONException("Compound response format is not correct.")
        }

        return response
    }

    @Throws(ApiException::class)
    suspend fun login() {
        // Only the "id" and "sharing_sid" cookies are removed before authenticating; other cookies
        // are kept.
        clearCookies()
        doAuthReq()
    }

    private fun clearCookies() {
        // Matches are collected first and removed afterwards, so the store is not changed while
        // its URIs and cookies are being iterated.
        val targetList = arrayListOf<Pair<URI?, HttpCookie>>()
        for (uri in cookieStore.getURIs()) {
            val cookieList = cookieStore.get(uri)
            for (cookie in cookieList) {
                if (cookie.name in LOGOUT_CLEAR_COOKIES) {
                    targetList.add(Pair(uri, cookie))
                }
            }
        }
        for (pair in targetList) {
            cookieStore.remove(pair.first, pair.second)
        }
    }

    private var currentQueryAllExecutor: ExecutorService? = null

    private var mSessionId: String? = null

    fun logout() {
        currentQueryAllExecutor?.shutdownNow()

        val call: Call<BaseVo>? = SynoApiAuth.getLogoutCall(this, getSessionId())
        call?.enqueue(object : Callback<BaseVo> {
            override fun onResponse(call: Call<BaseVo>, response: Response<BaseVo>) {
            }

            override fun onFailure(call: Call<BaseVo>, t: Throwable) {
            }
        })

        // Runs right after enqueue without waiting for the logout reply. Success and failure are
        // both ignored.
        resetEnvironment()
    }

    suspend fun tryReLogin() {
        // Another caller already holds the lock and is logging in. Wait up to 30 seconds for it to
        // finish, then release whatever this caller got and return without logging in again.
        if (!waitReLoginLock.tryLock()) {
            val timeOut: Long = 30
            waitReLoginLock.tryLock(timeOut, TimeUnit.SECONDS)
            unlockIfLocked(waitReLoginLock)
            return
        }

        try {
            mSessionId = null // wants to update session;
            login()
        } catch (apiE: ApiException) {
            // A failed re-login is not rethrown. The retried call then runs with whatever session
            // exists.
            ApiException.determineForceLogoutError(apiE)
        } finally {
            unlockIfLocked(waitReLoginLock)
        }
        unlockIfLocked(waitReLoginLock)
    }

    @Throws(ApiException::class)
    private suspend fun doEncryptionReq(): EncryptVo.CipherData {
        // Re-login is disabled here, so a permission error throws directly.
        val response = executeCall(false) { SynoApiEncryption.getInfoResponse(this) }

        val data = response.body()?.data

        if (data != null) {
            return data
        }
        throw ApiException()
    }

}
