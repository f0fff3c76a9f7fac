/*
 * A RecyclerView holder for one thumbnail cell, which can be built from several item layouts. Each
 * constructor takes the shared child views from the inner image binding through initViews, and
 * some constructors also keep a backup-status icon or restyle the cell for folders. The setters
 * store display flags (selecting, space and provider info, upload status, stack cover) and then
 * recompute overlay visibility from those flags and the check state. The order of calls matters:
 * setItemGroupCount and setImageInfo read the upload-status flag, so their result depends on
 * whether setImageUploadStatus ran first.
 */
package com.zalvono.projectkailash.ui.timeline

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemFolderImageBinding
import com.zalvono.projectkailash.databinding.ItemTimelineImageBinding
import com.zalvono.projectkailash.databinding.ItemTimelineImageGridTopPickBinding
import com.zalvono.projectkailash.databinding.ItemTimelineImageLottieBinding
import com.zalvono.projectkailash.databinding.ItemTimelineImageStaticBinding
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStatus
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.widget.ToggleImageView

open class ItemViewHolder : RecyclerView.ViewHolder {

    constructor(
        binding: ItemTimelineImageLottieBinding
    ) : super(binding.root) {
        // The Lottie and static layouts carry a backup-status icon. The other layouts leave
        // backupStatusIcon null, so status calls on them only update flags and the bottom overlay.
        initViews(binding.imageItem)
        backupStatusIcon = binding.backupStatusIcon
    }

    constructor(
        binding: ItemTimelineImageStaticBinding
    ) : super(binding.root) {
        initViews(binding.imageItem)
        backupStatusIcon = binding.backupStatusIcon
    }

    /**
     * This layout has no backup icon, so backupStatusIcon stays null.
     */
    constructor(
        binding: ItemTimelineImageGridTopPickBinding
    ) : super(binding.root) {
        initViews(binding.imageItem)
    }

    constructor(binding: ItemFolderImageBinding) : super(binding.root) {
        initViews(binding.imageItem)
        // Folder cells get 4dp rounded corners, converted to pixels for the view's density, and
        // use folder-specific backgrounds for the selection and video overlays.
        thumbImage.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(Utils.dp2px(4f, thumbImage.context).toFloat())
            .build()
        overlay.setBackgroundResource(R.drawable.bg_selected_overlay)
        videoOverlay.setBackgroundResource(R.drawable.gradient_folder_video_overlay)
    }

    constructor(binding: ItemTimelineImageBinding) : super(binding.root) {
        initViews(binding)
    }

    /**
     * Every constructor calls initViews, so these lateinit views are assigned before any setter
     * can run.
     */
    private lateinit var imInfo: ImageView
    lateinit var thumbImage: ShapeableImageView
    lateinit var errorIndicator: ImageView
    private lateinit var checkImageView: ToggleImageView
    var checkTouchPanel: View? = null

    private lateinit var overlay: View

    private lateinit var videoOverlay: View
    private lateinit var tvDuration: TextView

    //for album
    private lateinit var spaceText: TextView
    protected lateinit var bottomOverlay: View
        private set
    private lateinit var providerText: TextView

    private lateinit var groupCount: TextView

    protected var backupStatusIcon: ImageView? = null

    /**
     * This keeps the type from the most recent setImageInfo call and defaults to PHOTO.
     */
    private var mType = ImageTable.ImageType.PHOTO
    private var mIsSelecting = false
    private var mIsNeedShowSpaceInfo = false
    private var mIsNeedShowProviderInfo = false
    /**
     * This is true for any non-null upload status, including PROCESSING, even though that status
     * hides the icon.
     */
    protected var mIsNeedShowUploadStatus = false
    private var mIsNeedShowStackCover = false

    private fun initViews(itemTimelineImageBinding: ItemTimelineImageBinding) {
        thumbImage = itemTimelineImageBinding.thumbImage
        errorIndicator = itemTimelineImageBinding.errorIndicator
        checkImageView = itemTimelineImageBinding.check
        checkTouchPanel = itemTimelineImageBinding.touchPanel
        overlay = itemTimelineImageBinding.imageOverlay
        imInfo = itemTimelineImageBinding.infoImage
        tvDuration = itemTimelineImageBinding.durationText
        videoOverlay = itemTimelineImageBinding.videoOverlay

        //album
        spaceText = itemTimelineImageBinding.spaceText
        bottomOverlay = itemTimelineImageBinding.bottomOverlay
        providerText = itemTimelineImageBinding.providerText

        //album cover
        groupCount = itemTimelineImageBinding.groupCount
    }

