/*
 * Runs the login flow for a screen. login starts a background coroutine that clears old connection
 * state, turns the typed address into candidate URLs, stores the credentials and queries the
 * server's API list. It then sets up the environment, logs in and prepares user settings.
 * Observers learn progress and failure from isBusyLiveData, which moves from idle to busy and then
 * to complete or error. mLoginJob keeps the latest job so cancelLogin can stop it, and
 * prepareUserInfoAsync reruns only the post-login preparation.
 */
package com.zalvono.projectkailash.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.LogoutTransitionRepository
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper
import com.zalvono.projectkailash.datasource.glide.util.GlideExtensions
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.api.ApiName
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.network.exception.InvalidUrlException
import com.zalvono.projectkailash.datasource.network.item.ConnectData
import com.zalvono.projectkailash.datasource.network.item.MyAccount
import com.zalvono.projectkailash.datasource.network.vo.ApiPath
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager
import com.zalvono.projectkailash.ui.wizard.WizardHelper
import com.zalvono.projectkailash.util.LanguageCheckHelper
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.sycertificatemanager.CertificateStorageManager
import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil
import com.zalvono.symediawatcher.common.MediaWatcherAppScope
import java.io.IOException
import java.net.URL
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val languageCheckHelper: LanguageCheckHelper,
    private val wizardHelper: WizardHelper,
    private val thumbContributionPrefManager: ThumbContributionPrefManager,
    private val logoutTransitionRepo: LogoutTransitionRepository,
    private val periodUserDataHelper: PeriodUserDataHelper,
    private val mobileCompatibilityManager: MobileCompatibilityManager,
    val connectionManager: ConnectionManager,
    val userSettingsQueryHelper: UserSettingsQueryHelper,
    val userSettingsManager: UserSettingsManager,
) : ViewModel() {
    /**
     * Holds only the most recently started job from login or prepareUserInfoAsync, so a new call
     * replaces it and cancelLogin can cancel only that latest job.
     */
    private var mLoginJob: Job? = null

    var mode = LoginActivity.Mode.DEFAULT

    val isBusyLiveData = MutableLiveData<RequestStatus>()

    init {
        // postValue is asynchronous, so if busy is posted straight after this, it can replace idle
        // before any observer sees idle.
        isBusyLiveData.postValue(RequestStatus.idle)
    }

    /**
     * Returns at once. The result arrives later on isBusyLiveData as complete or error, and
     * nothing is posted if the job is cancelled.
     */
    fun login(
        address: String,
        account: String,
        password: String,
        isHttps: Boolean,
        otpCode: String = "",
        trustDevice: Boolean = false,
    ) {
        isBusyLiveData.postValue(RequestStatus.busy)
        // Because this runs in GlobalScope, clearing the ViewModel does not stop the job; only
        // cancelLogin cancels it.
        mLoginJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                // Relay records and the connection environment are cleared before the new address
                // is used, so state from a previous attempt is not reused.
                RelayUtil.clearAllRelayRecords()
                connectionManager.resetEnvironment()
                // strip leading and trailing control characters and spaces
                val cleanedAddress = address.trim { it <= ' ' }
                // If the list is empty, the address gave no usable URL, and the catch below posts
                // the InvalidUrlException as an error.
                val urlList = ConnectData(cleanedAddress, isHttps).possibleUrlList
                if (urlList.isEmpty()) throw InvalidUrlException()

                // set account in ConnectionManager
                connectionManager.setAccountInfo(
                    MyAccount.Builder()
                        .account(account)
                        .password(password)
                        .userInputAddress(cleanedAddress)
                        .otpCode(otpCode)
                        .trustDevice(trustDevice)
                        .build()
                )
                val queryAllResult = getQueryAll(urlList)
                handleUrl(queryAllResult)
            } catch (e: CancellationException) { // do nothing while receive CancellationException
            } catch (e: Throwable) {
                // Any failure in the whole chain ends here, including errors thrown from handleUrl
                // and prepareUserInfo.
                isBusyLiveData.postValue(RequestStatus.error(e))
            }
        }
    }

    /**
     * Chooses which exception reaches the error state. A cancellation is rethrown unchanged. A
     * certificate error is passed on, and if only its direct cause is a certificate error, that
     * cause is passed on instead. Anything else becomes a generic IOException, and the original
     * exception is dropped.
     */
    @Throws(Throwable::class)
    private fun getQueryAll(urls: List<URL>): ConnectionManager.QueryResult =
        try {
            connectionManager.queryAll(urls)
        } catch (throwable: Throwable) {
            val cause = throwable.cause
            throw when {
                throwable is CancellationException -> throwable // do not modify actual cause
                CertificateManager.determineCertificateError(throwable) -> throwable
                cause != null && CertificateManager.determineCertificateError(cause) -> cause // use the actual cause
                else -> IOException("queryAll() failed: pair == null")
            }
        }

    private suspend fun handleUrl(queryResult: ConnectionManager.QueryResult) {
        val queryVo = queryResult.queryVo
        @Suppress("UNCHECKED_CAST")
        val data = queryVo?.data as Map<String, ApiPath>?
        // check if the browse API is available
        if (data != null && !data.containsKey(ApiName.getApiName(ApiBrowseItem.API_ID))) {
            // This is reported through isBusyLiveData rather than thrown, so login's catch block
            // does not run.
            isBusyLiveData.postValue(RequestStatus.error(ApiException.apiNotFound))
            return
        }

        val glide = Glide.get(connectionManager.context)
        with(GlideExtensions) { glide.clearCache() }

        // The environment is set from the queried API map and the result's URL before login is
        // called.
        connectionManager.setEnvironment(data, queryResult.httpUrl)
        connectionManager.login()
        mobileCompatibilityManager.testMobileCompatibility()
        // login was completed, start to prepare user info
        prepareUserInfo()
    }

    /**
     * Shared by login and prepareUserInfoAsync. If any step throws, onLoginSuccess is skipped and
     * complete is never posted.
     */
    private suspend fun prepareUserInfo() {
        userSettingsQueryHelper.getUserSetting(true)
        wizardHelper.parseWizardData(connectionManager.getWizard(), true)
        logoutTransitionRepo.restoreLocalItemRelation()
        connectionManager.preferenceManager.showAppWidgetPromotion = false
        onLoginSuccess()
    }

    private fun onLoginSuccess() {
        AppScope.init()
        MediaWatcherAppScope.init()

        CertificateStorageManager.setIsLegalCertificate(true)
        connectionManager.storeEnvironment()
        languageCheckHelper.saveCurrentLanguage(connectionManager.context)
        thumbContributionPrefManager.onEnvChanged()
        // complete is posted before the usage event is logged. If logEventEvery28Days throws
        // during login, the catch block then posts error after complete.
        isBusyLiveData.postValue(RequestStatus.complete())
        periodUserDataHelper.logEventEvery28Days(connectionManager.apiCapabilities)
    }

    fun prepareUserInfoAsync() {
        isBusyLiveData.postValue(RequestStatus.busy)
        // Unlike login, this job uses viewModelScope and is cancelled when the ViewModel is
        // cleared.
        mLoginJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                prepareUserInfo()
                // Runs only after preparation has finished without throwing.
                mobileCompatibilityManager.markShownVersion()
            } catch (e: CancellationException) { // do nothing while receive CancellationException
            } catch (e: Throwable) {
                isBusyLiveData.postValue(RequestStatus.error(e))
            }
        }
    }

    fun cancelLogin() {
        // Cancellation is cooperative, so a job stuck in a blocking call may still post its result
        // after the idle below.
        mLoginJob?.cancel()
        isBusyLiveData.postValue(RequestStatus.idle)
        tryLogout()
    }

    fun tryLogout() {
        try {
            // Only UninitializedPropertyAccessException is ignored; any other exception from
            // logout reaches the caller, including cancelLogin.
            connectionManager.logout()
        } catch (e: UninitializedPropertyAccessException) {
        }
    }

    fun logOtpError(e: ApiException) {
        // Logs the censored device id that connectionManager exposes.
        SyLog.d("[OTP] During auth, errCode: ${e.errorCode}, did: ${connectionManager.censoredOtpDeviceId}", e)
    }
}
