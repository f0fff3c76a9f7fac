/*
 * Supplies the pages of a swipeable full-screen media viewer: each position read from a
 * LightboxProvider becomes one of four holder kinds (plain image, playable video, 360 media, or a
 * similar-photo group), chosen in getItemViewType and filled in onBindViewHolder. The three
 * image-backed holders share a base that shows a permission placeholder when space is unavailable;
 * otherwise it loads a local URI with a remote fallback, or a remote XL or original image over a
 * small thumbnail, through Glide. The similar-group holder drives a nested pager whose adapter is
 * another LightboxAdapter, fed by copies of the provider and listener that read from the group's
 * own gallery. lightboxProvider and lightboxListener must be assigned before the first count or
 * bind. Bound holders are kept in a set so all of them can be rebound or cleared at once.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.vr.sdk.widgets.pano.VrPanoramaView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ExoPlayerControlViewBinding
import com.zalvono.projectkailash.databinding.Lightbox360LayerBinding
import com.zalvono.projectkailash.databinding.LightboxBaseLayerBinding
import com.zalvono.projectkailash.databinding.LightboxImageLayerBinding
import com.zalvono.projectkailash.databinding.LightboxPreviewLayerBinding
import com.zalvono.projectkailash.databinding.LightboxSimilarLayerBinding
import com.zalvono.projectkailash.databinding.LightboxVideoLayerBinding
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.item.ThumbStat
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.GlideSignatureTools
import com.zalvono.projectkailash.ui.lightbox.datasource.LightboxListener
import com.zalvono.projectkailash.ui.lightbox.datasource.LightboxProvider
import com.zalvono.projectkailash.ui.lightbox.datasource.PhotoInfoModifyHelper
import com.zalvono.projectkailash.ui.lightbox.datasource.copy
import com.zalvono.projectkailash.ui.lightbox.datasource.getSubItem
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewProvider
import com.zalvono.projectkailash.ui.lightbox.similar.ui.GalleryAdapter
import com.zalvono.projectkailash.util.AbiUtil
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.util.tryReleaseBitmap
import com.zalvono.projectkailash.widget.DaggerViewHolder
import com.zalvono.projectkailash.widget.PagerRecyclerView
import javax.inject.Inject

/**
 * Repository, settings, VR, slideshow and analytics come from injection; the provider and listener
 * arrive later, through initProviders or direct assignment.
 */
