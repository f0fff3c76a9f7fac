/*
 * Shows the two certificate dialogs a connection can need. The first asks the user to trust an
 * unknown server certificate and has a link that opens the certificate's details in the given
 * manage activity. The second reports an error. Both dialogs share showingDialog, so a dialog on
 * screen blocks the other until it closes. The caller learns the outcome only through onTrust,
 * onUnTrust or onDismiss, and a call dropped because a dialog is showing runs none of them.
 */
package com.zalvono.sylibx.sycertificatemanager.util

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.R
import com.zalvono.sylibx.sycertificatemanager.ui.activity.AbstractCertificateManageActivity
import com.zalvono.sylibx.sycertificatemanager.ui.activity.BaseAbstractCertificateManageActivity
import com.zalvono.sylibx.sycertificatemanager.ui.fragment.AbstractCertificateInfoFragment
import java.lang.ref.WeakReference

/**
 * Asks with an alert dialog. One dialog at a time: while one is showing, further errors are
 * dropped, since they are about the same server.
 */
object CertificateUtil : AbstractCertificateUtil() {

    /**
     * A weak reference, so this process-wide object holds no strong reference to the dialog or,
     * through it, to its activity. A collected dialog reads as not showing.
     */
    private var showingDialog: WeakReference<AlertDialog>? = null

    /**
     * True only while the last dialog still exists and is on screen. A dismissed or collected
     * dialog, or no dialog at all, gives false.
     */
    private fun isDialogShowing(): Boolean = showingDialog?.get()?.isShowing == true

    override fun showTrustDialog(
        activity: AppCompatActivity,
        certificateItem: CertificateItem,
        certificateManageActivityClass: Class<out AbstractCertificateManageActivity>,
        onTrust: () -> Unit,
        onUnTrust: () -> Unit
    ) {
        // A dropped request calls neither onTrust nor onUnTrust.
        if (isDialogShowing()) return

        val message = SpannableStringBuilder()
            .append(activity.getString(R.string.str_certificate_untrusted_message, certificateItem.userInputAddress))
            .append("\n\n")
            .append(activity.getString(R.string.str_certificate_common_name)).append(": ").append(certificateItem.commonName).append("\n")
            .append(activity.getString(R.string.str_certificate_authority)).append(": ").append(certificateItem.authority).append("\n")
        // The expiry line appears only when the certificate has an expiry date.
        certificateItem.expireAt?.let {
            message.append(activity.getString(R.string.str_certificate_expire)).append(": ")
                .append(TimeUtil.getExpireDateTime(it)).append("\n")
        }
        message.append("\n")
        // The span runs from here to the end of the message, so the link text must be the last
        // thing appended.
        val linkStart = message.length
        message.append(activity.getString(R.string.str_certificate_view))
        message.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The span outlives any single click, so a tap that arrives while the activity is
                // finishing or destroyed does nothing.
                if (activity.isFinishing || activity.isDestroyed) return
                val intent = Intent(activity, certificateManageActivityClass)
                    .putExtra(BaseAbstractCertificateManageActivity.SHOW_SINGLE_CERTIFICATE_INFO, true)
                    .putExtra(AbstractCertificateInfoFragment.ARGS_CERTIFICATE_ITEM, certificateItem.toBundle())
                    // Removal is always disabled when a certificate is opened from this dialog.
                    .putExtra(AbstractCertificateInfoFragment.ARGS_CAN_REMOVE, false)
                activity.startActivity(intent)
            }
        }, linkStart, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Not cancelable, so back or a touch outside cannot close it. The dialog closes through
        // its two buttons, each of which runs its callback.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.str_certificate_untrusted_title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.str_certificate_trust) { _, _ -> onTrust() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onUnTrust() }
            .create()
        // Recorded before show() so that the guard at the top of both methods sees it.
        showingDialog = WeakReference(dialog)
        dialog.show()
        // Looked up after show(), when the dialog's views are in place. Without a
        // LinkMovementMethod the ClickableSpan does not react to taps, and a null view leaves the
        // link untappable.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Unlike the trust dialog, this one can be cancelled. onDismiss runs on any dismissal: OK,
     * back or a touch outside. A call dropped while a dialog shows never calls onDismiss. The
     * message is the throwable's message, or its class's simple name when the message is null.
     */
    override fun showErrorDialog(activity: AppCompatActivity, throwable: Throwable, onDismiss: () -> Unit) {
        if (isDialogShowing()) return
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.str_certificate_untrusted_title)
            .setMessage(throwable.message ?: throwable.javaClass.simpleName)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }
            .create()
        showingDialog = WeakReference(dialog)
        dialog.show()
    }
}
