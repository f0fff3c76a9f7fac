package com.zalvono.projectkailash.datasource.network

import android.content.Context
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.network.api.ApiUploadItem
import com.zalvono.projectkailash.datasource.network.api.SynoApiAuth
import com.zalvono.projectkailash.datasource.network.api.SynoApiEncryption
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.network.vo.EncryptVo
import com.zalvono.projectkailash.datasource.network.vo.LoginVo
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.event.ForceLogoutEvent
import com.zalvono.projectkailash.util.event.OtpNeededEvent
import com.zalvono.sylib.trustdevice.TrustDeviceManager
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.syhttp3.util.CgiEncryption
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.sync.Mutex
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectionManager @Inject constructor(@ApplicationContext private val context: Context,
                                            private val preferenceManager: PreferenceManager,
                                            private val loginInfoManager: LoginInfoManager) {

    companion object

    private val waitReLoginLock = Mutex()
    private var mSessionId: String? = null

    @Throws(ApiException::class)
    suspend fun tryReLogin(otpCode: Int?, trustDevice: Boolean?) {
        // A caller that finds a re-login already running returns without logging in itself and
        // without that attempt's result or error.
        if (!waitReLoginLock.tryLock()) {
            // Another re-login is running; wait up to 30 seconds for it to finish
            waitReLoginLock.waitForUnlocked(30000L)
            return
        }
        try {
            // Auth Part: Get auth info
            if (otpCode != null) {
                loginInfoManager.otpCode = otpCode.toString()
                loginInfoManager.trustDevice = trustDevice ?: false
            } else {
                // Without an OTP code, trust-device is cleared too, so an earlier code and flag
                // are not sent again.
                loginInfoManager.otpCode = null
                loginInfoManager.trustDevice = false
            }

            mSessionId = null
            login()
        } catch (apiEx: ApiException) {
            // Force-logout is checked before OTP. Both post an event and throw the shared handled
            // exception, so callers can tell the error was already dealt with.
            if (ApiException.determineForceLogoutError(apiEx)) {
                EventBus.getDefault().post(ForceLogoutEvent())
                throw ApiException.handled
            } else if (ApiException.needOtp(apiEx.errorCode)) {
                SyLog.d("[OTP] During API req, errCode: ${apiEx.errorCode}, did: $censoredOtpDeviceId", apiEx)
                EventBus.getDefault().post(OtpNeededEvent(apiEx.errorCode))
                throw ApiException.handled
            } else {
                throw apiEx
            }
        } finally {
            // Released even when login fails, so waiting callers stop waiting.
            waitReLoginLock.unlockIfLocked()
        }
    }


    @Throws(Throwable::class)
    suspend fun doBackupReconnect(delay: Int, retry: Int = 1) {
        // For example, retry = 3 makes up to three login attempts, and only the last failure is
        // rethrown. A retry of 0 or less throws before any attempt.
        if (retry <= 0) {
            throw Throwable()
        }
        try {
            mSessionId = null
            login()
        } catch (t: Exception) {
            if (retry > 1) {
                doBackupReconnect(delay, retry - 1)
            } else {
                throw t
            }
        }
    }

    @Throws(ApiException::class)
    private suspend fun doEncryptionReq(): EncryptVo.CipherData {
        return (executeCall(false) { SynoApiEncryption.getInfoResponse(this) } as Response<EncryptVo>)
                .body()?.data ?: throw ApiException()
    }

    @Throws(ApiException::class)
    private suspend fun doAuthReq() {
        val response = executeCall(false) {
            SynoApiAuth.getLoginResponse(this,
                    loginInfoManager.account,
                    loginInfoManager.password,
                    loginInfoManager.otpCode,
                    loginInfoManager.trustDevice)
        } as Response<LoginVo>

        // A device id is stored only when the server returns one. It is keyed by host and account,
        // the same keys used by otpDeviceId.
        response.body()?.data?.did?.let {
            setOtpDeviceId(it)
        }
    }

    suspend fun getEncryptMap(paramList: List<Pair<String, String>>): Map<String, String> {
        val data = doEncryptionReq()
        val encryption = CgiEncryption()
        if (data.publicKey == null) {
            throw IllegalArgumentException("PublicKey should not be null")
        }
        encryption.setPublicKeyFromB64PKCS(data.publicKey!!)
        encryption.setCipherText(data.cipherKey)
        encryption.setCipherToken(data.cipherToken)
        val ans = encryption.encryptFromParamList(paramList, data.serverTime)

        val encryptionMap: MutableMap<String, String> = HashMap()
        // If a key appears twice, the later pair wins.
        for (it in ans) {
            encryptionMap[it.first] = it.second
        }
        return encryptionMap
    }

    fun getUploadName(uploadItem: UploadQueueTable): String = ApiUploadItem.getUploadName(preferenceManager.renameBeforeUpload, uploadItem)

    val otpDeviceId: String?
        get() {
            val ip: String = loginInfoManager.httpUrl?.host() ?: ""
            val otpDid: String? = TrustDeviceManager.getInstance(context).getDeviceId(ip, loginInfoManager.account)
            return otpDid
        }

    val censoredOtpDeviceId: String
        get() {
            // Both a null and an empty device id are shown as "n/a".
            var otpDid = otpDeviceId ?: "n/a"
            if (otpDid.isEmpty()) {
                otpDid = "n/a"
            } else {
                // Keeps the first 8 characters and masks the rest. For example, a 12-character id
                // becomes its first 8 characters plus "****". Ids of 8 characters or fewer are
                // shown whole.
                val needReplace: Int = Integer.min(8, otpDid.length)
                otpDid = otpDid.replaceRange(needReplace, otpDid.length, "*".repeat(otpDid.length - needReplace))
            }
            return otpDid
        }

    private fun setOtpDeviceId(did: String) {
        val ip: String = loginInfoManager.httpUrl?.host() ?: ""
        TrustDeviceManager.getInstance(context).addDeviceId(ip, loginInfoManager.account, did)
    }

}
