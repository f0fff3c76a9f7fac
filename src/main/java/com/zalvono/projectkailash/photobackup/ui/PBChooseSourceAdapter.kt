package com.zalvono.projectkailash.photobackup.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemPhotoBackupFolderSelectorBinding
import com.zalvono.projectkailash.widget.ToggleImageView
import com.zalvono.symediawatcher.common.MediaPath
import com.zalvono.symediawatcher.common.MediaSourceItem

import javax.inject.Inject

class PBChooseSourceAdapter @Inject constructor(
    private val backupSourceManager: PBChooseSourceManager,
) : RecyclerView.Adapter<PBChooseSourceAdapter.FolderViewHolder>() {

    companion object {
        const val PAYLOAD_SET_CHECKED = "payload_set_checked"
        private const val ALPHA_NORMAL = 1.0f
        private const val ALPHA_SEMI_CHECKED = 0.5f
    }

    interface ChooseSourceProvider {
        fun getSourceList(): List<MediaSourceItem>
        fun toggleDCIMExpand()
        fun isExpanded(): Boolean
        fun setFolderChecked(item: MediaSourceItem, isChecked: Boolean)
    }

    private lateinit var chooseSourceProvider: ChooseSourceProvider

    fun setupProvider(provider: ChooseSourceProvider) {
        chooseSourceProvider = provider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val binding = ItemPhotoBackupFolderSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FolderViewHolder(binding)
    }

    override fun getItemCount(): Int = chooseSourceProvider.getSourceList().size

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && payloads[0] == PAYLOAD_SET_CHECKED) {
            holder.setChecked(chooseSourceProvider.getSourceList()[position])
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val item = chooseSourceProvider.getSourceList()[position]
        holder.setItem(item)
        holder.setChecked(item)
        holder.itemView.setOnClickListener {
            chooseSourceProvider.setFolderChecked(item, !holder.checkBox.isChecked || holder.checkBox.alpha != ALPHA_NORMAL)
            holder.setChecked(item)
        }
        holder.checkBox.setOnClickListener {
            holder.itemView.performClick()
        }
    }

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

        fun setItem(item: MediaSourceItem) {
            when (item.type) {
                MediaSourceItem.SourceFolderType.DCIM -> {
                    subfolderSpace.visibility = View.GONE
                    btExpand.visibility = View.VISIBLE
                    btExpand.setOnClickListener {
                        chooseSourceProvider.toggleDCIMExpand()
                        setExpanded(chooseSourceProvider.isExpanded())
                    }
                    setExpanded(chooseSourceProvider.isExpanded())
                }
                MediaSourceItem.SourceFolderType.DCIM_SUBFOLDER -> {
                    subfolderSpace.visibility = View.VISIBLE
                    btExpand.visibility = View.GONE
                }
                MediaSourceItem.SourceFolderType.NON_DCIM -> {
                    subfolderSpace.visibility = View.GONE
                    btExpand.visibility = View.INVISIBLE
                }
            }
            title.text = item.folderName
            count.visibility = View.GONE
            val mediaPath = MediaPath.fromSyPath(item.folderPath)
            if (mediaPath != null && (item.isShowFullPath || mediaPath.isInDeviceStorage.not())) {
                val storageName = mediaPath.getUserFriendlyVolumeName(itemView.context)
                tvVolume.text = StringBuffer(storageName).append(": ").toString()
                tvPath.text = mediaPath.relativePath
                subtitle.visibility = View.VISIBLE
            } else {
                subtitle.visibility = View.GONE
            }
        }

        fun setChecked(item: MediaSourceItem) {
            if (item.isDCIM) {
                when {
                    backupSourceManager.isDCIMSelected -> {
                        checkBox.isChecked = true
                        checkBox.alpha = ALPHA_NORMAL
                    }
                    backupSourceManager.isDCIMSemiSelected -> {
                        checkBox.isChecked = true
                        checkBox.alpha = ALPHA_SEMI_CHECKED
                    }
                    else -> {
                        checkBox.isChecked = false
                        checkBox.alpha = ALPHA_NORMAL
                    }
                }
            } else {
                checkBox.isChecked = backupSourceManager.isPathSelected(item.folderPath)
                checkBox.alpha = ALPHA_NORMAL
            }
        }

        private fun setExpanded(isExpanded: Boolean) {
            btExpand.setImageDrawable(
                ContextCompat.getDrawable(
                    btExpand.context,
                    if (isExpanded) R.drawable.bt_close_s else R.drawable.bt_expand_s
                )
            )
        }
    }
}
