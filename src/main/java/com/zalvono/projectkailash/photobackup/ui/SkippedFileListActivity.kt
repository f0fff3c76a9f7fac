package com.zalvono.projectkailash.photobackup.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivitySkippedFilesListBinding
import com.zalvono.projectkailash.databinding.ItemSkippedFileHeaderBinding
import com.zalvono.projectkailash.databinding.ItemSkippedFileItemBinding
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.upload.UploadFailUtils.getDefaultMessage
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.toVisibility

/**
 * Shows the files that backup or upload skipped, with a retry for each and one for all.
 */
class SkippedFileListActivity : BaseActivity() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1

        fun getIntent(context: Context): Intent {
            return Intent(context, SkippedFileListActivity::class.java)
        }
    }

    private lateinit var binding: ActivitySkippedFilesListBinding
    private lateinit var mViewModel: SkippedFileListViewModel
    private val mAdapter = SkippedFileAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySkippedFilesListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mViewModel = ViewModelProvider(this, viewModelFactory)[SkippedFileListViewModel::class.java]

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter

        mViewModel.skippedFilesLiveData.observe(this) {
            mAdapter.setItems(it)
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadSkippedFiles()
    }

    private inner class SkippedFileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<UploadQueueTable> = emptyList()

        fun setItems(list: List<UploadQueueTable>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HEADER else TYPE_ITEM

        override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_HEADER) {
                HeaderViewHolder(ItemSkippedFileHeaderBinding.inflate(inflater, parent, false))
            } else {
                ItemViewHolder(ItemSkippedFileItemBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is HeaderViewHolder -> holder.bind(items.size)
                is ItemViewHolder -> holder.bind(items[position - 1])
            }
        }
    }

    private inner class HeaderViewHolder(val itemBinding: ItemSkippedFileHeaderBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(count: Int) {
            itemBinding.description.text = String.format(
                getString(if (count <= 1) R.string.desc_backup_failed else R.string.desc_backup_failed_plurals),
                count
            )
            itemBinding.ivResume.setOnClickListener {
                mViewModel.resumeAll()
            }
        }
    }

    private inner class ItemViewHolder(val itemBinding: ItemSkippedFileItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(task: UploadQueueTable) {
            itemBinding.fileName.text = task.fileName
            val reason = task.failReason.getDefaultMessage(itemView.context) ?: task.errorMessage
            itemBinding.failReason.text = reason ?: getString(R.string.str_failed_to_upload)
            itemBinding.time.text = DateUtils.formatDateTime(
                itemView.context,
                task.lastModified * 1000,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
            )
            val folder = task.uploadFolder?.let { task.uploadFolderList.joinToString("/") }.orEmpty()
            itemBinding.uploadDestination.text = task.albumName ?: folder
            itemBinding.uploadDestination.visibility = (!task.albumName.isNullOrEmpty() || folder.isNotEmpty()).toVisibility()
            Glide.with(itemBinding.thumbnail).load(Uri.parse(task.srcUri)).into(itemBinding.thumbnail)
            itemBinding.ivResume.setOnClickListener {
                mViewModel.resume(listOf(task))
            }
        }
    }
}
