/*
 * Shows a folder picker for freeing up space: row 0 is a select-all toggle, and each later row is
 * one folder from the provider's list, shifted by one. All state lives in the FreeUpSpaceProvider.
 * The adapter only reads that state while binding and passes clicks to it, so the provider must be
 * set through setupProvider before the list is laid out. A partial rebind carrying
 * PAYLOAD_SET_CHECKED refreshes only the check marks. A full bind also sets titles, counts,
 * subtitles and the DCIM expand button.
 */
package com.zalvono.projectkailash.freeupspace

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemFreeUpFolderSelAllBinding
import com.zalvono.projectkailash.databinding.ItemPhotoBackupFolderSelectorBinding
import com.zalvono.projectkailash.widget.ToggleImageView
import com.zalvono.symediawatcher.common.FolderCountItem
import com.zalvono.symediawatcher.common.MediaPath
import com.zalvono.symediawatcher.common.MediaSourceItem

import javax.inject.Inject

class FreeUpPathAdapter @Inject constructor() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The owner passes this with a change notification to refresh check marks without
         * rebinding the whole row.
         */
        const val PAYLOAD_SET_CHECKED = "payload_set_checked"
        private const val TYPE_SELECT_ALL = 0
        private const val TYPE_ITEM = 1
        private const val ALPHA_NORMAL = 1.0f
        /**
         * Half opacity marks the DCIM row as checked while only part of its subfolders are
         * selected.
         */
        private const val ALPHA_SEMI_CHECKED = 0.5f
    }

    enum class DCIMSubFolderSelectState {
        ALL,
        SEMI_SELECTED,
        NONE
    }

    /**
     * Holds the rows and the selection. Clicks call its toggle and set methods, and apart from the
     * expand icon nothing here refreshes rows after a click, so visible updates rely on the
     * implementer notifying the adapter.
     */
    interface FreeUpSpaceProvider {
        val folderCountList: List<FolderCountItem>
        var isDCIMExpanded: Boolean
        var isContainedDCIM: Boolean
        val isAllFolderSelected: Boolean
        val dcimSubFolderSelectState: DCIMSubFolderSelectState
        fun isItemsSelected(folderPath: String): Boolean
        fun toggleDCIMExpand()
        fun toggleSelectAllFolder()
        fun setFolderChecked(folderPath: String)
    }

    /**
     * This is read on every count and bind, so touching the adapter before setupProvider throws
     * because the lateinit property is still unset.
     */
    private lateinit var freeUpSpaceProvider: FreeUpSpaceProvider

    fun setupProvider(provider: FreeUpSpaceProvider) {
        freeUpSpaceProvider = provider
    }

    override fun getItemViewType(position: Int): Int {
        // Only the first position is the select-all row, and the view type decides which holder
        // onCreateViewHolder builds.
        return if (position == 0) TYPE_SELECT_ALL else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_SELECT_ALL) {
            val binding = ItemFreeUpFolderSelAllBinding.inflate(layoutInflater, parent, false)
            SelectAllViewHolder(binding)
        } else {
            val binding =
                ItemPhotoBackupFolderSelectorBinding.inflate(layoutInflater, parent, false)
            FolderViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // One extra row is added for select-all. For example, 3 folders give 4 rows, and an empty
        // list still shows the select-all row.
        return freeUpSpaceProvider.folderCountList.size + 1
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is inspected.
        if (payloads.isNotEmpty() && payloads[0] == PAYLOAD_SET_CHECKED) {
            if (holder is SelectAllViewHolder) {
                val isAllSelected = freeUpSpaceProvider.isAllFolderSelected
                holder.setChecked(isAllSelected)
            } else if (holder is FolderViewHolder) {
                // Position 1 maps to folder index 0 because row 0 is select-all.
                val item = freeUpSpaceProvider.folderCountList[position - 1]
                holder.setChecked(item)
                // Returning here skips the full bind, so the title, subtitle and expand button
                // stay as they are.
                return
            }
        }
        // The select-all holder does not return above, so with the payload it also reaches this
        // call, and RecyclerView's default implementation then runs the full bind below.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SelectAllViewHolder) {
            holder.setChecked(freeUpSpaceProvider.isAllFolderSelected)
            // Listeners are set again on every bind because holders are recycled and must act on
            // the row they currently show.
            holder.setOnClickListener {
                freeUpSpaceProvider.toggleSelectAllFolder()
            }
        } else if (holder is FolderViewHolder) {
            val item = freeUpSpaceProvider.folderCountList[position - 1]
            holder.setItem(item)
            holder.setChecked(item)
            // Only the check view is clickable, and the lambda keeps the path of the folder bound
            // at this time.
            holder.checkBox.setOnClickListener {
                freeUpSpaceProvider.setFolderChecked(item.sourceFolder.folderPath)
            }
        }
    }

    inner class SelectAllViewHolder(binding: ItemFreeUpFolderSelAllBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val root: ViewGroup = binding.root
        private val checkBox: ToggleImageView = binding.cbSelectAll

        fun setChecked(isChecked: Boolean) {
            checkBox.isChecked = isChecked
        }

        fun setOnClickListener(listener: View.OnClickListener) {
            root.setOnClickListener(listener)
        }
    }

    /**
     * This is an inner class so it can read the adapter's provider for expand and selection state.
     */
    inner class FolderViewHolder(binding: ItemPhotoBackupFolderSelectorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val subfolderSpace: View = binding.subfolderSpace
        private val btExpand: ImageView = binding.btExpand
        private val title: TextView = binding.title
        private val subtitle: View = binding.subtitle
        private val tvVolume: TextView = binding.volumeName
        private val tvPath: TextView = binding.path
        private val count: TextView = binding.count
        val checkBox: ToggleImageView = binding.check

        fun setItem(item: FolderCountItem) {
            // The DCIM row gets the expand button, its subfolders get an indent space, and other
            // folders hide the indent.
            when (item.sourceFolder.type) {
                MediaSourceItem.SourceFolderType.DCIM -> {
                    subfolderSpace.visibility = View.GONE
                    btExpand.visibility = View.VISIBLE
                    // After toggling, the icon is set from the provider's new value rather than by
                    // flipping it locally.
                    btExpand.setOnClickListener {
                        freeUpSpaceProvider.toggleDCIMExpand()
                        setExpanded(freeUpSpaceProvider.isDCIMExpanded)
                    }
                    setExpanded(freeUpSpaceProvider.isDCIMExpanded)
                }
                MediaSourceItem.SourceFolderType.DCIM_SUBFOLDER -> {
                    subfolderSpace.visibility = View.VISIBLE
                    btExpand.visibility = View.GONE
                }
                MediaSourceItem.SourceFolderType.NON_DCIM -> {
                    subfolderSpace.visibility = View.GONE
                    btExpand.visibility =
                        if (freeUpSpaceProvider.isContainedDCIM) View.INVISIBLE else View.GONE
                }
            }
            setTitle(item)
        }

        private fun setTitle(item: FolderCountItem) {
            title.text = item.sourceFolder.folderName
            count.visibility = View.VISIBLE
            // Counts above 1 use the formatted string with the number, so 5 gives str_photo_count
            // with 5. Both 0 and 1 use the single string.
            count.text = if (item.count > 1) {
                itemView.context.getString(R.string.str_photo_count, item.count)
            } else {
                itemView.context.getString(R.string.str_photo_count_single)
            }
            val mediaPath = MediaPath.fromSyPath(item.sourceFolder.folderPath)
            // The volume and relative-path line appears only for a path that parses and either
            // asks for its full path or lies outside device storage. Otherwise it is hidden, so a
            // recycled row does not keep an old subtitle.
            if (mediaPath != null && (item.sourceFolder.isShowFullPath || mediaPath.isInDeviceStorage.not())) {
                val storageName = mediaPath.getUserFriendlyVolumeName(itemView.context)
                val volumeName = StringBuffer(storageName).append(": ").toString()
                tvVolume.text = volumeName
                tvPath.text = mediaPath.relativePath
                subtitle.visibility = View.VISIBLE
            } else {
                subtitle.visibility = View.GONE
            }
        }

        fun setChecked(item: FolderCountItem) {
            // The DCIM row shows the combined state of its subfolders instead of a lookup by its
            // own path.
            if (item.sourceFolder.isDCIM) {
                when (freeUpSpaceProvider.dcimSubFolderSelectState) {
                    DCIMSubFolderSelectState.ALL -> {
                        checkBox.isChecked = true
                        // Alpha is reset in every branch because a recycled holder may still carry
                        // the half opacity of a semi-selected DCIM row.
                        checkBox.alpha = ALPHA_NORMAL
                    }
                    DCIMSubFolderSelectState.SEMI_SELECTED -> {
                        checkBox.isChecked = true
                        checkBox.alpha = ALPHA_SEMI_CHECKED
                    }
                    DCIMSubFolderSelectState.NONE -> {
                        checkBox.isChecked = false
                        checkBox.alpha = ALPHA_NORMAL
                    }
                }
            } else {
                checkBox.isChecked = freeUpSpaceProvider.isItemsSelected(item.sourceFolder.folderPath)
                checkBox.alpha = ALPHA_NORMAL
            }
        }

        private fun setExpanded(isExpanded: Boolean) {
            // Shows the close icon while expanded and the expand icon while collapsed.
            btExpand.setImageDrawable(
                ContextCompat.getDrawable(
                    btExpand.context,
                    if (isExpanded) R.drawable.bt_close_s else R.drawable.bt_expand_s
                )
            )
        }
    }
}
