/*
 * Renders the upload queue in a RecyclerView as header rows, task rows and empty rows, reading the
 * list from an UploadQueueProvider each time the adapter is asked for a count, type or binding.
 * The row type comes from each element's class, and payload-based rebinds refresh only progress,
 * task status or header info without reloading thumbnails. Header buttons and each row's popup
 * menu forward user actions to UploadTaskManager (pause, resume, remove, clear). Live progress is
 * shown only for the row equal to uploadTaskManager.currentTask. Other uploading rows show a full
 * bar, and every remaining row has its progress cleared.
 */
package com.zalvono.projectkailash.upload.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.network.exception.ExceptionInterpreter
import com.zalvono.projectkailash.upload.UploadProgress
import com.zalvono.projectkailash.upload.UploadStatusProgressData
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.datasource.IUploadQueueItem
import com.zalvono.projectkailash.upload.datasource.UploadQueueHeader
import com.zalvono.projectkailash.upload.datasource.UploadStatus
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.toHumanReadableMagnitude
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import javax.inject.Inject

class UploadQueueAdapter @Inject constructor(
    private val context: Context,
    private val uploadTaskManager: UploadTaskManager
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the popup most recently built by setupPopupMenu; each call replaces it without
     * dismissing the earlier one.
     */
    var currentPopupMenu: PopupMenu? = null

    /**
     * initProvider must run before the adapter is attached, because getItemCount, getItemViewType
     * and binding all read this and would throw UninitializedPropertyAccessException otherwise.
     */
    lateinit var provider: UploadQueueProvider

    /**
     * View types pick the layout in onCreateViewHolder, and the payload strings are the values
     * passed with notifyItemChanged(position, payload) to request a partial rebind.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val TYPE_EMPTY = 2

        const val PAYLOAD_HEADER_INFO = "payload_header_info"
        const val PAYLOAD_PROGRESS_BAR = "payload_progress_bar"
        const val PAYLOAD_ITEM_STATUS = "payload_item_status"
    }

    fun initProvider(provider: UploadQueueProvider) {
        this.provider = provider
    }

    /**
     * Any element that is neither an UploadQueueHeader nor an UploadQueueTable is shown as an
     * empty row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (provider.getUploadQueueList()[position]) {
            is UploadQueueHeader -> TYPE_HEADER
            is UploadQueueTable -> TYPE_ITEM
            else -> TYPE_EMPTY
        }
    }

    /**
     * Any view type other than header or item, including TYPE_EMPTY, inflates the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_upload_queue_header, parent, false))
            TYPE_ITEM -> StatusViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_upload_queue_status, parent, false))
            else -> EmptyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_upload_queue_empty, parent, false))
        }
    }

    /**
     * The list is fetched from the provider on every call, so the provider must notify the adapter
     * whenever that list changes.
     */
    override fun getItemCount(): Int {
        return provider.getUploadQueueList().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Partial rebinds for known payloads; anything else falls back to a full bind
        if (payloads.isNotEmpty()) {
            // Only the first payload is examined; any further payloads queued for the same
            // position are ignored.
            val item = provider.getUploadQueueList()[position]
            when {
                // Updates only the progress widgets, so the Glide thumbnail and status text are
                // left as they are.
                payloads[0] == PAYLOAD_PROGRESS_BAR -> {
                    if ((holder is StatusViewHolder) && item is UploadQueueTable) {
                        bindProgressData(holder, item)
                        return
                    }
                }

                // Refreshes visibility, status and error text and the more-button listener, but
                // not the progress values.
                payloads[0] == PAYLOAD_ITEM_STATUS -> {
                    if ((holder is StatusViewHolder) && item is UploadQueueTable) {
                        holder.bindItem(item)
                        return
                    }
                }

                // Updates the buttons and count but not the title.
                payloads[0] == PAYLOAD_HEADER_INFO -> {
                    if ((holder is HeaderViewHolder) && item is UploadQueueHeader) {
                        bindHeaderInfo(holder, item)
                        return
                    }
                }
            }
        }
        // Reached when there is no payload, an unknown payload, or a holder and item that no
        // longer match; the base implementation then calls the two-argument full bind below.
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Full bind; an EmptyViewHolder, or a holder whose item type does not match, gets nothing
     * bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = provider.getUploadQueueList()[position]
        when {
            (holder is HeaderViewHolder) && item is UploadQueueHeader -> {
                holder.setTitle(item)
                bindHeaderInfo(holder, item)

            }
            (holder is StatusViewHolder) && item is UploadQueueTable -> {
                // The provider maps the item's srcUri to a cached image path, and a null result
                // shows the placeholder color.
                holder.bindCacheThumb(provider.getCachePath(item.srcUri))
                holder.bindItem(item)
                bindProgressData(holder, item)
            }
        }
    }

    private fun bindHeaderInfo(holder: HeaderViewHolder, item: UploadQueueHeader) {
        holder.setButtons(item)
        holder.setCount(item.count)
    }

    /**
     * Picks one of three states: the current task gets live progress from the provider; any other
     * uploading item is drawn as complete through setReindexProgress; everything else has its bars
     * reset. The first test relies on UploadQueueTable equality with currentTask.
     */
    private fun bindProgressData(holder: StatusViewHolder, item: UploadQueueTable) {
        if (item == uploadTaskManager.currentTask) {
            val progressData = provider.getProgressData()
            holder.bindProgressData(progressData, item)
        } else if (item.isUploading) {
            holder.setReindexProgress(item)
        } else {
            holder.clearProgressData()
        }
    }

    inner class HeaderViewHolder(itemView: View): ViewHolder(itemView) {
        private var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private var tvCount: TextView = itemView.findViewById(R.id.tv_count)
        private var ivButton:ImageView = itemView.findViewById(R.id.iv_button)
        private var ivResume:ImageView = itemView.findViewById(R.id.iv_resume)

        fun setTitle(item: UploadQueueHeader) {
            if (item.isInProcess()) {
                tvTitle.setText(R.string.str_uploading_tasks_title)
            } else {
                tvTitle.setText(R.string.str_complete_tasks_title)
            }
        }

        /**
         * Click listeners are reassigned on every bind so a recycled header acts on its latest
         * state rather than a previous one.
         */
        fun setButtons(item: UploadQueueHeader) {
            if (item.isInProcess()) {
                setInProcessButton(item.isAllTasksPaused)
            } else {
                ivButton.setImageResource(R.drawable.bt_clean)
                ivButton.setOnClickListener {
                    uploadTaskManager.clearCompletedTasks()
                }
                ivResume.visibility = View.GONE
            }
        }

        /**
         * When every task is paused, the main button opens a delete-all confirmation dialog and a
         * resume button is shown. Otherwise the main button pauses all tasks and the resume button
         * is hidden.
         */
        private fun setInProcessButton(isAllTasksPaused: Boolean) {
            if (isAllTasksPaused) {
                ivButton.setImageResource(R.drawable.bt_close)
                ivButton.setOnClickListener {
                    // Needs the clicked view's context to be an UploadQueueActivity, since the
                    // cast throws otherwise; this dialog only shows the confirmation and does not
                    // delete anything itself.
                    SimpleAlertDialog.createPositiveNegativeDialog(
                        1,
                        0,
                        context.getString(R.string.str_delete_task),
                        context.getString(R.string.str_alert_title_delete_all_tasks),
                        context.getString(R.string.str_ok),
                        context.getString(R.string.str_cancel),
                        true
                    ).showIfNotShowing((it.context as UploadQueueActivity).supportFragmentManager)
                }
                ivResume.visibility = View.VISIBLE
                ivResume.setOnClickListener {
                    uploadTaskManager.resumeAllJobTasks()
                }
            } else {
                ivButton.setImageResource(R.drawable.bt_pause)
                ivButton.setOnClickListener {
                    uploadTaskManager.pauseAllJobTasks()
                }
                ivResume.visibility = View.GONE
            }
        }

        /**
         * A zero count hides both the count and the main button; for example, a count of 3 shows "
         * (3)".
         */
        fun setCount(count: Int) {
            tvCount.visibility = (count != 0).toVisibility()
            ivButton.visibility = (count != 0).toVisibility()
            tvCount.text = " ($count)"
        }
    }

    inner class StatusViewHolder(itemView: View): ViewHolder(itemView) {
        private var thumbCacheContainer: FrameLayout = itemView.findViewById(R.id.thumb_cache_container)
        private var thumbCache: ImageView = itemView.findViewById(R.id.thumb_cache)
        private var imageStatus: TextView = itemView.findViewById(R.id.image_status)
        private var convertingMask: View = itemView.findViewById(R.id.converting_progress_mask)
        private var convertingProgress: ProgressBar = itemView.findViewById(R.id.converting_progress_bar)
        private var uploadFileProgress: ProgressBar = itemView.findViewById(R.id.upload_file_progress)
        private var uploadStringProgress: TextView = itemView.findViewById(R.id.upload_str_progress)
        private var uploadStringError: TextView = itemView.findViewById(R.id.upload_str_error)
        private var btMore: ImageView = itemView.findViewById(R.id.btn_more)

        init {
            // Clips the thumbnail to the container's outline so the image follows the container's
            // background shape.
            thumbCacheContainer.clipToOutline = true
        }

        /**
         * Loads the file as a center-cropped bitmap with the adapter's context; a null path sets a
         * solid color instead.
         */
        fun bindCacheThumb(path: String?) {
            if (path != null) {
                Glide.with(context)
                    .asBitmap()
                    .apply(RequestOptions().centerCrop())
                    .load(path)
                    .into(thumbCache)
            } else {
                thumbCache.setImageResource(R.color.colorEmpty)
            }
        }

        /**
         * Error text is chosen in priority order: a file access error, then a certificate error,
         * then the web API error code. A null or zero code leaves the text empty.
         */
        fun bindItem(item: UploadQueueTable) {
            convertingMask.visibility = item.isConverting.toVisibility()
            convertingProgress.visibility = item.isConverting.toVisibility()
            uploadFileProgress.visibility = item.isUploading.toVisibility()
            uploadStringProgress.visibility = (!item.isError).toVisibility()
            uploadStringError.visibility = item.isError.toVisibility()
            imageStatus.text = context.getString(item.status.displayName)
            if (item.isError) {
                when {
                    item.isAccessFileError -> {
                        uploadStringError.text = context.getString(item.accessFileError.displayId)
                    }
                    item.isCertificateError -> {
                        uploadStringError.text = context.getString(R.string.error_https_certificate_have_replaced)
                    }
                    else -> {
                        val errorCode = item.errorCode
                        uploadStringError.text = if (errorCode != null && errorCode != 0) {
                            ExceptionInterpreter.interpretWebApiErrorCode(context, errorCode, true)
                        } else {
                            ""
                        }
                    }
                }
            } else {
                // The file size is written only for idle rows; while converting or uploading, the
                // text is owned by bindProgressData.
                if (!item.isConverting && !item.isUploading) {
                    uploadStringProgress.text = item.getDisplayedFileSize().toHumanReadableSize()
                }
            }
            // Reset on each bind so the popup always acts on the item currently bound to this row.
            btMore.setOnClickListener {
                setupPopupMenu(it.context, item)
            }
        }

        /**
         * The menu depends on state: a completed item gets the complete menu. A paused or failed
         * item gets the paused menu, with resume hidden for unrecoverable errors. Anything else
         * gets the incomplete menu, with pause hidden when the item is uploading but is not the
         * current task.
         */
        fun setupPopupMenu(context: Context, item: UploadQueueTable) {
            currentPopupMenu = PopupMenu(context, btMore, Gravity.END)
            when {
                item.isCompleted -> {
                    currentPopupMenu?.inflate(R.menu.popup_menu_upload_queue_complete)
                }
                item.isPaused || item.isError -> {
                    currentPopupMenu?.inflate(R.menu.popup_menu_upload_queue_paused)
                    if (item.isUnrecoverableError) {
                        currentPopupMenu?.menu?.findItem(R.id.action_resume_task)?.isVisible = false
                    }
                }
                else -> {
                    currentPopupMenu?.inflate(R.menu.popup_menu_upload_queue_incomplete)
                    if (item.isUploading && uploadTaskManager.currentTask != item) {
                        currentPopupMenu?.menu?.findItem(R.id.action_pause_task)?.isVisible = false
                    }
                }
            }
            // Always returns true so each click counts as handled; delete and clear both remove
            // the task.
            currentPopupMenu?.setOnMenuItemClickListener {
                when(it.itemId) {
                    R.id.action_delete_task, R.id.action_clear_task -> {
                        uploadTaskManager.removeTask(item)
                    }
                    R.id.action_pause_task -> {
                        uploadTaskManager.pauseTaskById(item.id)
                    }
                    R.id.action_resume_task -> {
                        uploadTaskManager.resumeTaskById(item.id)
                    }
                }
                true
            }
            currentPopupMenu?.show()
        }

        /**
         * Applies live progress only when the provider's status agrees with the item's own flag.
         * Any disagreement resets both bars and shows the plain file size.
         */
        fun bindProgressData(progressData: UploadStatusProgressData, item: UploadQueueTable) {
            when {
                progressData.status == UploadStatus.CONVERTING && item.isConverting -> {
                    // The mask fades as conversion advances; for example, 25 percent gives alpha
                    // 0.75 and 100 percent gives 0.
                    val alpha = 1f - progressData.convertingPercent.toFloat() / 100.toFloat()
                    convertingMask.alpha = alpha
                    convertingProgress.progress = progressData.convertingPercent
                    uploadStringProgress.text = item.getDisplayedFileSize().toHumanReadableSize()
                    resetUploadFileProgress()
                    return
                }
                progressData.status == UploadStatus.UPLOADING && item.isUploading -> {
                    uploadFileProgress.progress = progressData.uploadProgressPercent
                    uploadStringProgress.text = getProgressString(progressData.uploadProgressData)
                    resetConvertingProgress()
                    return
                }
                else -> {
                    clearProgressData()
                }
            }
            // Reached only from the else branch, since both progress branches return early.
            uploadStringProgress.text = item.getDisplayedFileSize().toHumanReadableSize()
        }

        private fun resetConvertingProgress() {
            convertingMask.alpha = 0f
            convertingProgress.progress = 0
        }

        private fun resetUploadFileProgress() {
            uploadFileProgress.progress = 0
        }

        /**
         * Draws an uploading item that is not the current task as fully transferred, with text
         * showing the displayed size twice, as in "X / X" with each side ending in B.
         */
        fun setReindexProgress(item: UploadQueueTable) {
            uploadFileProgress.progress = 100
            uploadStringProgress.text = getProgressString(UploadProgress.ProgressData(item.getDisplayedFileSize(), item.getDisplayedFileSize()))
            resetConvertingProgress()
        }

        /**
         * Resets both progress bars and the mask alpha but leaves the text unchanged.
         */
        fun clearProgressData() {
            resetConvertingProgress()
            resetUploadFileProgress()
        }

        /**
         * Joins the bytes read and the content length with " / ", each formatted by
         * toHumanReadableSize.
         */
        private fun getProgressString(progressData: UploadProgress.ProgressData): String {
            val currentString = progressData.bytesRead.toHumanReadableSize()
            val totalString = progressData.contentLength.toHumanReadableSize()
            return "$currentString / $totalString"
        }

        /**
         * Appends a B to the output of toHumanReadableMagnitude.
         */
        private fun Long.toHumanReadableSize(): String {
            return "${this.toHumanReadableMagnitude(false)}B"
        }
    }

    /**
     * Binds nothing; it only carries the inflated empty layout.
     */
    inner class EmptyViewHolder(itemView: View): ViewHolder(itemView)

    /**
     * Supplies the rows, which are re-read on every adapter call; the cache path lookup for each
     * item's srcUri; and the progress snapshot, which is used only for the row matching the
     * current task.
     */
    interface UploadQueueProvider {
        fun getUploadQueueList(): MutableList<IUploadQueueItem>
        fun getCachePath(srcPath: String?): String?
        fun getProgressData(): UploadStatusProgressData
    }
}
