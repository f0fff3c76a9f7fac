/*
 * Adapter for the trusted certificate list. It keeps its own copy of the rows and reports the
 * certificate of a tapped row through the click callback.
 */
package com.zalvono.sylibx.sycertificatemanager.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.R
import com.zalvono.sylibx.sycertificatemanager.util.TimeUtil

/**
 * One row per certificate: its common name, the address it is trusted for and its expiry.
 */
class AllCertificateAdapter(
    private val onItemClick: (CertificateItem?) -> Unit
) : RecyclerView.Adapter<AllCertificateAdapter.ViewHolder>() {

    /**
     * A private copy, so later changes to the caller's list do not reach the adapter until addAll
     * runs again.
     */
    private val items = mutableListOf<CertificateItem>()

    /**
     * The list is reloaded as a whole each time the screen shows, so this replaces what was there.
     */
    fun addAll(certificateItems: List<CertificateItem>) {
        items.clear()
        items.addAll(certificateItems)
        // Redraws every row, since any row may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_certificate_info, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // Reads the position at tap time through bindingAdapterPosition, because rows can move
        // without being bound again. A row that has left the adapter reports NO_POSITION,
        // getOrNull turns that into null, and the callback receives null.
        holder.itemView.setOnClickListener {
            onItemClick(items.getOrNull(holder.bindingAdapterPosition))
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val commonName: TextView = view.findViewById(R.id.common_name)
        private val userInputAddress: TextView = view.findViewById(R.id.user_input_address)
        private val expireAt: TextView = view.findViewById(R.id.expire_at)

        fun bind(item: CertificateItem) {
            commonName.text = item.commonName
            userInputAddress.text = item.userInputAddress
            val expire = item.expireAt
            // Both branches set visibility, because a recycled view may still be hidden from a row
            // that had no expiry. The label and the date are joined with a colon and a space.
            if (expire != null) {
                expireAt.visibility = View.VISIBLE
                expireAt.text = expireAt.context.getString(R.string.str_certificate_expire) + ": " + TimeUtil.getExpireDateTime(expire)
            } else {
                expireAt.visibility = View.GONE
            }
        }
    }
}
