/*
 * Shows the certificate list screen as two lists, one for certificates in use and one for trusted
 * certificates not in use, each with its own adapter. onViewCreated wires up the toolbar, the
 * header text, the empty-state text and both lists, so the adapters exist only after it runs.
 * invalidateCertificateList then switches between the empty view and the content and fills the
 * adapters. A tap on a row goes to the callback with a flag telling which list it came from. An
 * optional plugin may change the header and empty-state texts.
 */
package com.zalvono.sylibx.sycertificatemanager.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.R
import com.zalvono.sylibx.sycertificatemanager.plugins.PluginManager
import com.zalvono.sylibx.sycertificatemanager.ui.DividerItemDecoration
import com.zalvono.sylibx.sycertificatemanager.ui.adapter.AllCertificateAdapter
import com.zalvono.sylibx.sycertificatemanager.util.ThemeUtil
import com.zalvono.sylibx.ui.style.InsetsHelper

class AllCertificateFragment : AbstractAllCertificateFragment() {

    companion object {
        /**
         * Packs the optional address the user typed into the fragment arguments through getArg.
         */
        fun newInstance(userInputAddress: String?): AllCertificateFragment {
            return AllCertificateFragment().apply {
                arguments = getArg(userInputAddress)
            }
        }
    }

    /**
     * Both adapters stay null until onViewCreated, and invalidateCertificateList does nothing
     * while either one is null.
     */
    private var mUsingCertificateAdapter: AllCertificateAdapter? = null
    private var mNotUsingCertificateAdapter: AllCertificateAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_all_certificate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            ThemeUtil.setToolbarTint(this)
        }

        setupHeaderTitle(view)
        setupEmpty(view)

        view.findViewById<RecyclerView>(R.id.using_certificates).run {
            addItemDecoration(
                DividerItemDecoration(
                    view.context,
                    R.drawable.divider
                )
            )
            layoutManager = LinearLayoutManager(this@AllCertificateFragment.context)
            // Rows in use report with false as the second argument, while trusted rows report with
            // true. Null items are ignored.
            mUsingCertificateAdapter = AllCertificateAdapter {
                it?.let { callBack?.onShowCertificateInfo(it, false) }
            }
            adapter = mUsingCertificateAdapter
        }

        // Within this run block the receiver is the trusted RecyclerView. The inset listener below
        // therefore sets the bottom padding of that list, not of the root, to the bottom inset
        // value.
        view.findViewById<RecyclerView>(R.id.trusted_certificates).run {
            addItemDecoration(
                DividerItemDecoration(
                    view.context,
                    R.drawable.divider
                )
            )
            layoutManager = LinearLayoutManager(this@AllCertificateFragment.context)
            mNotUsingCertificateAdapter = AllCertificateAdapter {
                it?.let { callBack?.onShowCertificateInfo(it, true) }
            }
            adapter = mNotUsingCertificateAdapter

            // Insets are applied to the root view; the trusted list reacts through the listener
            InsetsHelper.applyWindowInsets(
                root = view,
                direction = InsetsHelper.Direction.TOP or InsetsHelper.Direction.HORIZONTAL,
                listener = { insets ->
                    updatePadding(bottom = insets.bottom)
                }
            )
        }
    }

    /**
     * The link gets the shared URL click listener before any plugin runs. With no plugin set, the
     * layout's own texts stay as they are.
     */
    override fun setupHeaderTitle(rootView: View) {
        val contentInfo = rootView.findViewById<TextView>(R.id.content_info)
        val urlTextView = rootView.findViewById<TextView>(R.id.link)
        urlTextView.setOnClickListener(getUrlClickListener())
        val customerIsv = PluginManager.customMessagePlugin
        customerIsv?.onSetupAllCertListContentMessage(contentInfo, urlTextView)
    }

    /**
     * Follows the same pattern as the header: the learn-more link is made clickable first, then an
     * optional plugin may adjust it.
     */
    override fun setupEmpty(rootView: View) {
        val learnMore = rootView.findViewById<TextView>(R.id.learn_more)
        learnMore.setOnClickListener(getUrlClickListener())
        val customerIsv = PluginManager.customMessagePlugin
        customerIsv?.onSetupAllCertListEmptyLearnMore(learnMore)
    }

    override fun invalidateCertificateList(
        usingCertificates: List<CertificateItem>,
        notUsingCertificates: List<CertificateItem>,
    ) {
        // With no view, the fragment has either not created its layout yet or has already lost it,
        // so the update is dropped.
        val rootView = this.view ?: return
        // Example: no certificates in use and two trusted ones give hasContent true. The empty
        // view then hides, the content shows, the in-use section is gone and the trusted section
        // is visible.
        val hasContent = usingCertificates.isNotEmpty() || notUsingCertificates.isNotEmpty()
        val usingCert = rootView.findViewById<View>(R.id.using_certificates_layout)
        val trustedCert = rootView.findViewById<View>(R.id.trusted_certificates_layout)
        val contentLayout = rootView.findViewById<View>(R.id.content_layout)
        val emptyView = rootView.findViewById<View>(R.id.empty_view)
        if (mUsingCertificateAdapter == null || mNotUsingCertificateAdapter == null
            || trustedCert == null || usingCert == null || emptyView == null) {
            return
        }
        emptyView.visibility = if (hasContent) View.GONE else View.VISIBLE
        contentLayout.visibility = if (hasContent) View.VISIBLE else View.GONE
        usingCert.visibility = if (usingCertificates.isEmpty()) View.GONE else View.VISIBLE
        trustedCert.visibility = if (notUsingCertificates.isEmpty()) View.GONE else View.VISIBLE

        // Each adapter gets its list only after visibility is set. If any of the views checked
        // above is missing, nothing changes.
        mUsingCertificateAdapter?.addAll(usingCertificates)
        mNotUsingCertificateAdapter?.addAll(notUsingCertificates)
    }
}
