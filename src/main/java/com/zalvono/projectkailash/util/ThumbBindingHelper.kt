/*
 * Loads thumbnails into ImageViews with Glide, choosing a device-local URI or a server thumbnail
 * URL, and falls back to a placeholder or a status icon when neither is available. The public bind
 * methods for timeline images and album, smart album, face and folder covers each check
 * availability, then pass a local URI and/or a remote URL to one private bindItem that builds the
 * Glide request. bindEmptyPlaceHolder clears any pending Glide load before showing the
 * placeholder. contributeThumb queues thumbnail-generation tasks for images with defective small
 * thumbnails and can post a one-time ThumbNeededEvent when the feature is supported but switched
 * off.
 */
package com.zalvono.projectkailash.util

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.AnimatedWebpBitmapDecoder
import com.bumptech.glide.integration.webp.decoder.ByteBufferWebpDecoder
import com.bumptech.glide.integration.webp.decoder.StreamWebpDecoder
import com.bumptech.glide.integration.webp.decoder.WebpDownsampler
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.FolderRepository
import com.zalvono.projectkailash.datasource.ImageOwnerHelper
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.item.AlbumCoverItem
import com.zalvono.projectkailash.datasource.item.FaceItem
import com.zalvono.projectkailash.datasource.item.FolderThumbnailCoverItem
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.item.ThumbStat
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionParam
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider
import com.zalvono.projectkailash.ui.GlideSignatureTools
import com.zalvono.projectkailash.ui.GlideSignatureTools.loadWithSignature
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.util.event.ThumbNeededEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * Holds only injected collaborators and no mutable state of its own; any preference state lives in
 * ThumbContributionPrefManager.
 */
