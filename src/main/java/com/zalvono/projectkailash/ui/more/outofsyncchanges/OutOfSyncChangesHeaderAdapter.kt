/*
 * Provides exactly one header row. Its description text depends on whether the connection's API
 * capabilities support move-merge diff. The check runs on every bind, so a rebind picks up a
 * changed capability.
 */
package com.zalvono.projectkailash.ui.more.outofsyncchanges

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemOutOfSyncChangesHeaderDescBinding
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import javax.inject.Inject

class OutOfSyncChangesHeaderAdapter @Inject constructor(
    val connectionManager: ConnectionManager,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOutOfSyncChangesHeaderDescBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        // The holder has no fields. onBindViewHolder binds the view again to reach headerDesc.
        return object :
            RecyclerView.ViewHolder(
                binding.root
            ) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val defaultBinding = ItemOutOfSyncChangesHeaderDescBinding.bind(holder.itemView)
        defaultBinding.headerDesc.text =
            if (connectionManager.apiCapabilities.isSupportMoveMergeDiff()) {
                holder.itemView.context.getString(R.string.str_out_of_sync_changes_hint_new)
            } else {
                holder.itemView.context.getString(R.string.str_out_of_sync_changes_hint)
            }
    }

    override fun getItemCount(): Int {
        // The count is fixed at one, so position is always 0 in onBindViewHolder.
        return 1
    }
}
