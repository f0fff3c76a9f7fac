/*
 * Base of the user-facing certificate error handling. handleCertificateError takes the certificate
 * the checker recorded last, optionally filtered by address. It asks the subclass to show either a
 * trust dialog or a plain error dialog, each wired to the caller's trust or unTrust. Trusting goes
 * through trustCertificate, which stores the certificate and broadcasts it.
 */
package com.zalvono.sylibx.sycertificatemanager.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.CertificateShare
import com.zalvono.sylibx.sycertificatemanager.CertificateStorageManager
import com.zalvono.sylibx.sycertificatemanager.ui.activity.AbstractCertificateManageActivity

/**
 * Turns a certificate error into a question to the user: the certificate the server showed last
 * (recorded by the interceptor) is offered for trust; trusting stores it, shares it with the
 * maker's other apps, and calls [CallBack.trust] so the caller can retry.
 */
abstract class AbstractCertificateUtil {

    interface CallBack {
        fun trust()

        fun unTrust()
    }

    fun handleCertificateError(
        throwable: Throwable,
        activity: AppCompatActivity,
        callBack: CallBack?,
        certificateManageActivityClass: Class<out AbstractCertificateManageActivity>
    ) {
        // With no address, any recorded certificate is offered, whichever address it was recorded
        // for.
        handleCertificateError(null, throwable, activity, callBack, certificateManageActivityClass)
    }

    /**
     * With a userInputAddress, only a certificate recorded for that address is offered. Without a
     * recorded certificate the error is shown and [CallBack.unTrust] follows.
     */
    fun handleCertificateError(
        userInputAddress: String?,
        throwable: Throwable,
        activity: AppCompatActivity,
        callBack: CallBack?,
        certificateManageActivityClass: Class<out AbstractCertificateManageActivity>
    ) {
        // No dialog can be shown on a closing activity, so the method returns and neither callback
        // runs.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // The recorded certificate is process-wide and belongs to the last server checked, so with
        // several connections it may come from another address. The address filter keeps that one
        // from being offered.
        val certificateItem = CertificateStorageManager.currentCertificateItem
            ?.takeIf { userInputAddress == null || it.isSameAddress(userInputAddress) }
        if (certificateItem == null) {
            showErrorDialog(activity, throwable) { callBack?.unTrust() }
            return
        }
        // onTrust stores the certificate before calling trust, so a retry started from trust finds
        // it in storage and passes the checker.
        showTrustDialog(
            activity,
            certificateItem,
            certificateManageActivityClass,
            onTrust = {
                trustCertificate(activity, certificateItem)
                callBack?.trust()
            },
            onUnTrust = { callBack?.unTrust() }
        )
    }

    protected fun trustCertificate(context: Context, certificateItem: CertificateItem) {
        // Broadcast only when addCertificate stored it; an item that is already trusted sends
        // nothing.
        if (CertificateStorageManager.getInstance(context).addCertificate(certificateItem)) {
            CertificateShare.shareAddOne(context, certificateItem)
        }
    }

    protected abstract fun showTrustDialog(
        activity: AppCompatActivity,
        certificateItem: CertificateItem,
        certificateManageActivityClass: Class<out AbstractCertificateManageActivity>,
        onTrust: () -> Unit,
        onUnTrust: () -> Unit
    )

    protected abstract fun showErrorDialog(activity: AppCompatActivity, throwable: Throwable, onDismiss: () -> Unit)
}