class ThumbBindingHelper @Inject constructor(
    private val context: Context,
    private val imageOwnerHelper: ImageOwnerHelper,
    private val imageRepo: ImageRepository,
    private val albumRepo: AlbumRepository,
    private val folderRepo: FolderRepository,
    private val connectionManager: ConnectionManager,
    private val userSettingsManager: UserSettingsManager,
    private val thumbContributionTaskProvider: ThumbContributionTaskProvider,
    private val thumbContributionPrefManager: ThumbContributionPrefManager
) {

    /**
     * Timeline binding: a non-null local URI is always used as the Glide source, and the server
     * small-size URL, when built, becomes the error fallback.
     */
    fun bindItem(
        thumbImageView: ImageView,
        errorIndicator: ImageView,
        image: TimelineImage,
        viewMode: TimelineAdapter.ViewMode = TimelineAdapter.ViewMode.DAY,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ) {
        // The grid's minimum cell width for this view mode becomes the Glide override size, so
        // bitmaps are decoded near the displayed size.
        val minWidth = Utils.getGridMinWidth(context, viewMode)
        val localUri = image.localUri
        val availableSmallSize = image.availableSmallSize.isAvailable
        // Example: an image with no local copy and no available small size shows a status icon
        // instead of loading anything.
        if ((!image.hasLocal || localUri == null) && !availableSmallSize) {
            setErrorIndicator(
                thumbImageView,
                errorIndicator,
                image.smStatus,
                image.isVideo()
            )
            return
        }
        // Hidden explicitly because a recycled row may still show the indicator from a previous
        // image.
        errorIndicator.visibility = View.GONE
        var thumbUrl: String? = null
        // Left null when the server has no small size, so a failed local load has no remote
        // fallback.
        if (availableSmallSize) {
            thumbUrl = imageRepo.getImageUrl(image, image.availableSmallSize, getParamBuilder)
        }
        bindItem(thumbImageView, localUri, image.localVersionKey, thumbUrl, minWidth)
    }

    fun bindAlbumCover(thumbImageView: ImageView, albumItem: AlbumTable, thumbSize: ThumbSize) {
        bindAlbumCover(thumbImageView, null, albumItem, thumbSize)
    }

    fun bindAlbumCover(
        thumbImageView: ImageView,
        emptyIcon: View?,
        albumItem: AlbumTable,
        thumbSize: ThumbSize
    ) {
        // Because && binds tighter than ||, SM requires availableSmallSize and XL requires
        // isXlReady; any other size or unready state gets the placeholder.
        if (thumbSize === ThumbSize.SM && albumItem.availableSmallSize.isAvailable
            || thumbSize === ThumbSize.XL && albumItem.isXlReady()
        ) {
            emptyIcon?.visibility = View.GONE
            bindRemoteItem(thumbImageView, albumRepo.getThumbUrl(albumItem, thumbSize))
            return
        }
        bindEmptyPlaceHolder(thumbImageView, emptyIcon)
    }

    fun bindSmartAlbumCover(
        thumbImageView: ImageView,
        type: AlbumRepository.SmartAlbumType,
        albumCoverItem: AlbumCoverItem
    ) {
        // PERSON skips the availability check because its URL comes from getSmartCoverCollageUrl
        // instead of the generic collage.
        if (!albumCoverItem.availableSmallSize.isAvailable && type !== AlbumRepository.SmartAlbumType.PERSON) {
            bindEmptyPlaceHolder(thumbImageView)
            return
        }
        bindRemoteItem(thumbImageView, composeSmartAlbumThumbUrl(type, albumCoverItem))
    }

    fun bindFaceCover(thumbImageView: ImageView, faceItem: FaceItem?, inTeamLib: Boolean) {
        if (faceItem == null) {
            bindEmptyPlaceHolder(thumbImageView)
            return
        }
        val id = faceItem.id
        val cacheKey = faceItem.additional?.thumbnail?.cacheKey ?: ""
        // Face covers always request the XL thumbnail from the face endpoint, scoped to the team
        // library when inTeamLib is true.
        val thumbUrl = connectionManager.composeThumbUrl(
            id, "face", cacheKey, ThumbSize.XL, false, inTeamLib
        )
        bindRemoteItem(thumbImageView, thumbUrl)
    }

    fun bindFolderCover(
        thumbImageView: ImageView,
        folderThumbnailCoverItem: FolderThumbnailCoverItem,
        folderId: Long
    ) {
        // A user-defined cover sequence takes precedence over the automatic collage, even when no
        // small size is available.
        if (folderThumbnailCoverItem.folderCoverSequence != null) {
            bindRemoteItem(
                thumbImageView,
                folderRepo.getUserDefinedFolderThumbUrl(folderThumbnailCoverItem, folderId)
            )
        } else if (folderThumbnailCoverItem.availableSmallSize.isAvailable) {
            bindRemoteItem(thumbImageView, folderRepo.getFolderCoverCollageUrl(folderThumbnailCoverItem))
        } else {
            bindEmptyPlaceHolder(thumbImageView)
        }
    }

    /**
     * Remote-only path: with localUri null, the same URL is both the source and the error
     * fallback, and the override size stays 0.
     */
    private fun bindRemoteItem(imageView: ImageView, remoteUrl: String?) {
        bindItem(imageView, null, null, remoteUrl)
    }

    /**
     * Local-only path: there is no remote fallback, so a failed load leaves Glide's error handling
     * with a null model.
     */
    fun bindLocalItem(imageView: ImageView, localUri: String, localKey: Long?, thumbSize: Int) {
        bindItem(imageView, localUri, localKey, null, thumbSize)
    }

    private fun bindItem(
        imageView: ImageView,
        localUri: String?,
        versionKey: Long?,
        remoteUrl: String?,
        thumbSize: Int = 0
    ) {
        // Returns without touching the view when both sources are null, so whatever image it
        // already held stays visible.
        val url = localUri ?: (remoteUrl ?: return)
        // isRemote and versionKey go to loadWithSignature, which builds the request's cache
        // signature for this source.
        val isRemote = localUri == null
        // Animated WebP decoding is turned off so thumbnails load as still bitmaps
        Glide.with(imageView).asBitmap().loadWithSignature(
            context, url, versionKey, isRemote
        ).placeholder(R.drawable.thumb_placeholder)
            .apply(RequestOptions()
                .override(thumbSize)
                .centerCrop()
                .set(AnimatedWebpBitmapDecoder.DISABLE_BITMAP, true)
                .set(ByteBufferWebpDecoder.DISABLE_ANIMATION, true)
                .set(StreamWebpDecoder.DISABLE_ANIMATION, true)
                .set(WebpDownsampler.DISABLE_DECODER, true)
            ).transition(BitmapTransitionOptions.withCrossFade())
            .error(remoteUrl)
            .into(imageView)
    }

    private fun setErrorIndicator(
        thumbImageView: ImageView,
        errorIndicator: ImageView,
        status: String?,
        isVideo: Boolean
    ) {
        when {
            // CONVERTING shows a loading icon, AME_DEFECT a plain photo or video icon, and any
            // other status, including null, a failure icon.
            status == ThumbStat.CONVERTING.stringValue -> {
                errorIndicator.setImageResource(R.drawable.ic_default_loading)
            }
            status == ThumbStat.AME_DEFECT.stringValue -> {
                errorIndicator.setImageResource(if (isVideo) R.drawable.ic_default_video else R.drawable.ic_default_photo)
            }
            else -> {
                errorIndicator.setImageResource(if (isVideo) R.drawable.ic_default_video_fail else R.drawable.ic_default_fail)
            }
        }
        errorIndicator.visibility = View.VISIBLE
        // The thumbnail itself is reset too, so a stale image never shows next to the status icon.
        bindEmptyPlaceHolder(thumbImageView)
    }

    fun bindEmptyPlaceHolder(thumbImageView: ImageView, emptyIcon: View? = null) {
        // Cancels any in-flight request for this view; otherwise a late load from an earlier
        // binding could overwrite the placeholder.
        Glide.with(thumbImageView).clear(thumbImageView)
        thumbImageView.setImageResource(R.drawable.thumb_placeholder)
        // When no empty icon is passed, only the placeholder drawable is shown.
        emptyIcon?.visibility = View.VISIBLE
    }

    /**
     * Two independent effects: queuing a generation task for a defective small thumbnail, and
     * optionally prompting the user to enable the feature.
     */
    fun contributeThumb(
        image: TimelineImage,
        param: ThumbContributionParam = ThumbContributionParam(),
        errorIndicator: ImageView? = null,
        notify: Boolean = false
    ) {
        val thumbContributionEnabled = thumbContributionPrefManager.isSupportThumbContribution() &&
            thumbContributionPrefManager.isEnabledThumbContribution()
        // Folder permission from the caller is enough; team-space management rights grant the same
        // access.
        val canManageFolder = param.folderPermission || userSettingsManager.teamSpacePermission.isManagement
        // Personal-library images qualify only if owned by the current user; team-library images
        // need management or folder permission.
        if (image.isSmAmeDefect() && thumbContributionEnabled &&
            (image.inTeamLib.isFalse() && imageOwnerHelper.isOwnedByMe(image) || image.inTeamLib && canManageFolder)) {
            // The loading icon is set for videos too, but a task is queued only for non-video
            // items.
            errorIndicator?.setImageResource(R.drawable.ic_ame_defect_loading)
            if (image.type.isVideo().isFalse()) {
                thumbContributionTaskProvider.addThumbTask(
                    image.unitId, image.fileName, false, image.inTeamLib, param
                )
            }
        }
        // Runs whether or not a task was queued, and uses the broader isAmeDefect check rather
        // than isSmAmeDefect.
        if (image.isAmeDefect() && notify) {
            showSnackbarIfNeeded(param.folderId, param.albumId, param.passphrase)
        }
    }

    private fun showSnackbarIfNeeded(folderId: Long, albumId: Long, passphrase: String?) {
        // Prompts only when contribution is supported, currently disabled, and the prompt has not
        // been shown before.
        if (thumbContributionPrefManager.isSupportThumbContribution()
            && !thumbContributionPrefManager.isEnabledThumbContribution()
            && !thumbContributionPrefManager.getHasShownEnableSnackbar()
        ) {
            // The flag is stored before posting, so later calls see the prompt as already shown.
            thumbContributionPrefManager.setHasShownEnableSnackbar(true)
            EventBus.getDefault().post(
                ThumbNeededEvent(folderId, albumId, passphrase)
            )
        }
    }

    private fun composeSmartAlbumThumbUrl(
        type: AlbumRepository.SmartAlbumType,
        albumCoverItem: AlbumCoverItem
    ) = when (type) {
        // PERSON albums use the smart-album collage URL; every other smart type uses the generic
        // cover collage.
        AlbumRepository.SmartAlbumType.PERSON -> albumRepo.getSmartCoverCollageUrl(type, albumCoverItem)
        else -> albumRepo.getCoverCollageUrl(albumCoverItem)
    }
}
