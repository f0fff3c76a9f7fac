package com.zalvono.projectkailash.datasource

import android.content.Context
import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.api.ApiBrowseUnit
import com.zalvono.projectkailash.datasource.api.ApiSettingUser
import com.zalvono.projectkailash.datasource.api.SynoApiAuth
import com.zalvono.projectkailash.datasource.compound.ApiCompound
import com.zalvono.projectkailash.datasource.item.UnitItem
import com.zalvono.projectkailash.datasource.vo.FullUserSettingsCompound
import com.zalvono.projectkailash.datasource.vo.SettingAdminGetVo
import com.zalvono.projectkailash.datasource.vo.SettingUserVo
import com.zalvono.projectkailash.datasource.vo.TeamSpaceEnabledVo
import com.zalvono.projectkailash.datasource.vo.UserInfoMeVo
import com.zalvono.sylib.syhttp3.tuple.BasicKeyValuePair
import com.zalvono.sylib.syhttp3.util.CgiEncryption
import com.zalvono.sylib.trustdevice.TrustDeviceManager
import javax.inject.Singleton

@Singleton
class ConnectionManager(
    private val context: Context,
    private val gson: Gson,
    private val loginInfoManager: LoginInfoManager,
) {
    // network
    private suspend fun doAuthReq() {
        val authRes = executeCall(false) {
            SynoApiAuth.getLoginResponse(
                this@ConnectionManager,
                account = loginInfoManager.account,
                password = loginInfoManager.password,
                mOTPCode = loginInfoManager.otpCode,
                trustDevice = loginInfoManager.trustDevice
            )
        }.body()
        // A device id from the login response is stored under this host and account, so
        // getOtpDeviceId can return it later.
        authRes?.data?.did?.let {
            setOtpDeviceId(did = it)
        }
    }

    suspend fun getEncryptMap(paramList: List<BasicKeyValuePair>): Map<String, String> {
        // Fresh cipher info is fetched on every call, and its server time is passed to the
        // encryption step.
        val cipherInfo = doEncryptionReq()
        val encryption = CgiEncryption()
        encryption.setPublicKeyFromB64PKCS(cipherInfo.publicKey)
        encryption.setCipherText(cipherInfo.cipherKey)
        encryption.setCipherToken(cipherInfo.cipherToken)
        // Throws if encryption returns null.
        val encryptedParamList = encryption.encryptFromParamList(paramList, cipherInfo.serverTime)!!
        val encryptedParamMap: MutableMap<String, String> = HashMap()
        // If two encrypted pairs share a key, the later one overwrites the earlier.
        for (pair in encryptedParamList) {
            encryptedParamMap[pair.first] = pair.second
        }
        return encryptedParamMap
    }

    fun getOtpDeviceId(): String {
        // This uses the same host fallback as setOtpDeviceId, so reads and writes reach the same
        // entry.
        val url = loginInfoManager.httpUrl?.host ?: ""
        return TrustDeviceManager.getInstance(context)
            .getDeviceId(url, loginInfoManager.account)
    }

    private fun setOtpDeviceId(did: String) {
        val url = loginInfoManager.httpUrl?.host ?: ""
        TrustDeviceManager.getInstance(context)
            .addDeviceId(url, loginInfoManager.account, did)
    }

    suspend fun getUnits(
        id: Long, inTeamLib: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder?,
    ): List<UnitItem> {
        val res = executeCall {
            ApiBrowseUnit.getUnitsResponse(
                this@ConnectionManager,
                id = id,
                isTeamLib = inTeamLib,
                paramBuilder = getParamBuilder
            )
        }
        // Only the units of the first list entry are returned. A null body, data or list yields an
        // empty list.
        return res.body()?.data?.list?.get(0)?.unit ?: emptyList()
    }

    /**
     * Fetches user settings, team space state, user info and admin settings in one compound call.
     */
    suspend fun getFullUserSettingsData(): FullUserSettingsCompound? {
        val params = ApiSettingUser.getFullUserInfoParameters(this)
        val compoundRes = executeCompoundCall {
            ApiCompound.getRequestResponse(this@ConnectionManager, params)
        }
        val result = compoundRes.body()?.data?.result ?: return null
        val retData = FullUserSettingsCompound()
        // Results are read by position, so their order must match the order of
        // getFullUserInfoParameters. If fewer results come back than were requested, an empty
        // FullUserSettingsCompound is returned rather than null.
        if (result.size >= params.size) {
            retData.userSetting = gson.fromJson(result[0], SettingUserVo::class.java)
            retData.teamSpaceEnableData = gson.fromJson(result[1], TeamSpaceEnabledVo::class.java)
            retData.userInfo = gson.fromJson(result[2], UserInfoMeVo::class.java)
            retData.adminSettingGet = gson.fromJson(result[3], SettingAdminGetVo::class.java)
        }
        return retData
    }

    fun shouldRespectForceHttpSetting(): Boolean {
        // Only direct HTTPS connections count; tunnel and hole-punch connections are excluded.
        return loginInfoManager.isHttps && !loginInfoManager.isTunnel && !loginInfoManager.isHolePunch
    }
}