class LightboxAdapter @Inject constructor(
    private val imageRepo: ImageRepository,
    private val vrHelper: VRHelper,
    private val userSettingsManager: UserSettingsManager,
    private val slideshowManager: SlideshowManager,
    private val firebaseHelper: FirebaseAnalyticsHelper
) : RecyclerView.Adapter<LightboxAdapter.LightboxGeneralViewHolder>() {

    companion object {
        /**
         * Values returned by getItemViewType; onCreateViewHolder sends any unmatched value to the
         * plain image holder, so VIEW_TYPE_IMAGE is also the fallback.
         */
        private const val VIEW_TYPE_IMAGE = 0
        private const val VIEW_TYPE_VIDEO = 1
        private const val VIEW_TYPE_360 = 2
        private const val VIEW_TYPE_SIMILAR = 3

        /**
         * Fraction of smallestScreenWidthDp used for both the width and the height of the play
         * buttons, e.g. 0.2 of a 360dp screen gives a 72dp square.
         */
        private const val VIDEO_BUTTON_WIDTH_PERCENT = 0.2f

        /**
         * Animation assets for play360Btn; the photo file is used only for PHOTO360, and every
         * other 360 type gets the video file.
         */
        private const val PHOTO_360_JSON_FILE = "360_photo_motion.json"
        private const val VIDEO_360_JSON_FILE = "360_video_motion.json"
    }

    /**
     * getItemCount and every bind read these two, so touching them before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lightboxListener: LightboxListener
    lateinit var lightboxProvider: LightboxProvider
    /**
     * Optional; while it is null, setupCheck hides the selection overlay and treats each item as
     * unselected.
     */
    private var previewProvider: PreviewProvider? = null

    /**
     * Holders bound and not yet recycled; being a set, rebinding the same holder adds no
     * duplicate.
     */
    private val viewHolderSet by lazy { hashSetOf<LightboxGeneralViewHolder>() }

    fun initProviders(provider: LightboxProvider, listener: LightboxListener) {
        lightboxProvider = provider
        lightboxListener = listener
    }

    fun initPreviewProvider(provider: PreviewProvider) {
        previewProvider = provider
    }

    /**
     * Inflates with the parent for layout params but without attaching, since RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LightboxGeneralViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_VIDEO -> LightboxVideoViewHolder(LightboxVideoLayerBinding.inflate(inflater, parent, false))
            VIEW_TYPE_360 -> Lightbox360ViewHolder(Lightbox360LayerBinding.inflate(inflater, parent, false))
            VIEW_TYPE_SIMILAR -> LightboxSimilarViewHolder(LightboxSimilarLayerBinding.inflate(inflater, parent, false))
            else -> LightboxViewHolder(LightboxImageLayerBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Read from the provider on every call; nothing is cached here.
     */
    override fun getItemCount() = lightboxProvider.itemCount

    /**
     * The listener goes in first because the similar holder's setLightboxListener builds the
     * copied provider and inner adapter that its setupImage and updateGalleryView then read;
     * reversing the order would hit an unset lateinit. Only image-backed holders have the
     * selection overlay.
     */
    override fun onBindViewHolder(holder: LightboxGeneralViewHolder, position: Int) {
        holder.setLightboxListener(lightboxListener)
        holder.setupImage(getItem(position))
        holder.setScaleLocked(slideshowManager.isSlideShowMode)
        if (holder is LightboxBaseViewHolder) {
            holder.setupCheck(position)
        }
        viewHolderSet.add(holder)
    }

    /**
     * Leaves the set before clearing, so a later releaseViewHolderSet does not clear this holder a
     * second time.
     */
    override fun onViewRecycled(holder: LightboxGeneralViewHolder) {
        viewHolderSet.remove(holder)
        holder.clearView()
        super.onViewRecycled(holder)
    }

    /**
     * Check order decides ties: a similar group wins only while the provider displays groups (the
     * nested provider returns false, so its items fall through), and a video the player can play
     * wins over 360, so a playable 360 video gets the video holder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            lightboxProvider.displaySimilar() && item.isSimilarGroup() -> VIEW_TYPE_SIMILAR
            LightboxVideoPlayer.canPlayInLightbox(item) -> VIEW_TYPE_VIDEO
            item.is360() -> VIEW_TYPE_360
            else -> VIEW_TYPE_IMAGE
        }
    }

    /**
     * Items are cast without a check; a provider returning any other type throws
     * ClassCastException here.
     */
    private fun getItem(position: Int) = lightboxProvider.getItem(position) as TimelineImage

    /* layer and overlay */
    open inner class LightboxBaseViewHolder(view: View) : LightboxGeneralViewHolder(view) {
        /**
         * Both the base layer and the selection layer are bound onto the same root, so every
         * subclass layout has to contain the views both bindings require, or bind throws.
         */
        private val baseBinding = LightboxBaseLayerBinding.bind(view)
        val defaultIcon = baseBinding.defaultIcon
        val defaultMessage = baseBinding.defaultMessage
        val glidePhotoView = baseBinding.photoViewGlide
        val selectionBinding = LightboxPreviewLayerBinding.bind(view)

        /**
         * Smallest width in dp, which does not change with rotation, so button sizes stay the same
         * in portrait and landscape.
         */
        private var screenWidth = view.context.resources.configuration.smallestScreenWidthDp

        override fun setLightboxListener(lightboxListener: LightboxListener) {
            glidePhotoView.setLightboxListener(lightboxListener)
        }

        /**
         * The position is captured in the click listener at bind time; the checkmark follows the
         * gradient's visibility, and both show only while the preview provider is selecting.
         */
        fun setupCheck(position: Int) {
            selectionBinding.checkGradient.isVisible = previewProvider?.isSelecting ?: false
            selectionBinding.check.isVisible = selectionBinding.checkGradient.isVisible
            selectionBinding.check.setChecked(previewProvider?.isItemSelected(position) ?: false)
            selectionBinding.check.setOnClickListener {
                previewProvider?.toggleSelectedItem(position)
            }
        }

        /**
         * The old drawable is cleared only when the item id changes (or on first bind, when
         * heldItemId is null), so rebinding the same item keeps the current bitmap on screen while
         * it reloads instead of flashing blank.
         */
        override fun setupImage(image: TimelineImage) {
            val previousTempKey = heldItemId
            val currentTempKey = image.itemId
            if (previousTempKey == null || previousTempKey != currentTempKey) {
                glidePhotoView.setImageDrawable(null)
                heldItemId = image.itemId
            }

            // Without space permission the photo view is hidden and the icon and message take its
            // place; no load is started.
            if (isSpaceAvailable(image).not()) {
                defaultIcon.setImageResource(R.drawable.ic_default_permission_xl)
                defaultMessage.setText(getDefaultMessage(image.inTeamLib))
                defaultIcon.visibility = View.VISIBLE
                defaultMessage.visibility = View.VISIBLE
                glidePhotoView.visibility = View.GONE
            } else {
                defaultMessage.visibility = View.GONE
                if (image.localUri != null) {
                    loadLocalImage(image)
                } else {
                    loadRemoteImage(image)
                }
            }
        }

        /**
         * inTeamLib chooses between the team and personal space checks.
         */
        protected fun isSpaceAvailable(image: TimelineImage) =
            userSettingsManager.isSpaceAvailable(image.inTeamLib)

        /**
         * One message per combination of team library and admin, e.g. a personal item viewed by a
         * non-admin falls to the else branch.
         */
        private fun getDefaultMessage(inTeamLib: Boolean): Int {
            val isAdmin = userSettingsManager.userIsAdmin
            return when {
                inTeamLib && isAdmin -> R.string.str_no_shared_space_permission_image_admin
                inTeamLib && !isAdmin -> R.string.str_no_shared_space_permission_image_normal
                inTeamLib.not() && isAdmin -> R.string.str_no_personal_space_permission_image_admin
                else -> R.string.str_no_personal_space_permission_image_normal
            }
        }

        /**
         * localUri is read into a local so the null check holds for the Glide call.
         */
        private fun loadLocalImage(image: TimelineImage) {
            val localUri = image.localUri ?: return

            glidePhotoView.visibility = View.VISIBLE
            glidePhotoView.alpha = 1f
            defaultIcon.visibility = View.GONE
            // When a remote copy exists, Glide falls back to it if the local load fails, using the
            // original size for AME-defect items and XL otherwise; with no remote copy the error
            // model is null.
            val errorUrl = if (image.hasRemote) {
                if (image.isAmeDefect()) {
                    getOrigUrl(image)
                } else {
                    getXlUrl(image)
                }
            } else {
                null
            }

            // The signature ties the cached decode to the local cache key, so a changed key forces
            // a fresh decode of the same URI.
            Glide.with(glidePhotoView)
                .load(localUri)
                .signature(GlideSignatureTools.getLocalCacheKey(itemView.context, localUri))
                .error(errorUrl)
                .into(glidePhotoView)
        }

        /**
         * Reached only when there is no local URI; defaultMessage was already hidden by
         * setupImage, so only the icon is handled on the success path.
         */
        private fun loadRemoteImage(image: TimelineImage) {
            glidePhotoView.visibility = View.VISIBLE
            glidePhotoView.alpha = 1f
            // Any of XL ready, SM ready or AME defect is enough to load: the SM image is shown
            // center-inside as a thumbnail request until the full resource (original for AME
            // defects, XL otherwise) replaces it.
            if (image.isXlReady() || image.isSmReady() || image.isAmeDefect()) {
                lightboxProvider.contributeThumbIfNeeded(image)

                defaultIcon.visibility = View.GONE
                val thumb = Glide.with(glidePhotoView)
                    .load(getSmUrl(image))
                    .apply(RequestOptions.centerInsideTransform())

                val resourceUrl = if (image.isAmeDefect()) {
                    getOrigUrl(image)
                } else {
                    getXlUrl(image)
                }

                Glide.with(glidePhotoView)
                    .load(resourceUrl)
                    .thumbnail(thumb)
                    .into(glidePhotoView)
                // Returning here skips the placeholder branch below.
                return
            }

            // No usable remote image: a converting XL status shows the loading icon and message,
            // and any other status shows a failure icon chosen by video or image type.
            if (image.xlStatus == ThumbStat.CONVERTING.stringValue) {
                defaultIcon.setImageResource(R.drawable.ic_default_loading_xl)
                defaultMessage.setText(R.string.str_generating_thumbnails)
            } else {
                defaultIcon.setImageResource(
                    if (image.isVideo()) {
                        R.drawable.ic_default_video_fail_xl
                    } else {
                        R.drawable.ic_default_fail_xl
                    }
                )
                defaultMessage.setText(R.string.str_cannot_identify_file)
            }
            defaultIcon.visibility = View.VISIBLE
            defaultMessage.visibility = View.VISIBLE
        }

        /**
         * Stops any running animation (such as the fade in detachVRView) before releasing the
         * bitmap.
         */
        override fun clearView() {
            glidePhotoView.clearAnimation()
            glidePhotoView.tryReleaseBitmap()
        }

        /**
         * Image-backed holders apply the lock to the photo view; the video holder overrides this
         * to lock its cover regardless.
         */
        override fun setScaleLocked(locked: Boolean) {
            glidePhotoView.isScaleLocked = locked
        }

        @SuppressWarnings("MemberVisibilityCanBePrivate")
        protected fun View.setPercentSize(percent: Float) {
            val layoutParams = this.layoutParams
            layoutParams.width = Utils.dp2px(screenWidth * percent, context)
            layoutParams.height = Utils.dp2px(screenWidth * percent, context)
        }

        /**
         * The three URL builders differ only in thumb size and all use the provider's
         * paramBuilder.
         */
        private fun getSmUrl(image: TimelineImage) = imageRepo.getImageUrl(image, ThumbSize.SM, lightboxProvider.paramBuilder)
        private fun getXlUrl(image: TimelineImage) = imageRepo.getImageUrl(image, ThumbSize.XL, lightboxProvider.paramBuilder)
        private fun getOrigUrl(image: TimelineImage) = imageRepo.getImageUrl(image, ThumbSize.ORIGINAL, lightboxProvider.paramBuilder)
    }

    /**
     * Plain image page; all behavior comes from the base holder.
     */
    inner class LightboxViewHolder(binding: LightboxImageLayerBinding) : LightboxBaseViewHolder(binding.root)

    /**
     * Video page: shows the cover through the base image logic until the provider attaches a
     * player in bindVideoPlayerView.
     */
    inner class LightboxVideoViewHolder(binding: LightboxVideoLayerBinding) :
        LightboxBaseViewHolder(binding.root), VideoContentHolder {
        @JvmField
        val progressBar = binding.progressBar
        @JvmField
        val videoBtn = binding.playBtn
        @JvmField
        val playerView = binding.playerView

        /**
         * The control layout is bound from inside playerView, so the margins and gradients below
         * act on the player's controls.
         */
        private val controlViewBinding = ExoPlayerControlViewBinding.bind(playerView)
        private val controllerSpace = controlViewBinding.controllerSpace
        private val gradientNormal = controlViewBinding.gradientNormal
        private val gradientSimilar = controlViewBinding.gradientSimilar

        /**
         * One callback per holder, reused on each attachPlayerView call.
         */
        private val callback = VideoPlayerEventCallback(this@LightboxVideoViewHolder, this@LightboxAdapter)

        fun isSlideShowMode() = slideshowManager.isSlideShowMode

        override fun setupImage(image: TimelineImage) {
            // Without space permission the play button is hidden; the base flow below then shows
            // the placeholder.
            if (isSpaceAvailable(image).not()) {
                videoBtn.visibility = View.GONE
            }
            // A ready video hides the placeholders and leaves the cover to attachPlayerView;
            // otherwise the cover is cleared and hidden before the base flow decides between a
            // thumbnail and a placeholder.
            if (lightboxProvider.isVideoReady(image)) {
                defaultIcon.visibility = View.GONE
                defaultMessage.visibility = View.GONE
            } else {
                glidePhotoView.setImageDrawable(null)
                glidePhotoView.visibility = View.GONE
                super.setupImage(image)
            }

            videoBtn.setPercentSize(VIDEO_BUTTON_WIDTH_PERCENT)
            videoBtn.setOnClickListener { lightboxListener.onVideoBtnClick() }

            playerView.setOnClickListener { lightboxListener.onViewTap() }
            // Lifts the controls by the slideshow offset or the toolbar height, plus the
            // navigation bar height, so they sit above both.
            controllerSpace.apply {
                val params = getLayoutParams() as ViewGroup.MarginLayoutParams
                val dimenRes = if (slideshowManager.isSlideShowMode) {
                    R.dimen.lightbox_slideshow_controller_top
                } else {
                    R.dimen.lightbox_bottom_toolbar_height
                }
                params.bottomMargin =
                    resources.getDimensionPixelSize(dimenRes) + Utils.getNavigationBarHeight(context)
                layoutParams = params
            }
            // Exactly one of the two gradients is visible, chosen by whether the item belongs to a
            // similar group.
            gradientSimilar.visibility = image.isSimilarGroup().toVisibility()
            gradientNormal.visibility = image.isSimilarGroup().not().toVisibility()
        }

        /**
         * When the video is handed to another player, the spinner is hidden and the play button is
         * shown only outside slideshow mode.
         */
        override fun bindVideoPlayerView() {
            lightboxProvider.attachPlayerView(glidePhotoView, playerView, videoBtn, progressBar, callback)
            if (lightboxProvider.isVideoWillPassToOtherPlayer()) {
                progressBar.visibility = View.GONE
                videoBtn.visibility = isSlideShowMode().not().toVisibility()
            }
        }

        /**
         * The cover is always scale-locked; only the player follows the requested lock.
         */
        override fun setScaleLocked(locked: Boolean) {
            super.setScaleLocked(true) // default loader always fix the scale of cover page
            playerView.isScaleLocked = locked
        }
    }

    /**
     * 360 page: the base image is the cover, with a play button and hint that open the panorama or
     * start the video.
     */
    inner class Lightbox360ViewHolder(binding: Lightbox360LayerBinding) : LightboxBaseViewHolder(binding.root) {
        private val onViewTapPanel = binding.onViewTapPanel
        private val play360Btn = binding.play360Btn
        private val vrHint = binding.vrHint

        /**
         * Created lazily in setupVRView for 360 items and null again after releaseVrView.
         */
        private var vrView: VrPanoramaView? = null

        /**
         * Hides the 360 controls first when space is unavailable, then runs the base loading;
         * setup360Icon makes the final visibility decision.
         */
        override fun setupImage(image: TimelineImage) {
            if (isSpaceAvailable(image).not()) {
                play360Btn.visibility = View.GONE
                vrHint.visibility = View.GONE
            }
            super.setupImage(image)
            setup360Icon(image)
        }

        /**
         * The button and hint show only for 360 types on devices that support Google VR, and stay
         * hidden during a slideshow or without space.
         */
        private fun setup360Icon(currentImage: TimelineImage) {
            val imageType = currentImage.type
            if (imageType.is360() && AbiUtil.supportsGoogleVR()) {
                when {
                    isSpaceAvailable(currentImage).not() || slideshowManager.isSlideShowMode -> {
                        play360Btn.visibility = View.GONE
                        vrHint.visibility = View.GONE
                    }
                    else -> {
                        play360Btn.visibility = View.VISIBLE
                        play360Btn.setPercentSize(VIDEO_BUTTON_WIDTH_PERCENT)
                        vrHint.visibility = View.VISIBLE
                        play360Btn.setAnimation(
                            if (imageType == ImageTable.ImageType.PHOTO360) PHOTO_360_JSON_FILE else VIDEO_360_JSON_FILE
                        )
                        vrHint.setText(
                            if (imageType == ImageTable.ImageType.PHOTO360) {
                                R.string.str_360Photo_Click_Indicator
                            } else {
                                R.string.str_360Video_Click_Indicator
                            }
                        )
                    }
                }

                // The click listener is set whenever the type is 360 and VR is supported, even
                // while the button is hidden.
                play360Btn.setOnClickListener {
                    if (imageType.isVideo()) {
                        lightboxListener.onVideoBtnClick()
                    } else {
                        // Photos open Photo360Activity with the first URI from getImageUris, which
                        // throws if that list is empty; videos go through the listener.
                        val intent = Photo360Activity.getIntent(
                            itemView.context, vrHelper.getImageUris(currentImage, lightboxProvider.paramBuilder, true)[0]
                        )
                        itemView.context.startActivity(intent)
                    }
                }
            } else {
                play360Btn.visibility = View.GONE
                vrHint.visibility = View.GONE
            }
        }

        /**
         * Builds the VR view at most once per holder, and only for 360 items; an existing view is
         * reused and set up again with the new item.
         */
        fun setupVRView(currentImage: TimelineImage, lightboxListener: LightboxListener) {
            if (!AbiUtil.supportsGoogleVR()) return
            if (vrView == null && currentImage.type.is360()) {
                vrView = vrHelper.generateVRView(itemView.context)
            }
            vrView?.let {
                it.setEventListener(Lightbox360VrEventListener(this))
                vrHelper.setup(currentImage, lightboxProvider.paramBuilder, it, itemView as ConstraintLayout)
            }
            onViewTapPanel.setOnClickListener {
                lightboxListener.onViewTap()
            }
        }

        /**
         * Does nothing without a VR view; otherwise fades the cover in over 300 ms and only then
         * removes and releases the panorama, so the cover is visible before it disappears.
         */
        fun detachVRView() {
            vrView?.let { vr ->
                glidePhotoView.visibility = View.VISIBLE
                glidePhotoView
                    .animate()
                    .alpha(1f)
                    .setDuration(300)
                    .withEndAction {
                        (itemView as ViewGroup).removeView(vr)
                        releaseVrView()
                    }
            }
        }

        /**
         * The VR view is released before the base clears the bitmap.
         */
        override fun clearView() {
            releaseVrView()
            super.clearView()
        }

        /**
         * Rendering is paused before shutdown, and the field is nulled so the next setupVRView
         * creates a fresh view; the tap panel listener is cleared even when no VR view existed.
         */
        private fun releaseVrView() {
            vrView?.let {
                it.setEventListener(null)
                it.pauseRendering()
                it.shutdown()
                vrView = null
            }
            onViewTapPanel.setOnClickListener(null)
        }
    }

    /* similar group */

    inner class LightboxSimilarViewHolder(binding: LightboxSimilarLayerBinding) : LightboxGeneralViewHolder(binding.root),
        VideoContentHolder {
        @JvmField
        val pager = binding.photoPager

        private val gallery = binding.gallery
        private val galleryParent = binding.galleryParent
        private val stickyEntry = binding.stickyEntry
        private val bottomGradient = binding.bottomGradient

        /**
         * Set in setLightboxListener and read by setupImage and updateGalleryView, so that call
         * has to come first.
         */
        lateinit var mLightboxListener: LightboxListener
        private lateinit var mLightboxProvider: LightboxProvider
        /**
         * Field-injected; nothing in this class assigns these two, so they must be injected before
         * setLightboxListener reaches mSimilarPagerAdapter.
         */
        @Inject
        lateinit var mPhotoInfoModifyHelper: PhotoInfoModifyHelper
        @Inject
        lateinit var mSimilarPagerAdapter: LightboxAdapter
        private lateinit var mSimilarPagerListener: PagerRecyclerView.OnPageChangeListener
        /**
         * Holds the group's items and current gallery position for both the gallery strip and the
         * inner pager.
         */
        val mSimilarProvider = SimilarStackGalleryProvider(this, this@LightboxAdapter)
        private val mSimilarGalleryAdapter = GalleryAdapter(mSimilarProvider, firebaseHelper)

        /**
         * Wraps the outer listener so taps and page changes also refresh the gallery; page
         * selection reports this group's position in the outer pager, not the inner page index.
         */
        override fun setLightboxListener(lightboxListener: LightboxListener) {
            mLightboxListener = lightboxListener.copy(
                onViewTap = {
                    lightboxListener.onViewTap()
                    updateGalleryView()
                },
                onPageSelected = {
                    lightboxListener.onPageSelected(bindingAdapterPosition)
                    updateGalleryView()
                }
            )
            // the inner pager shows the items of the similar group and never nests another group
            mLightboxProvider = lightboxProvider.copy(
                getItem = { position -> mSimilarProvider.getItem(position) },
                getItemCount = { mSimilarProvider.getItemCount() },
                getCurrentPosition = { mSimilarProvider.galleryPosition },
                displaySimilar = { false }
            )
            // A new page listener is created on each call and attached to the pager in setupImage.
            mSimilarPagerListener = SimilarPageChangeListener(this, this@LightboxAdapter)
            mSimilarPagerAdapter.apply {
                this.lightboxProvider = mLightboxProvider
                this.lightboxListener = mLightboxListener
            }
        }

        /**
         * Without a similar group nothing is set up and heldItemId keeps its old value.
         */
        override fun setupImage(image: TimelineImage) {
            val similarGroup = image.similarGroup ?: return

            heldItemId = image.itemId
            mSimilarProvider.setGalleryItems(similarGroup)
            updateGalleryView()

            // The position is read after setGalleryItems, and both the gallery and the pager start
            // at it so they show the same item.
            val position = mSimilarProvider.galleryPosition
            gallery.apply {
                adapter = mSimilarGalleryAdapter
                // The sticky entry is visible exactly when the callback reports true.
                layoutManager.setShowFirstItemListener {
                    stickyEntry.root.visibility = it.toVisibility()
                }
                layoutManager.scrollPositionToCenter(position)
                layoutManager.determineEntryVisibility()
                setOnPageChangeListener(SimilarPagerScrollListener(this@LightboxSimilarViewHolder))
            }

            pager.apply {
                setLocked(true)
                adapter = mSimilarPagerAdapter
                scrollToPosition(position)
                setOnPageChangeListener(mSimilarPagerListener)
            }

            stickyEntry.apply {
                root.setOnClickListener(mSimilarGalleryAdapter.gridEntryOnClickListener)
                gallerySize.text = mSimilarGalleryAdapter.getGalleryCountString()
            }
        }

        override fun setScaleLocked(locked: Boolean) {
            // do nothing
        }

        /**
         * Detaches adapters and listeners and clears the inner adapter's holders; any exception is
         * printed and not rethrown, so recycling carries on.
         */
        override fun clearView() {
            try {
                gallery.apply {
                    adapter = null
                    setOnPageChangeListener(null)
                    layoutManager.setShowFirstItemListener(null)
                }
                mSimilarPagerAdapter.releaseViewHolderSet()
                pager.apply {
                    adapter = null
                    setOnPageChangeListener(null)
                }
                stickyEntry.root.setOnClickListener(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The gallery shows only outside full screen and slideshow, and only for groups of more
         * than one item, so a one-item group never shows it; the bottom gradient also needs the
         * current sub-item not to be a playable video.
         */
        fun updateGalleryView() {
            val showGallery = (mLightboxProvider.isFullScreen || slideshowManager.isSlideShowMode).not() &&
                mSimilarProvider.getItemCount() > 1

            galleryParent.visibility = showGallery.toVisibility()
            bottomGradient.visibility =
                (showGallery && !LightboxVideoPlayer.canPlayInLightbox(mLightboxProvider.getSubItem())).toVisibility()
        }

        /**
         * Both adapters are refreshed before re-centering, so the scroll targets the new data at
         * the provider's current gallery position.
         */
        fun notifyGalleryChanged() {
            mSimilarGalleryAdapter.notifyDataSetChanged()
            mSimilarPagerAdapter.notifyDataSetChanged()

            val position = mSimilarProvider.galleryPosition
            gallery.layoutManager.scrollPositionToCenter(position)
            pager.scrollToPosition(position)
        }

        /**
         * Posted so it runs after the pager's pending layout, when currentView reflects the
         * current page; it delegates only when that page's holder can host video.
         */
        override fun bindVideoPlayerView() {
            pager.post {
                val view = pager.currentView ?: return@post
                val holder = pager.findViewHolderForAdapterPosition(
                    pager.getChildAdapterPosition(view)
                ) as? VideoContentHolder ?: return@post

                holder.bindVideoPlayerView()
            }
        }
    }

    /**
     * Implemented by the video holder and by the similar holder, which forwards to its current
     * inner page.
     */
    interface VideoContentHolder {
        fun bindVideoPlayerView()
    }

    /* functions */

    fun notifyViewHolderSetChanged() {
        // Requests a rebind of every tracked holder at its current binding position.
        viewHolderSet.forEach {
            notifyItemChanged(it.bindingAdapterPosition)
        }
    }

    /**
     * Clears every tracked holder and empties the set; the similar holder calls this on its inner
     * adapter.
     */
    fun releaseViewHolderSet() {
        viewHolderSet.forEach {
            it.clearView()
        }
        viewHolderSet.clear()
    }

    abstract inner class LightboxGeneralViewHolder(view: View) : DaggerViewHolder(view) {

        /**
         * Id of the item last set up in this holder; the base holder compares it to decide whether
         * to clear the old image.
         */
        var heldItemId: Long? = null

        /**
         * Each holder kind supplies these four; onBindViewHolder calls setLightboxListener,
         * setupImage and setScaleLocked in that order, and onViewRecycled calls clearView.
         */
        abstract fun setLightboxListener(lightboxListener: LightboxListener)
        abstract fun setupImage(image: TimelineImage)
        abstract fun clearView()
        abstract fun setScaleLocked(locked: Boolean)
    }
}