    /**
     * Leaving selection also hides the check overlay. The bottom overlay is not recomputed here.
     */
    fun setIsSelecting(flag: Boolean) {

        if (flag) {
            checkImageView.visibility = View.VISIBLE
            spaceText.visibility = if (mIsNeedShowSpaceInfo) View.VISIBLE else View.GONE
        } else {
            checkImageView.visibility = View.GONE
            overlay.visibility = View.GONE
            spaceText.visibility = View.GONE
        }

        // The flag must be stored before the recompute, because getVideoOverlayVisibility reads
        // mIsSelecting.
        this.mIsSelecting = flag
        videoOverlay.visibility = if (getVideoOverlayVisibility()) View.VISIBLE else View.GONE
    }

    /**
     * While selecting, checking a cell hides both the video and bottom overlays, because both
     * getters require an unchecked box.
     */
    fun setChecked(flag: Boolean) {
        checkImageView.isChecked = flag
        overlay.visibility = if (flag) View.VISIBLE else View.GONE
        videoOverlay.visibility = if (getVideoOverlayVisibility()) View.VISIBLE else View.GONE
        bottomOverlay.visibility = if (getBottomOverlayVisibility()) View.VISIBLE else View.GONE
    }

    fun setImageInfo(
        type: ImageTable.ImageType,
        duration: Long? = null,
        viewMode: TimelineAdapter.ViewMode = TimelineAdapter.ViewMode.DAY
    ) {
        mType = type
        // In YEAR view with an upload status showing, the type indicator is hidden even for 360 or
        // video items.
        if (mIsNeedShowUploadStatus &&
            viewMode == TimelineAdapter.ViewMode.YEAR
        ) {
            imInfo.visibility = View.GONE
        } else if (mType.is360()) {
            imInfo.visibility = View.VISIBLE
            imInfo.setImageResource(R.drawable.ic_indicatior_360_s)
        } else if (mType.isVideo()) {
            imInfo.visibility = View.VISIBLE
            imInfo.setImageResource(R.drawable.ic_indicatior_video_s)
        } else {
            imInfo.visibility = View.GONE
        }

        videoOverlay.visibility = if (getVideoOverlayVisibility()) View.VISIBLE else View.GONE

        // Duration appears only outside YEAR view, and only for a video with a non-null duration.
        // YEAR view hides the bottom overlay whatever the flags are.
        if (viewMode != TimelineAdapter.ViewMode.YEAR) {
            if (mType.isVideo() && duration != null) {
                tvDuration.visibility = View.VISIBLE
                tvDuration.text = Utils.getStringFromDuration(duration)
            } else {
                tvDuration.visibility = View.GONE
            }
            bottomOverlay.visibility = if (getBottomOverlayVisibility()) View.VISIBLE else View.GONE
        } else {
            tvDuration.visibility = View.GONE
            bottomOverlay.visibility = View.GONE
        }
    }

