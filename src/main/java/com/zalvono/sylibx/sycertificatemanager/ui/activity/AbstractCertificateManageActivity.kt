/*
 * Supplies the concrete parts of the certificate management screen. It turns on edge-to-edge
 * display before the base activity is created, returns this package's list and detail fragments
 * when the base class asks for them, and picks a theme from the app-wide night mode.
 */
package com.zalvono.sylibx.sycertificatemanager.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.R
import com.zalvono.sylibx.sycertificatemanager.ui.fragment.AbstractAllCertificateFragment
import com.zalvono.sylibx.sycertificatemanager.ui.fragment.AbstractCertificateInfoFragment
import com.zalvono.sylibx.sycertificatemanager.ui.fragment.AllCertificateFragment
import com.zalvono.sylibx.sycertificatemanager.ui.fragment.CertificateInfoFragment
import com.zalvono.sylibx.ui.style.InsetsHelper

abstract class AbstractCertificateManageActivity : BaseAbstractCertificateManageActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs ahead of super.onCreate, so edge-to-edge is in place before any of the base class's
        // creation logic.
        InsetsHelper.enableEdgeToEdge(this)
        super.onCreate(savedInstanceState)
    }

    override fun provideAllCertificateFragment(userInputAddress: String?): AbstractAllCertificateFragment {
        return AllCertificateFragment.newInstance(userInputAddress)
    }

    override fun provideCertificateInfoFragment(
        certificateItem: CertificateItem,
        canRemove: Boolean
    ): AbstractCertificateInfoFragment {
        return CertificateInfoFragment.newInstance(certificateItem, canRemove)
    }

    override fun initTheme() {
        // A forced mode pins the theme: MODE_NIGHT_YES gives ForceNight and MODE_NIGHT_NO gives
        // ForceLight. Any other mode, such as following the system, falls back to DayNight.
        setTheme(
            when (AppCompatDelegate.getDefaultNightMode()) {
                AppCompatDelegate.MODE_NIGHT_NO -> R.style.SyCertificate_Theme_ForceLight
                AppCompatDelegate.MODE_NIGHT_YES -> R.style.SyCertificate_Theme_ForceNight
                else -> R.style.SyCertificate_Theme_DayNight
            }
        )
    }
}
