/*
 * Runs the login screen. It reads an address, account, password and HTTPS choice from the form and
 * passes them to LoginViewModel. It then reacts to the view model's isBusyLiveData: it shows
 * progress, finishes on success, or sends the error to a dialog chosen by exception type. Dialogs
 * report back through onDialogResult, keyed by the ids in the companion object, and can trigger a
 * retry, an OTP login, a logout or an external link. Mode decides whether a successful login
 * returns a result to the caller or opens MainActivity.
 */
package com.zalvono.projectkailash.ui.login

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityLoginBinding
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.datasource.network.exception.CompatibilityException
import com.zalvono.projectkailash.datasource.network.exception.ExceptionInterpreter
import com.zalvono.projectkailash.ui.main.CertificateManageActivity
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.ui.settings.PrefSettingsActivity
import com.zalvono.projectkailash.util.applyWindowInsets
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylib.data.SynoURL
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.sycertificatemanager.util.AbstractCertificateUtil
import com.zalvono.sylibx.sycertificatemanager.util.CertificateUtil
import com.zalvono.sylibx.syhttp3.exceptions.IQcServerSSLException
import com.zalvono.sylibx.ui.style.InsetsHelper
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import org.apache.commons.lang3.exception.ExceptionUtils

/**
 * The SimpleAlertDialog.Listener role routes button presses from the progress, OTP, compatibility
 * and login-to-bee dialogs into onDialogResult.
 */
class LoginActivity : DaggerAppCompatActivity(), SimpleAlertDialog.Listener {

    private lateinit var mAddressText: EditText
    private lateinit var mAccountText: EditText
    private lateinit var mPasswordText: EditText
    private lateinit var mHttpsCheckBox: CheckBox
    private lateinit var mLoginBtn: View
    private lateinit var mProgressDialog: SimpleAlertDialog

    private lateinit var binding: ActivityLoginBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    @Inject
    lateinit var userSettingsManager: UserSettingsManager

    private lateinit var mViewModel: LoginViewModel

    /**
     * The call order matters. initView sets binding before bindView reads binding.loginView, and
     * initViewModel must run before fillInData, which reads mViewModel.connectionManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindView()
        initViewModel()
        fillInData()
    }

    private fun initView() {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        binding.applyWindowInsets(InsetsHelper.Direction.ALL)
        setContentView(binding.root)
    }

    private fun bindView() {
        mAddressText = findViewById(R.id.address)
        mAccountText = findViewById(R.id.account)
        mPasswordText = findViewById(R.id.password)
        mHttpsCheckBox = findViewById(R.id.cb_https)
        mLoginBtn = binding.loginView.login
        mLoginBtn.setOnClickListener { onClickLogin() }

        val progressMsg = getString(R.string.connecting)
        // The id 0 equals DIALOG_LOGIN_PROGRESS, so a neutral press on this dialog reaches
        // onDialogResult and cancels the login.
        mProgressDialog = SimpleAlertDialog.createProgressDialog(0, progressMsg)

        binding.loginView.setting.setOnClickListener {
            startActivity(PrefSettingsActivity.getLoginSettingsIntent(this))
        }

        // This runs only when the address field loses focus, and lets SynoURL.handleAddressUnfocus
        // adjust the address text and the HTTPS checkbox together.
        mAddressText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                SynoURL.handleAddressUnfocus(mAddressText, mHttpsCheckBox)
            }
        }
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class)

        // The mode is replaced only when the extra is present; otherwise the view model keeps the
        // mode it already holds.
        if (intent.hasExtra(KEY_MODE)) {
            mViewModel.mode = Mode.fromOrdinal(
                intent.getIntExtra(
                    KEY_MODE,
                    Mode.DEFAULT.ordinal
                )
            )
        }

        // An already linked connection skips the form and opens MainActivity. finish() does not
        // return early, so the observer below is still registered.
        if (mViewModel.connectionManager.isLinked) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        // The request status drives the UI. Stat 1 shows the progress dialog, 2 calls
        // onLoginSuccess, 3 passes the throwable to handleLoginError, and any other value
        // dismisses the progress dialog.
        mViewModel.isBusyLiveData.observe(this, { requestStatus: RequestStatus ->
            when (requestStatus.stat) {
                1 -> mProgressDialog.showIfNotShowing(supportFragmentManager)
                2 -> onLoginSuccess()
                3 -> handleLoginError(requestStatus.throwable)
                else -> mProgressDialog.dismissIfShowing(supportFragmentManager)
            }
        })
    }

    /**
     * The form is prefilled from the saved login only when an address exists. The password is
     * cleared in both branches, so it must always be retyped. With no saved address, HTTPS starts
     * checked.
     */
    private fun fillInData() {
        val address = mViewModel.connectionManager.loginAddress
        if (!address.isNullOrEmpty()) {
            val account = mViewModel.connectionManager.loginAccount
            val https = mViewModel.connectionManager.isHttps
            mAddressText.setText(address)
            mAccountText.setText(account)
            mPasswordText.setText(null)
            mHttpsCheckBox.setChecked(https)
        } else {
            mAddressText.setText(null)
            mAccountText.setText(null)
            mPasswordText.setText(null)
            mHttpsCheckBox.setChecked(true)
        }
    }

