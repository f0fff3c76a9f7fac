/*
 * Base of the list screen. It reads the address from its arguments and reloads all trusted
 * certificates from storage in onResume. It splits them with isSameAddress into those for that
 * address and the rest, and hands both lists to the subclass to draw. Taps are reported through
 * callBack, which is found on attach and dropped on detach.
 */
package com.zalvono.sylibx.sycertificatemanager.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.CertificateStorageManager
import com.zalvono.sylibx.sycertificatemanager.R

/**
 * Lists the trusted certificates in two groups: those for the address in use (userInputAddress)
 * and the others. The list is read again each time the fragment resumes, so a certificate removed
 * on the info screen is gone on return.
 */
abstract class AbstractAllCertificateFragment : Fragment() {

    interface CallBack {
        fun onShowCertificateInfo(certificateItem: CertificateItem, canRemove: Boolean)
    }

    /**
     * The parent fragment when it implements [CallBack], else the activity when it does.
     */
    protected var callBack: CallBack? = null

    protected val userInputAddress: String?
        get() = arguments?.getString(ARGS_USER_INPUT_ADDRESS)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried first, so a list nested in another fragment reports there
        // and not to the activity. If neither implements CallBack, the field stays null.
        callBack = parentFragment as? CallBack ?: context as? CallBack
    }

    override fun onDetach() {
        // Cleared before detaching, so the fragment keeps no reference to its old host.
        callBack = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        reloadCertificateList()
    }

    fun reloadCertificateList() {
        // Does nothing while detached, since storage needs a context.
        val context = context ?: return
        val all = CertificateStorageManager.getInstance(context).getAllCertificates()
        // partition keeps the storage order inside both lists.
        val (using, notUsing) = all.partition { it.isSameAddress(userInputAddress) }
        invalidateCertificateList(using, notUsing)
    }

    /**
     * Opens the explanation page in the browser; does nothing when no page is configured or no
     * browser is installed.
     */
    protected fun getUrlClickListener(): View.OnClickListener = View.OnClickListener { view ->
        val url = view.context.getString(R.string.str_certificate_learn_more_url)
        // A blank string in the resources means no page is configured.
        if (url.isBlank()) return@OnClickListener
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No browser to show the page.
        }
    }

    protected abstract fun setupHeaderTitle(rootView: View)

    protected abstract fun setupEmpty(rootView: View)

    protected abstract fun invalidateCertificateList(
        usingCertificates: List<CertificateItem>,
        notUsingCertificates: List<CertificateItem>,
    )

    companion object {
        const val ARGS_USER_INPUT_ADDRESS = "args_user_input_address"

        @JvmStatic
        fun getArg(userInputAddress: String?): Bundle = Bundle().apply {
            putString(ARGS_USER_INPUT_ADDRESS, userInputAddress)
        }
    }
}
