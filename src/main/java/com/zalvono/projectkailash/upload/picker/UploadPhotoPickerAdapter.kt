/*
 * Shows MediaStoreProvider's items as a grid, and keeps the checked state in the provider's
 * selectedItems set. The adapter changes the selection itself only when a drag starts. Single-item
 * updates use PAYLOAD_CHECK, so only the check mark and the overlay redraw. Taps on the check area
 * and on the thumbnail go back to the providers as adapter positions.
 */
package com.zalvono.projectkailash.upload.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ItemUploadImageBinding
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.upload.MediaStoreItem
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.widget.ICanDragSelection
import com.zalvono.projectkailash.widget.MyDragSelectListener

/**
 * Grid of the device's photos and videos to pick for upload. A tap on the check toggles an item, a
 * tap on the thumbnail opens the preview, and a horizontal drag selects a range.
 */
class UploadPhotoPickerAdapter(
    private val thumbBindingHelper: ThumbBindingHelper,
    private val mediaStoreProvider: MediaStoreProvider,
    private val uploadPhotoPickerProvider: UploadPhotoPickerProvider,
    private val dragSelectListener: MyDragSelectListener,
) : RecyclerView.Adapter<UploadPhotoPickerAdapter.ImageViewHolder>(), ICanDragSelection {

    companion object {
        /**
         * Public, so code outside the adapter can ask for the same refresh that touches only the
         * check.
         */
        const val PAYLOAD_CHECK = "payload_check"
    }

    interface MediaStoreProvider {
        val mediaStoreItems: List<MediaStoreItem>
        /**
         * An item is checked when the item object is in this set, as decided by its equals and
         * hashCode.
         */
        val selectedItems: HashSet<MediaStoreItem>
        /**
         * The adapter does not notify after calling this, so the provider must refresh the row.
         */
        fun toggleSelectedItem(position: Int)
        fun setSelectedItem(position: Int, isSelect: Boolean)
    }

    interface UploadPhotoPickerProvider {
        fun onThumbViewClicked(adapterPosition: Int)
    }

    override fun getItemCount(): Int = mediaStoreProvider.mediaStoreItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemUploadImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int, payloads: MutableList<Any>) {
        // A check payload only refreshes the check mark, so the thumbnail is not reloaded.
        if (payloads.isNotEmpty() && payloads[0] == PAYLOAD_CHECK) {
            holder.setChecked(isSelected(position))
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(mediaStoreProvider.mediaStoreItems[position])
        holder.setChecked(isSelected(position))
    }

    /**
     * Called when a drag begins on position. Positions outside the list are ignored.
     */
    override fun startDragSelection(position: Int) {
        if (position < 0 || position >= itemCount) return
        // Example: on an unselected item, isSelected becomes true, the item is selected, and the
        // listener is started with false, which is the item's old state.
        val isSelected = !isSelected(position)
        mediaStoreProvider.setSelectedItem(position, isSelected)
        // Refreshes only the check; the thumbnail stays as it is.
        notifyItemChanged(position, PAYLOAD_CHECK)
        dragSelectListener.startDragSelection(position, !isSelected)
    }

    /**
     * Indexes mediaStoreItems by position, so the position must be valid. The bind paths and
     * startDragSelection pass only valid ones.
     */
    private fun isSelected(position: Int): Boolean =
        mediaStoreProvider.selectedItems.contains(mediaStoreProvider.mediaStoreItems[position])

    inner class ImageViewHolder(private val binding: ItemUploadImageBinding) : RecyclerView.ViewHolder(binding.root) {

        // The listeners are set once per holder. They read bindingAdapterPosition when clicked, so
        // a recycled holder reports its current item, and a holder that is being removed
        // (NO_POSITION) is ignored.
        init {
            binding.touchPanel.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    mediaStoreProvider.toggleSelectedItem(position)
                }
            }
            binding.thumb.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    uploadPhotoPickerProvider.onThumbViewClicked(position)
                }
            }
        }

        fun bind(item: MediaStoreItem) {
            // Thumbnails are decoded at the minimum cell width of the timeline's day grid.
            thumbBindingHelper.bindLocalItem(
                binding.thumb, item.uri, item.localVersionKey,
                Utils.getGridMinWidth(itemView.context, TimelineAdapter.ViewMode.DAY)
            )
            // Videos carry a duration; photos have none.
            val duration = item.duration
            if (duration != null) {
                binding.videoOverlay.visibility = View.VISIBLE
                binding.durationText.visibility = View.VISIBLE
                binding.durationText.text = Utils.getStringFromDuration(duration)
            } else {
                binding.videoOverlay.visibility = View.GONE
                binding.durationText.visibility = View.GONE
            }
            // The info icon is always hidden in the picker.
            binding.infoImage.visibility = View.GONE
        }

        // Both the full bind and the PAYLOAD_CHECK bind call this, so the check box and the
        // overlay always agree.
        fun setChecked(isChecked: Boolean) {
            binding.check.isChecked = isChecked
            binding.imageOverlay.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }
}
