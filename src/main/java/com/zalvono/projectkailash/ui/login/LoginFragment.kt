/*
 * Runs the login screen: it prefills the address, account, password and HTTPS toggle from the
 * latest history record, turns them into an AccountData and passes it to LoginViewModel, then
 * reacts to the view model's busy status. A loading status shows a cancelable dialog. Success
 * saves history, sets home-space preferences and starts MainActivity on a cleared task. Errors
 * branch into a certificate trust prompt, an OTP dialog chained to a trust-device dialog through
 * fragment result listeners, or a message dialog. If the connection manager is already linked when
 * the view is created, a connect starts at once with the prefilled values.
 */
package com.zalvono.projectkailash.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentLoginBinding
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.HistoryManager
import com.zalvono.projectkailash.datasource.HistoryRecord
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.exception.ApiException
import com.zalvono.projectkailash.datasource.exception.ExceptionInterpreter
import com.zalvono.projectkailash.datasource.models.AccountData
import com.zalvono.projectkailash.ui.main.CertificateManageActivity
import com.zalvono.projectkailash.ui.main.HomeFragment
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.util.udc.UdcHelper
import com.zalvono.projectkailash.widget.dialog.MessageDialogFragment
import com.zalvono.projectkailash.widget.dialog.PositiveNegativeDialogFragment
import com.zalvono.sylibx.gdprhelper.AgreementInfo
import com.zalvono.sylibx.gdprhelper.GDPRHelper
import com.zalvono.sylibx.sycertificatemanager.util.AbstractCertificateUtil
import com.zalvono.sylibx.sycertificatemanager.util.CertificateUtil
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class LoginFragment : DaggerFragment(), GDPRHelper.Callbacks {
    companion object {
        const val TAG = "LoginFragment"

        /**
         * Fragment-result key shared by the trust-device dialog and the listener registered in
         * askOtp.
         */
        private const val REQUEST_KEY_TRUST_DEVICE = "request_key_trust_device"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferenceManager: PreferenceManager

    private lateinit var mViewModel: LoginViewModel
    /**
     * Each access builds a new HistoryManager over the same private preferences file, and
     * requireContext() throws if the fragment is not attached.
     */
    private val historyManager: HistoryManager get() = HistoryManager(requireContext(), requireContext().getSharedPreferences(HistoryManager.PREF_NAME, Context.MODE_PRIVATE))
    /**
     * Reads through mViewModel, so it is usable only after onCreate has assigned the view model.
     */
    private val userSettingsManager: UserSettingsManager get() = mViewModel.userSettingsManager
    private lateinit var loadingPanel: AlertDialog
    /**
     * Starts as true but is overwritten by updateLatestLoginInfo from the stored history before
     * any login can run.
     */
    private var isHttps = true
    private lateinit var binding: FragmentLoginBinding

    /**
     * These getters read the live field text on every access, so login, history saving and
     * certificate handling all use whatever is typed at that moment.
     */
    private val userInputAddress: String get() = binding.editTextAddressOrQuickconnectId.text.toString()
    private val userInputAccount: String get() = binding.editTextAccount.text.toString()
    private val userInputPassword: String get() = binding.editTextPassword.text.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        // The observer is bound to the fragment's lifecycle rather than the view's, and any status
        // other than 1, 2 or 3 hides the loading dialog.
        mViewModel.isBusyLiveData.observe(this) { status: RequestStatus ->
            // 1: loading, 2: success, 3: error
            when (status.stat) {
                1 -> {
                    loadingPanel.show()
                }
                2 -> {
                    // Success does not hide the panel here; it is dismissed in onPause once
                    // navigate() leaves this screen.
                    onLoginSuccess()
                }
                3 -> {
                    handleLoginError(status.throwable)
                }
                else -> {
                    loadingPanel.hide()
                }
            }
        }

        // Passes no extra bundle; the agreement outcome arrives in onGDPRAgreed.
        GDPRHelper.checkAgreement(this, childFragmentManager, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toggling only flips the flag and its label; the value is read when the next AccountData
        // is built.
        binding.btnIsHttps.setOnClickListener {
            isHttps = !isHttps
            this.binding.textViewIsHttps.setText(if (isHttps) R.string.str_on else R.string.str_off)
        }

        // Uses add with a back stack entry rather than replace, so this fragment stays underneath
        // and Back returns to it.
        binding.btnLoginHistory.setOnClickListener {
            parentFragmentManager
                .beginTransaction()
                .add(
                    R.id.fragment_container,
                    LoginHistoryFragment::class.java,
                    null
                )
                .addToBackStack(null)
                .commit()
        }

        // Only the IME Done action starts a login and consumes the event; other actions return
        // false so the default editor handling still runs.
        binding.editTextPassword.setOnEditorActionListener setOnEditorActionListener@ { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    login()
                    return@setOnEditorActionListener true
                }
                else -> {
                }
            }

            false
        }

        binding.btnLogin.setOnClickListener { login() }

        binding.btnLoginSettings.setOnClickListener {
            parentFragmentManager
                .beginTransaction()
                .add(
                    R.id.fragment_container,
                    LoginSettingsFragment::class.java,
                    null
                )
                .addToBackStack(null)
                .commit()
        }

        val context = binding.root.context
        // Because the dialog is cancelable, Back or an outside tap cancels the pending login in
        // the view model.
        loadingPanel = AlertDialog.Builder(context)
            .setView(R.layout.layout_loading_panel)
            .setCancelable(true)
            .setOnCancelListener { mViewModel.cancelLogin() }
            .create()
        // A transparent window background makes only the loading layout visible.
        loadingPanel.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // This must run before the auto-connect below, so that connect reads the restored history
        // values rather than empty fields.
        updateLatestLoginInfo()

        // The auto-connect sends no OTP and no trust-device flag, because connectAsync uses
        // whatever AccountData.Builder defaults those to.
        if (mViewModel.connectionManager.isLinked) {
            mViewModel.connectAsync(
                AccountData.Builder()
                    .userInputAddress(userInputAddress)
                    .account(userInputAccount)
                    .password(userInputPassword)
                    .isHttps(isHttps)
                    .build()
            )
        }
    }

    override fun onPause() {
        // Dismisses rather than hides, so the dialog window does not outlive the screen after
        // navigate() finishes the activity.
        loadingPanel.dismiss()
        super.onPause()
    }

    /**
     * Restores the latest record and moves focus to the first empty input. For example, a record
     * with address and account but no password focuses the password field, and a complete record
     * focuses the login button.
     */
    internal fun updateLatestLoginInfo() {
        val info = historyManager.getLatestLoginInfo()
        isHttps = info.mIsHttps
        binding.textViewIsHttps.setText(if (isHttps) R.string.str_on else R.string.str_off)
        binding.editTextAddressOrQuickconnectId.setText(info.mAddress)
        binding.editTextAccount.setText(info.mAccount)
        binding.editTextPassword.setText(info.mPassword)

        // Focus the first field that still needs input
        if (binding.editTextAddressOrQuickconnectId.text.isBlank()) {
            // A blank address focuses the surrounding layout rather than the address field itself.
            binding.loginLayout.requestFocus()
            return
        }
        if (binding.editTextAccount.text.isBlank()) {
            binding.editTextAccount.requestFocus()
            return
        }
        if (binding.editTextPassword.text.isBlank()) {
            binding.editTextPassword.requestFocus()
            return
        }
        binding.btnLogin.requestFocus()
    }

    /**
     * Called with no arguments from the button, the IME action and the certificate trust callback,
     * and with an OTP only from the OTP flow.
     */
    private fun login(otpCode: String = "", trustDevice: Boolean = false) {
        mViewModel.loginAsync(
            AccountData.Builder()
                .userInputAddress(userInputAddress)
                .account(userInputAccount)
                .password(userInputPassword)
                .isHttps(isHttps)
                .otpCode(otpCode)
                .trustDevice(trustDevice)
                .build()
        )
    }

    /**
     * The order matters: certificate errors are checked first, then OTP requests, then other API
     * errors, and any remaining throwable, including null, gets the generic error dialog.
     */
    private fun handleLoginError(throwable: Throwable?) {
        loadingPanel.hide()
        if (throwable != null && CertificateManager.determineCertificateError(throwable)) {
            handleCertificateError(userInputAddress, throwable)
            return
        }

        if (throwable is ApiException) {
            val exception = throwable
            if (exception.isNeedOtpError) {
                askOtp(exception.errorCode)
                return
            }

            // Every API error that does not ask for an OTP logs out before its message is shown.
            mViewModel.tryLogout()
            val context: Context = activity ?: return
            val errorTitle = context.getString(com.zalvono.sylib.syapi_common.R.string.login_title)
            val errorMessage = when {
                exception.isNoSpaceEnabledError -> {
                    if (userSettingsManager.userIsAdmin) {
                        // If errors is null or lacks support_home_service, the flag defaults to
                        // true and an admin sees error_admin_no_space_enabled.
                        val supportHomeServiceJson = exception.errors?.asJsonObject
                        val supportHomeService =
                            supportHomeServiceJson?.getAsJsonPrimitive("support_home_service")?.asBoolean
                                ?: true

                        if (supportHomeService) {
                            getString(R.string.error_admin_no_space_enabled)
                        } else {
                            getString(R.string.error_admin_no_space_enable_with_home_peta_volume)
                        }
                    } else {
                        getString(R.string.error_no_space_enabled)
                    }
                }
                else -> ExceptionInterpreter.interpret(context, throwable)
            }
            showErrorMessage(errorTitle, errorMessage)
            return
        }
        showErrorMessage(throwable)
    }

    private fun handleCertificateError(userInputAddress: String, throwable: Throwable) {
        // Assumes the host activity is a LoginActivity. Trusting retries login with the current
        // fields and no OTP, while untrusting does nothing and leaves the user on this screen.
        CertificateUtil.handleCertificateError(
            userInputAddress,
            throwable,
            activity as LoginActivity,
            object : AbstractCertificateUtil.CallBack {
                override fun trust() {
                    login()
                }
                override fun unTrust() {}
            },
            CertificateManageActivity::class.java
        )
    }

    private fun askOtp(errorCode: Int) {
        // An error code of 404 selects the incorrect-OTP texts, and any other code selects the
        // required-OTP texts. So a first attempt without a code gets "required", and a rejected
        // code gets "incorrect".
        val messageRes = if (errorCode == 404) {
            com.zalvono.string.R.string.error__login__otp_incorrect
        } else {
            com.zalvono.string.R.string.error__login__otp_required
        }
        val nextActionRes = if (errorCode == 404) {
            com.zalvono.string.R.string.error__login__otp_incorrect__action
        } else {
            com.zalvono.string.R.string.error__login__otp_required__action
        }

        // Listeners are registered before the dialogs are shown. Because a new listener for the
        // same key replaces the old one, repeated OTP prompts do not stack callbacks.
        parentFragmentManager.setFragmentResultListener("request_key_otp", this) { _, result ->
            if (OtpDialogFragment.isResultOk(result)) {
                val otp = OtpDialogFragment.getOptCode(result)

                // Ask trust device
                parentFragmentManager.setFragmentResultListener(REQUEST_KEY_TRUST_DEVICE, this) { _, trustDeviceResult ->
                    val isClicked = PositiveNegativeDialogFragment.isResultClicked(trustDeviceResult)
                    val isPositive = PositiveNegativeDialogFragment.isPositive(trustDeviceResult)
                    if (isClicked) {
                        if (isPositive) {
                            // A positive answer resends the same OTP with trustDevice set; a
                            // negative answer resends it with trustDevice false.
                            login(otp, true)
                        } else {
                            login(otp)
                        }
                    }
                }

                PositiveNegativeDialogFragment()
                    .apply {
                        arguments = PositiveNegativeDialogFragment.getStartBundle(
                            REQUEST_KEY_TRUST_DEVICE,
                            com.zalvono.string.R.string.trustdevice,
                            0,
                            com.zalvono.string.R.string.str_yes,
                            com.zalvono.string.R.string.str_no
                        )
                    }
                    .show(parentFragmentManager, "TrustDeviceDialogFragment")
            }
        }

        OtpDialogFragment()
            .apply {
                arguments = OtpDialogFragment.getStartBundle(messageRes, nextActionRes)
            }
            .show(parentFragmentManager, "OtpDialogFragment")
    }

    /**
     * Used for non-API failures, with the generic str_error title and the interpreter's message.
     */
    private fun showErrorMessage(throwable: Throwable?) {
        val context = activity ?: return
        showErrorMessage(
            context.getString(R.string.str_error),
            ExceptionInterpreter.interpret(context, throwable)
        )
    }

    private fun showErrorMessage(title: String, message: String) {
        val context = activity ?: return
        MessageDialogFragment().apply {
            arguments = MessageDialogFragment.getStartBundle("", title, message, context.getString(R.string.str_ok))
        }.show(parentFragmentManager, "LoginErrorDialogFragment")
    }

    private fun onLoginSuccess() {
        activity?.let {
            // Glide is reinitialised with a fresh builder before the main screen opens.
            Glide.init(it.applicationContext, GlideBuilder())
        }
        // The password is stored only when remember-me is set; otherwise it is saved as empty, so
        // the next prefill leaves focus on the password field.
        historyManager.saveLoginInfo(
            HistoryRecord(
                userInputAddress,
                userInputAccount,
                if (historyManager.isRememberMe) userInputPassword else "",
                isHttps
            )
        )
        navigate()
    }

    private fun navigate() {
        initUserVisibleSpace()

        val intent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK removes the login task, so Back from MainActivity
            // cannot return here. The finish() call below also closes this activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        activity?.finish()
    }

    private fun initUserVisibleSpace() {
        // When both spaces are visible, the existing home preferences are left untouched.
        if (userSettingsManager.isBothSpacesVisible) return

        if (userSettingsManager.enableHomeService) {
            preferenceManager.homeListMode = HomeFragment.HomeListMode.TIMELINE
            preferenceManager.isHomeInTeamLib = false
        }
        // This check runs after the home-service one, so when both are enabled the team library
        // wins. isHomeInTeamLib ends up true, with TIMELINE mode for managers and FOLDER mode
        // otherwise.
        if (userSettingsManager.teamSpacePermission.isDisplayed) {
            preferenceManager.homeListMode = (
                if(userSettingsManager.teamSpacePermission.isManagement) {
                    HomeFragment.HomeListMode.TIMELINE
                } else {
                    HomeFragment.HomeListMode.FOLDER
                }
            )
            preferenceManager.isHomeInTeamLib = true
        }
    }

    override fun onGDPRAgreed(fromDialog: Boolean, info: AgreementInfo, extra: Bundle?) {
        // Only the UDC part of the agreement is applied, enabling or disabling UDC to match the
        // user's choice.
        UdcHelper.setEnableByUser(info.isAgreeUdc())
    }
}

/**
 * Currently the same as loginAsync; it is kept as a separate name for the linked auto-connect
 * path.
 */
private fun LoginViewModel.connectAsync(accountData: AccountData) = loginAsync(accountData)

/**
 * Unpacks the AccountData fields positionally into the view model's login call, so the argument
 * order must match that signature.
 */
private fun LoginViewModel.loginAsync(accountData: AccountData) = with(accountData) {
    login(userInputAddress, account, password, isHttps, otpCode, isTrustDevice)
}
