/*
 * Leanback presenter that inflates a certificate row and fills it with a CertificateItem's common
 * name, user input address and formatted expiry. Each bind installs a click handler that reads
 * itemClickListener only when the row is clicked. So the listener may be set before or after
 * binding. Clicks on items that are not CertificateItem are ignored.
 */
package com.zalvono.sylibx.sycertificatemanager.ui.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.R
import com.zalvono.sylibx.sycertificatemanager.util.TimeUtil

class AllCertificatePresenter : Presenter() {

    private var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_certificate_info, parent, false).run {
            ViewHolder(this)
        }
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        (viewHolder as? ViewHolder)?.apply {
            // Each bind replaces the view's click handler, so the lambda always captures the item
            // currently bound.
            setOnClickListener(this) {
                if (item is CertificateItem) {
                    itemClickListener?.onItemClick(item)
                }
            }
            onBind(item)
        }
    }

    /**
     * Nothing is cleared here, so the click handler stays on the view until the next bind replaces
     * it.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
    }

    class ViewHolder(view: View) : Presenter.ViewHolder(view) {
        private val commonName : TextView = view.findViewById(R.id.common_name)
        private val userInputAddress : TextView = view.findViewById(R.id.user_input_address)
        private val expireAt : TextView = view.findViewById(R.id.expire_at)

        fun onBind(any: Any?) {
            (any as? CertificateItem)?.let { item ->
                commonName.text = item.commonName
                userInputAddress.text = item.userInputAddress
                // The expiry text is written only when a date exists; otherwise the view keeps
                // whatever it last showed.
                if (item.expireAt != null) {
                    expireAt.text = expireAt.context.getString(R.string.str_certificate_expire) + ": " + TimeUtil.getExpireDateTime(item.expireAt)
                }
            }
        }
    }

    /**
     * Receives the CertificateItem bound to the clicked row.
     */
    interface OnItemClickListener {
        fun onItemClick(certificateItem: CertificateItem)
    }
}
