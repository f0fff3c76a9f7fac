/*
 * Shows the details screen for one certificate by building on the base info fragment once its view
 * exists. The toolbar title comes from the certificate's common name. The toolbar takes the top
 * and side window insets, and the scroll view takes the bottom and side ones.
 */
package com.zalvono.sylibx.sycertificatemanager.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.R
import com.zalvono.sylibx.sycertificatemanager.util.ThemeUtil
import com.zalvono.sylibx.ui.style.InsetsHelper

class CertificateInfoFragment : AbstractCertificateInfoFragment() {

    companion object {
        /**
         * Stores the certificate and the removal flag as arguments through getArg, so they are
         * restored when the fragment is recreated.
         */
        fun newInstance(
            item: CertificateItem,
            canRemove: Boolean
        ): CertificateInfoFragment {
            val fragment = CertificateInfoFragment()
            fragment.arguments = getArg(item, canRemove)
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        toolbar.title = certificateItem?.commonName
        InsetsHelper.applyWindowInsets(
            root = toolbar,
            direction = InsetsHelper.Direction.TOP or InsetsHelper.Direction.HORIZONTAL
        )

        ThemeUtil.setToolbarTint(toolbar)

        val scrollView = view.findViewById<ScrollView>(R.id.scrollView)
        // With clipToPadding off, scrolled content can draw through the bottom padding instead of
        // being cut off at it.
        InsetsHelper.applyWindowInsets(
            root = scrollView,
            direction = InsetsHelper.Direction.BOTTOM or InsetsHelper.Direction.HORIZONTAL,
            listener = {
                scrollView.clipToPadding = false
            }
        )
    }
}
