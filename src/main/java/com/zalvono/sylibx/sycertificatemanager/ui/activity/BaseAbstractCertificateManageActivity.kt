/*
 * A host activity with one fragment container. onCreate shows either the full list or, when the
 * extras carry the single-certificate flag and a readable certificate, only that certificate's
 * details. Subclasses supply both fragments and the typed address. A list row tap arrives in
 * onShowCertificateInfo, which puts the details over the list on the back stack so that Back
 * returns to the list.
 */
package com.zalvono.sylibx.sycertificatemanager.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.R
import com.zalvono.sylibx.sycertificatemanager.ui.fragment.AbstractAllCertificateFragment
import com.zalvono.sylibx.sycertificatemanager.ui.fragment.AbstractCertificateInfoFragment

/**
 * The trusted certificate screen: the list, and a certificate's details over it. Started with
 * [SHOW_SINGLE_CERTIFICATE_INFO] and a certificate in the extras, it shows only that certificate.
 */
abstract class BaseAbstractCertificateManageActivity : AppCompatActivity(), AbstractAllCertificateFragment.CallBack {

    /**
     * The address of the connection in use, or null when there is none.
     */
    protected abstract fun getUserInputAddress(): String?

    protected abstract fun provideAllCertificateFragment(userInputAddress: String?): AbstractAllCertificateFragment

    protected abstract fun provideCertificateInfoFragment(
        certificateItem: CertificateItem,
        canRemove: Boolean
    ): AbstractCertificateInfoFragment

    /**
     * Runs after super.onCreate and before setContentView, so a theme set here applies to the
     * inflated layout.
     */
    protected open fun initTheme() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTheme()
        setContentView(R.layout.activity_manage_certificate)
        // After a recreation the fragment manager restores the fragments shown before.
        if (savedInstanceState != null) return

        val extras = intent.extras
        if (extras != null && extras.getBoolean(SHOW_SINGLE_CERTIFICATE_INFO)) {
            val item = CertificateItem.fromBundle(extras.getBundle(AbstractCertificateInfoFragment.ARGS_CERTIFICATE_ITEM))
            // A flagged start without a readable certificate has nothing to show, so the activity
            // closes.
            if (item == null) {
                finish()
                return
            }
            // Removal is offered only when the starter asked for it; it defaults to false.
            val canRemove = extras.getBoolean(AbstractCertificateInfoFragment.ARGS_CAN_REMOVE, false)
            // Not added to the back stack, so Back from this screen leaves the activity.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, provideCertificateInfoFragment(item, canRemove))
                .commit()
        } else {
            // The list fragment gets the address as it is at creation; a later change reaches it
            // only through a new fragment.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, provideAllCertificateFragment(getUserInputAddress()))
                .commit()
        }
    }

    override fun onShowCertificateInfo(certificateItem: CertificateItem, canRemove: Boolean) {
        // A commit after the state is saved would throw IllegalStateException, so the tap is
        // dropped instead.
        if (supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, provideCertificateInfoFragment(certificateItem, canRemove))
            .addToBackStack(null)
            .commit()
    }

    companion object {
        const val SHOW_SINGLE_CERTIFICATE_INFO = "show_single_certificate_info"
    }
}