    private fun onClickLogin() {
        val address = mAddressText.text.toString()
        val account = mAccountText.text.toString()
        val password = mPasswordText.text.toString()
        val https = mHttpsCheckBox.isChecked
        // Address and account must both be non-empty, otherwise the click does nothing and shows
        // no message. An empty password is still passed on.
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(account)) {
            mViewModel.login(address, account, password, https)
        }
    }

    private fun handleLoginError(throwable: Throwable?) {
        SyLog.d("LoginActivity - Login failed: " + ExceptionUtils.getStackTrace(throwable))
        val errorPositiveClickListener = OnLoginErrorPositiveClickListener()
        // Each throwable gets exactly one branch, and the order of these type checks decides which
        // branch handles it.
        if (throwable is IQcServerSSLException) {
            DialogHelper.showErrorDialog(
                this,
                R.string.login_title,
                throwable,
                errorPositiveClickListener
            )
        } else if (throwable is SSLHandshakeException || throwable is SSLPeerUnverifiedException) {
            // The session is logged out before CertificateUtil asks about the certificate.
            // Choosing trust re-runs onClickLogin with the current field values, while unTrust
            // leaves the screen as it is.
            mViewModel.tryLogout()
            CertificateUtil.handleCertificateError(
                throwable,
                this,
                object : AbstractCertificateUtil.CallBack {
                    override fun unTrust() {
                    }

                    override fun trust() {
                        onClickLogin()
                    }
                },
                CertificateManageActivity::class.java
            )
        } else if (throwable is ApiException) {
            val apiException = throwable
            firebaseAnalyticsHelper.logLoginError(apiException)
            // An OTP requirement is not shown as an error. The view model records it and the OTP
            // dialog opens; a positive answer there resubmits the login through onDialogResult.
            if (apiException.isNeedOtpError) {
                mViewModel.logOtpError(apiException)
                askOtp(apiException.errorCode)
            } else if (apiException.isLoginToBeeError) {
                DialogHelper.showLoginToBeeErrorDialog(
                    this,
                    DIALOG_LOGIN_TO_BEE
                )
            } else {
                mViewModel.tryLogout()
                // For a no-space error, an admin gets one of two admin messages and a non-admin
                // gets the generic one. Any other API error is turned into text by
                // ExceptionInterpreter.
                val mainMessage = if (apiException.isNoSpaceEnabledError) {
                    if (mViewModel.userSettingsManager.userIsAdmin) {
                        // Defaults to supported when the server does not report it
                        var isSupportPinDiffVid = true
                        // Example: errors {"support_home_service": false} sets the flag to false
                        // and selects the home_peta_volume message. A missing errors object or key
                        // leaves it true.
                        apiException.errors?.let {
                            it.asJsonObject?.let { errors ->
                                errors.getAsJsonPrimitive("support_home_service")?.let { serviceOption ->
                                    isSupportPinDiffVid = serviceOption.asBoolean
                                }
                            }
                        }
                        if (isSupportPinDiffVid) {
                            getString(R.string.error_admin_no_space_enabled)
                        } else {
                            getString(R.string.error_admin_no_space_enable_with_home_peta_volume)
                        }
                    } else {
                        getString(R.string.error_no_space_enabled)
                    }
                } else {
                    ExceptionInterpreter.interpret(
                        this,
                        throwable
                    )
                }
                // No-space errors are titled as a failed login; every other API error in this
                // branch uses the plain login title.
                val title =
                    if (apiException.isNoSpaceEnabledError) R.string.error_login_failed else R.string.login_title
                DialogHelper.showErrorDialog(
                    this,
                    title,
                    mainMessage!!,
                    errorPositiveClickListener
                )
            }
        } else if (throwable is CompatibilityException) {
            // Only a forced logout ends the session here. A recommendation keeps it, so declining
            // the dialog can continue with prepareUserInfoAsync.
            if (throwable.forceLogout) {
                mViewModel.tryLogout()
            }
            // The dialog id records which compatibility case applies, so onDialogResult can treat
            // the positive button differently: a forced logout only opens the store, while a
            // recommendation logs out first.
            val dialogId =
                if (throwable.forceLogout) DIALOG_COMPATIBILITY_FORCE_LOGOUT else DIALOG_COMPATIBILITY_RECOMMEND
            DialogHelper.showMobileCompatibilityDialog(
                this, dialogId, throwable, true, userSettingsManager.userIsAdmin
            )
        } else {
            DialogHelper.showErrorDialog(
                this,
                R.string.login_title,
                throwable,
                errorPositiveClickListener
            )
        }
        // This runs after every branch, including the OTP and certificate paths, so the pending
        // request is cancelled before any retry starts a new one.
        mViewModel.cancelLogin()
    }

    private fun askOtp(errorCode: Int) {
        SimpleAlertDialog.askOtp(this, supportFragmentManager, DIALOG_OTP, errorCode)
    }

    private fun onLoginSuccess() {
        mProgressDialog.dismissIfShowing(supportFragmentManager)
        // In FOR_RESULT mode the caller receives RESULT_OK; otherwise MainActivity is started.
        // Both paths dismiss the progress dialog first and finish this activity.
        if (mViewModel.mode === Mode.FOR_RESULT) {
            setResult(Activity.RESULT_OK)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        when (dialogID) {
            // Most cases act on a single button and ignore the others. The exception is
            // DIALOG_COMPATIBILITY_RECOMMEND, whose non-positive result proceeds with
            // prepareUserInfoAsync.
            DIALOG_LOGIN_PROGRESS -> if (result == DialogInterface.BUTTON_NEUTRAL) {
                mViewModel.cancelLogin()
            }
            DIALOG_OTP -> if (result == DialogInterface.BUTTON_POSITIVE) {
                // The OTP retry rereads the live form fields, so edits made while the dialog was
                // open are sent along with the code.
                val address = mAddressText.text.toString()
                val username = mAccountText.text.toString()
                val password = mPasswordText.text.toString()
                val https = mHttpsCheckBox.isChecked
                // Missing extras default to an empty code and no device trust, so a null bundle
                // still sends a login attempt.
                val otpCode = extra?.getString("extra_input") ?: ""
                val otpTrustDevice =
                    extra?.getBoolean("otp_trust_device") ?: false
                mViewModel.login(address, username, password, https, otpCode, otpTrustDevice)
            }
            DIALOG_COMPATIBILITY_FORCE_LOGOUT -> if (result == DialogInterface.BUTTON_POSITIVE) {
                MobileCompatibilityManager.directToPhoneAppStore(this)
            }
            DIALOG_COMPATIBILITY_RECOMMEND -> if (result == DialogInterface.BUTTON_POSITIVE) {
                mViewModel.tryLogout()
                MobileCompatibilityManager.directToPhoneAppStore(this)
            } else {
                mViewModel.prepareUserInfoAsync()
            }
            // The negative button, not the positive one, opens the link in an external viewer.
            // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            DIALOG_LOGIN_TO_BEE -> if (result == DialogInterface.BUTTON_NEGATIVE) {
                val uri = Uri.parse("https://shortlink.example/nqzb6")
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
        }
    }

    enum class Mode {
        DEFAULT, FOR_RESULT;

        companion object {
            /**
             * Any ordinal other than FOR_RESULT's maps to DEFAULT. For example, 1 gives
             * FOR_RESULT, while 0, -1 or 7 give DEFAULT, so an unexpected extra never throws.
             */
            fun fromOrdinal(index: Int): Mode {
                return if (index == FOR_RESULT.ordinal) FOR_RESULT else DEFAULT
            }
        }
    }

    inner class OnLoginErrorPositiveClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // After the error dialog's positive button, this posts the idle status back to
            // isBusyLiveData. postValue hands it to the observer on the main thread.
            mViewModel.isBusyLiveData.postValue(RequestStatus.idle)
        }
    }

    companion object {
        private const val KEY_MODE = "mode"
        /**
         * The dialog ids must stay distinct because onDialogResult dispatches on them. 0 is also
         * the id passed to createProgressDialog.
         */
        private const val DIALOG_LOGIN_PROGRESS = 0
        private const val DIALOG_OTP = 1
        private const val DIALOG_COMPATIBILITY_FORCE_LOGOUT = 2
        private const val DIALOG_COMPATIBILITY_RECOMMEND = 3
        private const val DIALOG_LOGIN_TO_BEE = 4

        /**
         * CLEAR_TOP together with NEW_TASK lets any context open this screen and clears the
         * activities above an existing instance. No mode extra is set, so initViewModel leaves the
         * view model's mode unchanged.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
        }

        /**
         * The FOR_RESULT extra makes onLoginSuccess set RESULT_OK and finish instead of opening
         * MainActivity. REORDER_TO_FRONT brings an existing instance forward rather than stacking
         * a new one.
         */
        fun getForResultIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                putExtra(KEY_MODE, Mode.FOR_RESULT.ordinal)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
        }
    }
}
