/*
 * Lets the user edit a share's privacy type, password and expiration date, sending each change to
 * PrivacySettingsViewModel and redrawing every control from its state in setupSettings. onCreate
 * must run layout, view model, listeners and observers in that order, since the listeners and
 * observers all use mViewModel. setupSettings runs again whenever sharingInfoLiveData emits or
 * notifyErrorObservable fires, so after an error the controls show the view model's values again.
 * The busy flag shows or hides a progress dialog, and mViewModel.init() is called on every resume.
 */
package com.zalvono.projectkailash.ui.publicshare

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.util.DateUtil
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.event.LeaveAlbumEvent
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.SimpleAlertDialog

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_public_share_privacy_settings.*

import org.greenrobot.eventbus.Subscribe
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

class PrivacySettingsActivity : BaseActivity() {

    /**
     * Held so the error subscription can be disposed in onDestroy.
     */
    private var notifyErrorDisposable: Disposable? = null
    private lateinit var mViewModel: PrivacySettingsViewModel
    private lateinit var mProgressDialog: SimpleAlertDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initViewModel()
        setupViews()
        observeData()
    }

    private fun initView() {
        setContentView(R.layout.activity_public_share_privacy_settings)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory)[PrivacySettingsViewModel::class.java]
        // finish() does not return from onCreate, so setupViews and observeData still run after
        // it.
        if (mViewModel.sharingInfo == null) {
            finish()
        }
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        rb_private.setOnClickListener { mViewModel.updatePrivacy(SharingManager.PrivacyType.PRIVATE) }
        rb_public_view.setOnClickListener { mViewModel.updatePrivacy(SharingManager.PrivacyType.PUBLIC_VIEW) }
        rb_public_download.setOnClickListener { mViewModel.updatePrivacy(SharingManager.PrivacyType.PUBLIC_DOWNLOAD) }

        // The branch follows the value isChecked holds when the callback runs: false opens the
        // password input dialog, true sends an empty password to the view model.
        require_password_switch.setOnToggledListener {
            if (!require_password_switch.isChecked) {
                DialogHelper.showInputPasswordDialog(this, DIALOG_INPUT_PASSWORD)
            } else {
                mViewModel.updatePassword("")
            }
        }
        password_info_container.setOnClickListener {
            DialogHelper.showInputPasswordDialog(this, DIALOG_INPUT_PASSWORD)
        }

        // An expiration of 0L means the share never expires, the same value setupSettings treats
        // as switched off.
        enable_expire_date_switch.setOnToggledListener {
            if (!enable_expire_date_switch.isChecked) {
                showDatePicker()
            } else {
                mViewModel.updateExpiration(0L) // never
            }
        }
        expiration_info_container.setOnClickListener {
            showDatePicker()
        }

        setupSettings()
    }

    private fun showDatePicker() {
        val savedExpiration = mViewModel.sharingInfo?.expiration

        // With no stored expiration the picker starts on tomorrow's UTC date; otherwise epoch
        // seconds become a UTC date, e.g. 86400 gives 1970-01-02.
        val currentDate = if (savedExpiration == null || savedExpiration == 0L) {
            DateUtil.getCurrentUTCDate().plusDays(1)
        } else {
            Instant.ofEpochSecond(savedExpiration).atZone(ZoneOffset.UTC).toLocalDate()
        }

        val dialog = DatePickerDialog(this,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val newDate = LocalDate.of(year, month + 1, dayOfMonth)
                // DatePicker months are zero-based, hence month + 1; the date is stored as UTC
                // midnight in epoch seconds, so picking 1970-01-02 sends 86400.
                mViewModel.updateExpiration(newDate.atStartOfDay(ZoneOffset.UTC).toEpochSecond())
            }, currentDate.year, currentDate.monthValue - 1, currentDate.dayOfMonth)

        val minExpirationDate = DateUtil.getCurrentUTCDateTime().plusDays(1)
        // minDate takes milliseconds, so the UTC epoch seconds for this moment plus one day are
        // multiplied by 1000.
        dialog.datePicker.minDate = minExpirationDate.toEpochSecond(ZoneOffset.UTC) * 1000

        dialog.show()
    }

    private fun observeData() {
        val progressTitle = getString(R.string.processing)
        mProgressDialog = SimpleAlertDialog.createProgressDialog(DIALOG_BUSY_PROGRESS, progressTitle)

        mViewModel.isBusyLiveData.observe(this, Observer {
            if (it) {
                mProgressDialog.showIfNotShowing(supportFragmentManager)
            } else {
                mProgressDialog.dismissIfShowing(supportFragmentManager)
            }
        })

        mViewModel.sharingInfoLiveData.observe(this, Observer {
            setupSettings()
        })

        // An error re-applies the view model's current values so controls do not keep a change
        // that failed.
        notifyErrorDisposable = mViewModel.notifyErrorObservable
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({
                setupSettings()
            })
    }

    private fun setupSettings() {
        val privacyType = mViewModel.privacyType
        // Any type other than the two public ones, including null, selects the private button.
        val id = when (privacyType) {
            SharingManager.PrivacyType.PUBLIC_VIEW -> R.id.rb_public_view
            SharingManager.PrivacyType.PUBLIC_DOWNLOAD -> R.id.rb_public_download
            else -> R.id.rb_private
        }
        rg_recover_settings.check(id)

        // Public options are visible only for album shares whose privacy type is public.
        public_settings_container.visibility = (mViewModel.sharingManager.currentShareType.isAlbum() && mViewModel.privacyType.isPublic()).toVisibility()

        mViewModel.sharingInfo?.let {
            require_password_switch.isChecked = it.enablePassword
            password_info_container.visibility = require_password_switch.isChecked.toVisibility()

            // A null expiration is treated as zero; the formatted date then reads 1970-01-01 while
            // its container is hidden.
            val expiration = it.expiration ?: 0L // not expire is zero
            enable_expire_date_switch.isChecked = expiration != 0L
            expiration_info_container.visibility = enable_expire_date_switch.isChecked.toVisibility()
            val expDateTime = Instant.ofEpochSecond(expiration).atZone(ZoneOffset.UTC).toLocalDate()
            tv_expiration_info.text = DateUtil.getDateString(expDateTime, true)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation.
        mViewModel.init()
    }

    /**
     * Only the positive button of the password dialog acts; other results are ignored and other
     * positive dialog IDs go to the base class.
     */
    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        when (result) {
            DialogInterface.BUTTON_POSITIVE -> {
                when (dialogID) {
                    DIALOG_INPUT_PASSWORD -> {
                        // Missing text becomes an empty password, the same value sent when the
                        // switch clears the password.
                        val input = extra?.getString(SimpleAlertDialog.EXTRA_INPUT_TEXT) ?: ""
                        mViewModel.updatePassword(input)
                    }
                    else -> super.onDialogResult(dialogID, result, extra)
                }
            }
            else -> { }
        }
    }

    override fun onDestroy() {
        // The error subscription is disposed before the base class tears down the activity.
        notifyErrorDisposable?.dispose()
        super.onDestroy()
    }


    /**
     * Closes this screen when an EventBus LeaveAlbumEvent is received.
     */
    @Subscribe
    fun onLeaveAlbumEvent(e: LeaveAlbumEvent) {
        finish()
    }

    companion object {
        /**
         * IDs let onDialogResult tell which dialog returned a result.
         */
        private const val DIALOG_BUSY_PROGRESS = 0
        private const val DIALOG_INPUT_PASSWORD = 1

        /**
         * Builds a plain intent with no extras.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, PrivacySettingsActivity::class.java)
        }
    }
}
