/*
 * Base of the details screen for one certificate. Its arguments carry the certificate as a bundle
 * and the canRemove flag. onViewCreated fills the fields, and shows the remove button only when
 * removal is allowed and the certificate could be read. Removal goes through a confirmation
 * dialog, then storage, then the share broadcast, and finally Back closes the screen.
 */
package com.zalvono.sylibx.sycertificatemanager.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.CertificateShare
import com.zalvono.sylibx.sycertificatemanager.CertificateStorageManager
import com.zalvono.sylibx.sycertificatemanager.R
import com.zalvono.sylibx.sycertificatemanager.util.TimeUtil

/**
 * Shows one certificate. When canRemove is set, the user can stop trusting it; the removal is
 * shared with the maker's other apps and the screen closes.
 */
abstract class AbstractCertificateInfoFragment : Fragment() {

    /**
     * Read from the arguments once per fragment instance. It is null when fromBundle cannot
     * produce an item, and then every field is left empty.
     */
    val certificateItem: CertificateItem? by lazy {
        CertificateItem.fromBundle(arguments?.getBundle(ARGS_CERTIFICATE_ITEM))
    }

    protected val canRemove: Boolean
        get() = arguments?.getBoolean(ARGS_CAN_REMOVE, false) ?: false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_certificate_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = certificateItem
        view.findViewById<TextView>(R.id.common_name).text = item?.commonName
        view.findViewById<TextView>(R.id.authority).text = item?.authority
        // Formatted with TimeUtil, the same way as in the list rows.
        view.findViewById<TextView>(R.id.expire_at).text = item?.expireAt?.let { TimeUtil.getExpireDateTime(it) }
        view.findViewById<TextView>(R.id.sha256).text = item?.sha256
        view.findViewById<TextView>(R.id.sha1).text = item?.sha1
        view.findViewById<TextView>(R.id.user_input_address).text = item?.userInputAddress

        view.findViewById<View>(R.id.btn_remove).apply {
            visibility = if (canRemove && item != null) View.VISIBLE else View.GONE
            // The listener is set even when the button is hidden; item?.let makes a tap without a
            // certificate do nothing.
            setOnClickListener { item?.let { confirmRemove(it) } }
        }
    }

    private fun confirmRemove(item: CertificateItem) {
        val context = context ?: return
        // The confirm string gets the certificate's address as its format argument.
        AlertDialog.Builder(context)
            .setMessage(getString(R.string.str_certificate_remove_confirm, item.userInputAddress))
            .setPositiveButton(R.string.str_certificate_remove) { _, _ -> removeCertificate(item) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    protected fun removeCertificate(item: CertificateItem) {
        val context = context ?: return
        // Shared only when storage actually removed the item, so removing a certificate that is
        // already gone sends nothing to the other apps.
        if (CertificateStorageManager.getInstance(context).removeCertificate(item)) {
            CertificateShare.shareDeleteOne(context, item)
        }
        // Back is sent in either case. In the list flow it pops back to the list, which reloads in
        // onResume; in the single-certificate start there is no back stack entry, so it leaves the
        // activity.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    companion object {
        const val ARGS_CERTIFICATE_ITEM = "args_certificate_item"
        const val ARGS_CAN_REMOVE = "args_can_remove"

        @JvmStatic
        fun getArg(item: CertificateItem, canRemove: Boolean): Bundle = Bundle().apply {
            // Nested under ARGS_CERTIFICATE_ITEM, the same key the manage activity reads from its
            // extras.
            putBundle(ARGS_CERTIFICATE_ITEM, item.toBundle())
            putBoolean(ARGS_CAN_REMOVE, canRemove)
        }
    }
}
