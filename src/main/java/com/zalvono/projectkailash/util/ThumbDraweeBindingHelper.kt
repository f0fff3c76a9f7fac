/*
 * Binds thumbnails into Fresco drawee views for timeline images and for album, smart album, face
 * and folder covers. Each public bind method picks a source. It uses a URL from the matching
 * repository or the connection manager when the item reports a thumbnail, a local URI loaded
 * through Glide for timeline images without one, or a resource placeholder otherwise. The remote
 * and placeholder paths clear any Glide request on the view first, because the same view can be
 * fed by either library.
 */
package com.zalvono.projectkailash.util

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.AlbumRepository.SmartAlbumType
import com.zalvono.projectkailash.datasource.FolderRepository
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.ThumbCacheManager
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.item.AlbumCoverItem
import com.zalvono.projectkailash.datasource.item.FaceItem
import com.zalvono.projectkailash.datasource.item.FolderThumbnailCoverItem
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.item.ThumbStat
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter

import javax.inject.Inject

@Suppress("LongParameterList")
class ThumbDraweeBindingHelper @Inject constructor(
    private val context: Context,
    private val imageRepo: ImageRepository,
    private val albumRepo: AlbumRepository,
    private val folderRepo: FolderRepository,
    private val connectionManager: ConnectionManager,
    private val thumbCacheManager: ThumbCacheManager
) {
    /**
     * Chooses the source in this order: the server's small thumbnail, then the local file, then an
     * error icon. The grid's minimum cell width for the view mode sets the decode size on both
     * image paths.
     */
    fun bindItem(
        thumbDrawee: SimpleDraweeView,
        errorIndicator: ImageView,
        image: TimelineImage,
        viewMode: TimelineAdapter.ViewMode = TimelineAdapter.ViewMode.DAY,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ) {
        val minimumThumbSize = Utils.getGridMinWidth(context, viewMode)
        if (image.availableSmallSize != ThumbSize.NOT_AVAILABLE) {
            // The indicator is hidden on each successful path, because an earlier
            // setErrorIndicator call on the same view may have left it visible.
            errorIndicator.visibility = View.GONE
            bindItemFromRemote(thumbDrawee, imageRepo.getImageUrl(image, image.availableSmallSize, getParamBuilder), minimumThumbSize)
        } else image.localUri?.let {
            errorIndicator.visibility = View.GONE
            bindItemFromLocal(thumbDrawee, it, minimumThumbSize)
        } ?: setErrorIndicator(thumbDrawee, errorIndicator, image.smStatus)
    }

    fun bindAlbumCover(thumbDrawee: SimpleDraweeView, albumItem: AlbumTable, thumbSize: ThumbSize) {
        // By operator precedence this reads as (SM with a small size available) or (XL with the XL
        // thumbnail ready). Any other case, such as SM with no small size, gets the placeholder.
        if (thumbSize == ThumbSize.SM && albumItem.availableSmallSize != ThumbSize.NOT_AVAILABLE ||
            thumbSize == ThumbSize.XL && albumItem.isXlReady()
        ) {
            // Covers pass no size, so this remote request is not resized.
            bindItemFromRemote(thumbDrawee, albumRepo.getThumbUrl(albumItem, thumbSize))
        } else {
            bindEmptyPlaceHolder(thumbDrawee)
        }
    }

    fun bindSmartAlbumCover(thumbDrawee: SimpleDraweeView, type: SmartAlbumType, albumCoverItem: AlbumCoverItem) {
        // Person albums skip the availability check and always request their collage from the
        // server.
        if (albumCoverItem.availableSmallSize == ThumbSize.NOT_AVAILABLE && type != SmartAlbumType.PERSON) {
            bindEmptyPlaceHolder(thumbDrawee)
            return
        }
        bindItemFromRemote(thumbDrawee, composeSmartAlbumThumbUrl(type, albumCoverItem))
    }

    fun bindFaceCover(thumbDrawee: SimpleDraweeView, faceItem: FaceItem?, inTeamLib: Boolean) {
        if (faceItem == null) {
            bindEmptyPlaceHolder(thumbDrawee)
            return
        }
        // A face without thumbnail metadata still requests its XL face thumbnail, with an empty
        // cache key.
        val cacheKey = faceItem.additional?.thumbnail?.cacheKey ?: ""
        bindItemFromRemote(
            thumbDrawee,
            connectionManager.composeThumbUrl(faceItem.id, "face", cacheKey, ThumbSize.XL, false, inTeamLib)
        )
    }

    fun bindFolderCover(thumbDrawee: SimpleDraweeView, folderThumbnailCoverItem: FolderThumbnailCoverItem) {
        if (folderThumbnailCoverItem.availableSmallSize != ThumbSize.NOT_AVAILABLE) {
            bindItemFromRemote(thumbDrawee, folderRepo.getFolderCoverCollageUrl(folderThumbnailCoverItem))
        } else {
            bindEmptyPlaceHolder(thumbDrawee)
        }
    }

    private fun bindItemFromRemote(thumbDrawee: SimpleDraweeView, path: String, thumbSize: Int = 0) {
        // Clearing Glide first stops a pending local load on this view from later drawing over the
        // Fresco image.
        Glide.with(context).clear(thumbDrawee)
        // Requests use Fresco's small image cache and report to the thumb cache manager's
        // listener. Resize options are set only for a positive size, so the default of 0 leaves
        // the decode unresized.
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(path))
            .setCacheChoice(ImageRequest.CacheChoice.SMALL)
            .setRequestListener(thumbCacheManager.smallThumbReqListener)
            .apply { if (thumbSize > 0) setResizeOptions(ResizeOptions(thumbSize, thumbSize)) }
            .build()
        thumbDrawee.controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setOldController(thumbDrawee.controller)
            .build()
        thumbDrawee.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private fun bindItemFromLocal(thumbDrawee: SimpleDraweeView, localUri: String, thumbSize: Int) {
        // Local images are decoded at thumbSize in both dimensions and center-cropped into the
        // drawee.
        Glide.with(context).load(localUri).apply(
            RequestOptions()
                .override(thumbSize)
                .centerCrop()
        ).into(thumbDrawee)
    }

    private fun setErrorIndicator(thumbDrawee: SimpleDraweeView, errorIndicator: ImageView, status: String?) {
        // Only the converting status shows the loading icon; any other status, including null,
        // shows the failure icon.
        val drawable = if (status == ThumbStat.CONVERTING.stringValue) R.drawable.ic_default_loading else R.drawable.ic_default_fail
        errorIndicator.setImageResource(drawable)
        errorIndicator.visibility = View.VISIBLE
        bindEmptyPlaceHolder(thumbDrawee)
    }

    fun bindEmptyPlaceHolder(thumbDrawee: SimpleDraweeView) {
        Glide.with(context).clear(thumbDrawee)
        // Builds a res-scheme URI whose path is the drawable's resource id, the form Fresco uses
        // to load an app resource.
        thumbDrawee.setImageURI(
            Uri.Builder()
                .scheme("res")
                .path(R.drawable.thumb_placeholder.toString())
                .build().toString()
        )
    }

    private fun composeSmartAlbumThumbUrl(type: SmartAlbumType, albumCoverItem: AlbumCoverItem) =
        when (type) {
            SmartAlbumType.PERSON -> albumRepo.getSmartCoverCollageUrl(type, albumCoverItem)
            else -> albumRepo.getCoverCollageUrl(albumCoverItem)
        }
}
