/*
 * Displays the upload queue as a RecyclerView list in which each row shows a thumbnail, a status
 * line, a converting overlay, byte progress, the target album, an error label and a delete button.
 * All rows are read from an UploadQueueProvider, which initProvider must set before the adapter is
 * counted or bound; until then, reading the lateinit provider throws. A full bind loads the
 * thumbnail and calls bindItem, which also calls bindProgressData. Partial binds choose between
 * those two calls by a PayloadType payload and skip the thumbnail. Delete clicks remove the task
 * through UploadTaskManager on a background coroutine.
 */
package com.zalvono.projectkailash.upload.queue.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemUploadQueueStatusBinding
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.upload.UploadProgress
import com.zalvono.projectkailash.upload.UploadStatusProgressData
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.datasource.UploadStatus
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.toHumanReadableMagnitude
import com.zalvono.projectkailash.util.toVisibility

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadQueueAdapter @Inject constructor(
    private val thumbBindingHelper: ThumbBindingHelper,
    internal val uploadTaskManager: UploadTaskManager
) : RecyclerView.Adapter<UploadQueueAdapter.StatusViewHolder>() {

    /**
     * The adapter indexes uploadQueueList by adapter position, so its size and order must match
     * what the RecyclerView was last notified of. getProgressData is asked for the current
     * conversion and upload progress of an item on every progress bind.
     */
    interface UploadQueueProvider {
        fun getProgressData(item: UploadQueueTable): UploadStatusProgressData
        val uploadQueueList: List<UploadQueueTable>
    }

    inner class StatusViewHolder(binding: ItemUploadQueueStatusBinding) : RecyclerView.ViewHolder(binding.root) {
        private val thumbCacheContainer: FrameLayout = binding.thumbCacheContainer
        private val thumbCache: ImageView = binding.thumbCache
        private val imageStatus: TextView = binding.imageStatus
        private val convertingMask: View = binding.convertingProgressMask
        private val convertingProgress: ProgressBar = binding.convertingProgressBar
        private val uploadStringProgress: TextView = binding.uploadStrProgress
        private val uploadDestination: TextView = binding.uploadDestination
        private val uploadStringError: TextView = binding.uploadStrError
        private val btDelete: ImageView = binding.btnDelete
        private val context: Context = binding.root.context

        init {
            // Clips the thumbnail to the container's outline, so the image follows the container's
            // background shape.
            thumbCacheContainer.clipToOutline = true
        }

        /**
         * A null source URI shows a plain colour instead of loading an image. The requested size
         * is the grid's minimum width in the day view mode.
         */
        fun bindCacheThumb(srcUri: String?) {
            if (srcUri != null) {
                thumbBindingHelper.bindLocalItem(
                    thumbCache, srcUri, null,
                    Utils.getGridMinWidth(context, TimelineAdapter.ViewMode.DAY)
                )
            } else {
                thumbCache.setImageResource(R.color.colorEmpty)
            }
        }

        fun bindItem(item: UploadQueueTable) {
            convertingMask.visibility = item.isConverting.toVisibility()
            convertingProgress.visibility = item.isConverting.toVisibility()
            uploadStringProgress.visibility = (!item.isError).toVisibility()
            // The album line is hidden when the name is null or empty, but its text is still
            // formatted on every bind.
            uploadDestination.visibility = (!item.albumName.isNullOrEmpty()).toVisibility()
            uploadDestination.text = String.format(
                context.getString(R.string.str_upload_album_to),
                item.albumName
            )
            uploadStringError.visibility = item.isError.toVisibility()

            // UPLOADING and INDEXING show either the uploading or the backing-up text, depending
            // on the upload type. Every other status shows the preparing-file text.
            imageStatus.text = context.getString(
                when (item.status) {
                    UploadStatus.UPLOADING,
                    UploadStatus.INDEXING -> {
                        if (item.uploadType.isUpload()) {
                            R.string.str_uploading
                        } else {
                            R.string.str_backing_up_photos
                        }
                    }
                    else -> R.string.str_upload_state_prepare_file
                }
            )

            bindProgressData(item)

            // Only rows whose upload type is an upload show the delete button and get a click
            // listener.
            btDelete.visibility = if (item.uploadType.isUpload().not()) View.GONE else View.VISIBLE

            if (item.uploadType.isUpload()) {
                btDelete.setOnClickListener {
                    // The removal runs on the IO dispatcher in AppScope, so it is not cancelled
                    // when the view is recycled. Any Throwable is reported through an error
                    // snackbar instead of being rethrown.
                    AppScope.launch(Dispatchers.IO) {
                        try {
                            uploadTaskManager.removeTask(item)
                        } catch (e: Throwable) {
                            SnackbarHelper.showError(e)
                        }
                    }
                }
            }
        }

        fun bindProgressData(item: UploadQueueTable) {
            val progressData: UploadStatusProgressData = provider.getProgressData(item)

            // The branches are checked in order, so a converting item takes the first branch even
            // if its uploading or indexing flag is also set.
            when {
                item.isConverting -> {
                    // The mask fades as conversion advances. For example, convertingPercent 40
                    // gives alpha 1 - 0.4 = 0.6, and 100 gives 0, which is fully transparent.
                    convertingMask.alpha = 1.0f - progressData.convertingPercent / 100.0f
                    convertingProgress.progress = progressData.convertingPercent
                    uploadStringProgress.text = displayedBytesReadSize(item.displayedFileSize)
                }
                item.isUploading -> {
                    uploadStringProgress.text = getProgressString(progressData.uploadProgressData)
                    resetConvertingProgress()
                }
                // An indexing item shows its displayed size as both the bytes read and the total,
                // so the row reads as complete.
                item.isIndexing -> {
                    val data: UploadProgress.ProgressData =
                        UploadProgress.ProgressData(item.displayedFileSize, item.displayedFileSize)
                    uploadStringProgress.text = getProgressString(data)
                    resetConvertingProgress()
                }
                else -> {
                    resetConvertingProgress()
                    uploadStringProgress.text = displayedBytesReadSize(item.displayedFileSize)
                }
            }
        }

        /**
         * Holders are recycled, so without this reset a row that reused a converting holder would
         * keep that holder's mask alpha and progress.
         */
        private fun resetConvertingProgress() {
            convertingMask.alpha = 0.0f
            convertingProgress.progress = 0
        }

        private fun getProgressString(progressData: UploadProgress.ProgressData): String {
            val bytesRead: Long = progressData.bytesRead
            val contentLength: Long = progressData.contentLength
            // Produces "read / total", each value formatted as a magnitude with a "B" suffix.
            return (displayedBytesReadSize(bytesRead) + " / " + displayedBytesReadSize(contentLength))
        }

        private fun displayedBytesReadSize(size: Long): String {
            return "${size.toHumanReadableMagnitude(false)}B"
        }
    }

    lateinit var provider: UploadQueueProvider

    fun initProvider(provider: UploadQueueProvider) {
        this.provider = provider
    }

    @Suppress("MISSING_DEPENDENCY_SUPERCLASS_IN_TYPE_ARGUMENT")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val binding = ItemUploadQueueStatusBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StatusViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return provider.uploadQueueList.size
    }

    @Suppress("MISSING_DEPENDENCY_SUPERCLASS_IN_TYPE_ARGUMENT")
    override fun onBindViewHolder(holder: StatusViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is used, and any further payloads in the list are ignored.
        if (payloads.isNotEmpty()) {
            val item = provider.uploadQueueList[position]
            with(holder) {
                when (payloads[0]) {
                    PayloadType.PROGRESS_BAR -> bindProgressData(item)
                    PayloadType.ITEM_STATUS -> bindItem(item)
                    // Unknown payloads fall back to a full bind
                    else -> super.onBindViewHolder(holder, position, payloads)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    @Suppress("MISSING_DEPENDENCY_SUPERCLASS_IN_TYPE_ARGUMENT")
    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val item = provider.uploadQueueList[position]
        holder.bindCacheThumb(item.srcUri)
        holder.bindItem(item)
    }

    companion object {
        const val MAX_SIZE = 15

        /**
         * These values are meant to be passed as the payload of an item-change notification to
         * choose a partial rebind.
         */
        enum class PayloadType {
            PROGRESS_BAR,
            ITEM_STATUS
        }
    }
}