    /**
     * A null status clears the flag and hides the icon. Any other status sets the flag before the
     * when, so each visibility check inside it resolves to VISIBLE.
     */
    open fun setImageUploadStatus(
        iconStatus: UploadIconStatus?,
    ) {
        if (iconStatus == null) {
            mIsNeedShowUploadStatus = false
            bottomOverlay.visibility = if (getBottomOverlayVisibility()) View.VISIBLE else View.GONE
            backupStatusIcon?.visibility = View.GONE
            return
        }

        mIsNeedShowUploadStatus = true
        bottomOverlay.visibility = if (getBottomOverlayVisibility()) View.VISIBLE else View.GONE

        when (iconStatus) {
            UploadIconStatus.NOT_BACKUP -> {
                backupStatusIcon?.also {
                    it.visibility = if (mIsNeedShowUploadStatus) View.VISIBLE else View.GONE
                    it.setImageResource(R.drawable.ic_not_backup)
                }
            }
            UploadIconStatus.NOT_ANALYZED,
            UploadIconStatus.GENERAL_WAITING -> {
                backupStatusIcon?.also {
                    it.visibility = if (mIsNeedShowUploadStatus) View.VISIBLE else View.GONE
                    it.setImageResource(R.drawable.ic_waiting_for_backup)
                }
            }
            UploadIconStatus.FASTLANE_WAITING -> {
                backupStatusIcon?.also {
                    it.visibility = if (mIsNeedShowUploadStatus) View.VISIBLE else View.GONE
                    it.setImageResource(R.drawable.ic_waiting_for_backup_now)
                }
            }
            // The icon is hidden here, but the flag stays true, so the bottom overlay still counts
            // this cell as showing a status.
            UploadIconStatus.PROCESSING -> {
                backupStatusIcon?.visibility = View.GONE
            }
            UploadIconStatus.FINISHED -> {
                backupStatusIcon?.also {
                    it.visibility = if (mIsNeedShowUploadStatus) View.VISIBLE else View.GONE
                    it.setImageResource(R.drawable.ic_backup_done)
                }
            }
            UploadIconStatus.ERROR -> {
                backupStatusIcon?.also {
                    it.visibility = if (mIsNeedShowUploadStatus) View.VISIBLE else View.GONE
                    it.setImageResource(R.drawable.ic_backing_error)
                }
            }
            else -> { /* do nothing */ }
        }
    }

    /**
     * The stack count shows only when similar grouping is on, the view is not YEAR, the count is
     * above 1, and no upload status is shown. For example, count 3 with grouping on in DAY view
     * shows "3", while a null count becomes 0 and stays hidden.
     */
    open fun setItemGroupCount(
        count: Int?, enableSimilar: Boolean, viewMode: TimelineAdapter.ViewMode = TimelineAdapter.ViewMode.DAY
    ) {
        val needShowGroupCount: Boolean = enableSimilar && viewMode != TimelineAdapter.ViewMode.YEAR

        val groupCount: Int = count ?: 0
        mIsNeedShowStackCover = !mIsNeedShowUploadStatus && needShowGroupCount && groupCount > 1
        this.groupCount.visibility = if (mIsNeedShowStackCover) View.VISIBLE else View.GONE
        // The text is set even when the label is hidden.
        this.groupCount.text = groupCount.toString()

        bottomOverlay.visibility = if (getBottomOverlayVisibility()) View.VISIBLE else View.GONE
    }

    /**
     * The space label reads team or personal space and is visible only while selecting. The
     * provider label does not depend on selection.
     */
    fun setAlbumInfo(isNeedShowSpaceInfo: Boolean = false, inTeamLib: Boolean = false, isNeedShowProviderInfo: Boolean, providerName: String = "") {
        this.mIsNeedShowSpaceInfo = isNeedShowSpaceInfo
        val ctx: Context = itemView.context
        spaceText.text = ctx.getString(if (inTeamLib) R.string.team_space else R.string.personal_space)
        spaceText.visibility = if (mIsNeedShowSpaceInfo && mIsSelecting) View.VISIBLE else View.GONE

        mIsNeedShowProviderInfo = isNeedShowProviderInfo
        providerText.visibility = if (isNeedShowProviderInfo) View.VISIBLE else View.GONE
        providerText.text = providerName
        bottomOverlay.visibility = if (getBottomOverlayVisibility()) View.VISIBLE else View.GONE
    }

    /**
     * While selecting, mIsSelecting makes the inner OR true, so this reduces to "unchecked".
     * Otherwise it is true only when the type indicator is visible. For example, a photo outside
     * selection gets no overlay, and a checked video during selection also gets none.
     */
    private fun getVideoOverlayVisibility() = if (mIsSelecting) !checkImageView.isChecked && (imInfo.visibility == View.VISIBLE || mIsSelecting) else imInfo.visibility == View.VISIBLE || mIsSelecting

    /**
     * A checked cell never shows the bottom overlay. Space info counts only while selecting, and
     * the provider, upload and stack flags count in both modes.
     */
    protected fun getBottomOverlayVisibility() = if (mIsSelecting) {
        !checkImageView.isChecked && (mIsNeedShowSpaceInfo || mIsNeedShowProviderInfo || mIsNeedShowUploadStatus || mIsNeedShowStackCover)
    } else {
        !checkImageView.isChecked && (mIsNeedShowProviderInfo || mIsNeedShowUploadStatus || mIsNeedShowStackCover)
    }

}
