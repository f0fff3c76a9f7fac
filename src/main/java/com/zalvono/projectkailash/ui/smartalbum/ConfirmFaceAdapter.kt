/*
 * Binds each face in ConfirmFaceManager's list to a grid cell and reads selection from the
 * manager's checkIdSet. Clicks go out through ConfirmFaceProvider. notifyFaceToggled brings the
 * result back as a partial rebind that touches only the overlay and the check icon.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ItemConfirmFaceBinding
import com.zalvono.projectkailash.datasource.item.FaceItem
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.toVisibility
import javax.inject.Inject

/**
 * Shows the faces that ConfirmFaceManager holds; a tap toggles a face through the provider, and a
 * selected face carries the overlay and the check icon.
 */
class ConfirmFaceAdapter @Inject constructor(
    private val confirmFaceManager: ConfirmFaceManager,
    private val thumbBindingHelper: ThumbBindingHelper
) : RecyclerView.Adapter<ConfirmFaceAdapter.ConfirmFaceViewHolder>() {

    /**
     * The view model is given here by initProvider. toggleFace changes the selection, and
     * faceInTeamLib chooses which space's face covers are loaded.
     */
    interface ConfirmFaceProvider {
        fun toggleFace(faceId: Long)
        val faceInTeamLib: Boolean
    }

    /**
     * Must be set through initProvider before the adapter is attached.
     */
    private lateinit var confirmFaceProvider: ConfirmFaceProvider

    fun initProvider(provider: ConfirmFaceProvider) {
        confirmFaceProvider = provider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmFaceViewHolder {
        val binding = ItemConfirmFaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConfirmFaceViewHolder(binding)
    }

    /**
     * Reads the manager's list on every call, so any change to that list must be followed by a
     * notify call.
     */
    override fun getItemCount() = confirmFaceManager.faceItemList.size

    override fun onBindViewHolder(holder: ConfirmFaceViewHolder, position: Int, payloads: MutableList<Any>) {
        // A toggle only refreshes the check state, without binding the thumbnail again.
        if (payloads.isNotEmpty() && payloads[0] == PAYLOAD_TOGGLE_CHECK) {
            // Only the first payload is checked. If the payloads were merged and the first is
            // something else, the row gets a full bind.
            holder.setCheck(confirmFaceManager.faceItemList[position])
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: ConfirmFaceViewHolder, position: Int) {
        val item = confirmFaceManager.faceItemList[position]
        thumbBindingHelper.bindFaceCover(holder.thumbImage, item, confirmFaceProvider.faceInTeamLib)
        holder.setCheck(item)
        // The listener captures item and sends its id rather than its position. A later bind of
        // the holder replaces it.
        holder.itemView.setOnClickListener {
            confirmFaceProvider.toggleFace(item.id)
        }
    }

    fun notifyFaceToggled(faceId: Long) {
        // Finds the face by id in one linear pass. An id no longer in the list is ignored.
        val position = confirmFaceManager.faceItemList.indexOfFirst { it.id == faceId }
        if (position >= 0) {
            notifyItemChanged(position, PAYLOAD_TOGGLE_CHECK)
        }
    }

    inner class ConfirmFaceViewHolder(binding: ItemConfirmFaceBinding) : RecyclerView.ViewHolder(binding.root) {
        val thumbImage: ImageView = binding.thumbImage
        private val faceOverlay: ImageView = binding.faceOverlay
        private val iconCheck: ImageView = binding.iconCheck

        fun setCheck(item: FaceItem) {
            // Selection is kept only in checkIdSet, so a recycled holder always shows the state of
            // the item just bound to it.
            val checked = confirmFaceManager.checkIdSet.contains(item.id)
            faceOverlay.visibility = checked.toVisibility()
            iconCheck.visibility = checked.toVisibility()
        }
    }

    companion object {
        private const val PAYLOAD_TOGGLE_CHECK = "toggle_check"
    }
}
