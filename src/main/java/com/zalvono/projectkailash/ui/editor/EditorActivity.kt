/*
 * Lets the user turn a photo in 90-degree steps with an animated preview, then saves the turn
 * either through the view model or by writing the EXIF orientation of the local media file. The
 * rotate buttons update the view model and animate the view. Done, in READY state, calls
 * commitRotation, and a DONE page state also leads to rotateLocal. rotateLocal asks MediaStore for
 * write access, and the launcher callback edits the EXIF data. The activity then finishes when the
 * content observer fires or after a fixed wait, whichever comes first, and only the first call to
 * setResultAndFinish takes effect.
 */
package com.zalvono.projectkailash.ui.editor

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Size
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityEditorBinding
import com.zalvono.projectkailash.datasource.glide.addOnResourceReadyListener
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.GlideSignatureTools
import com.zalvono.projectkailash.ui.GlideSignatureTools.loadWithSignature
import com.zalvono.projectkailash.ui.editor.EditorViewModel.PageState
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.util.applyWindowInsets
import com.zalvono.projectkailash.util.setIsLightNavigationBar
import com.zalvono.projectkailash.util.setIsLightStatusBar
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import com.zalvono.sylibx.ui.style.InsetsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditorActivity : BaseActivity() {
    companion object {
        private const val KEY_NEW_CACHE_KEY = "new_cache_key"
        private const val KEY_NEW_ORIENTATION = "new_orientation"
        private const val KEY_IS_LOCAL_ROTATION_PERFORMED = "is_local_rotation_performed"

        private const val LOCAL_ROTATION_TIMEOUT = 5000L

        private const val DIALOG_LEAVE_CONFIRM = 0

        /**
         * Packs the image and optional album item through EditorViewModel.getStartBundle;
         * initViewModel later hands these extras to the view model.
         */
        fun getStartIntent(context: Context, image: TimelineImage, lightboxAlbumItem: LightboxAlbumItem?): Intent {
            val intent = Intent(context, EditorActivity::class.java)
            intent.putExtras(EditorViewModel.getStartBundle(image, lightboxAlbumItem))
            return intent
        }

        fun parseNewCacheKey(data: Intent): String? {
            return data.getStringExtra(KEY_NEW_CACHE_KEY)
        }

        /**
         * Falls back to ORIENTATION_NORMAL when the result carries no orientation, which is the
         * case whenever the page state was not done.
         */
        fun parseNewOrientation(data: Intent): Int {
            return data.getIntExtra(KEY_NEW_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        }

        /**
         * Defaults to true when the extra is missing, so a result Intent without the flag reads as
         * a local rotation having taken place.
         */
        fun parseLocalRotationPerformed(data: Intent): Boolean {
            return data.getBooleanExtra(KEY_IS_LOCAL_ROTATION_PERFORMED, true)
        }
    }

    /**
     * Fires on the main looper once the rotated file is changed in the content provider. It
     * unregisters itself on the first change, so it reports success at most once.
     */
    inner class LocalEditObserver(private val context: Context) : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            context.contentResolver.unregisterContentObserver(this)
            setResultAndFinish(true)
        }
    }

    private lateinit var binding: ActivityEditorBinding

    private val largePhotoView get() = binding.largePhoto
    private val btnRotateClockwise get() = binding.actionRotateClockwise
    private val btnRotateCounterClockwise get() = binding.actionRotateCounterclockwise
    private val btnCancel get() = binding.btnCancel
    private val btnDone get() = binding.btnDone

    private lateinit var mViewModel: EditorViewModel

    private var mImageSize: Size? = null
    private var scaleCache: Float? = null

    /**
     * Registered on the local Uri just before the EXIF write, so that the resulting media change
     * reaches onChange.
     */
    private val localEditObserver = LocalEditObserver(this)
    private var isFinishing = false
    /**
     * Runs after the user answers the MediaStore write request. Any outcome other than RESULT_OK,
     * and any Throwable while editing, ends the activity with a local rotation of false.
     */
    private val editPhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            try {
                Uri.parse(mViewModel.localUri).let { uri ->
                    contentResolver.openFileDescriptor(uri, "rw")?.use { pfd ->
                        contentResolver.registerContentObserver(uri, false, localEditObserver)
                        // Normalises an undefined orientation first, adds the view model's
                        // accumulated rotation degree, and saves it in place through the
                        // read-write descriptor. It then drops the cached Glide key for the Uri
                        // and records the edit.
                        ExifInterface(pfd.fileDescriptor).apply {
                            initOrientationIfNeeded(this)
                            rotate(mViewModel.rotationDegree)
                            saveAttributes()
                            GlideSignatureTools.purgeKey(mViewModel.localUri)
                            mViewModel.insertEditRecord()
                        }
                    }
                }
                // Starts a fallback wait in case the observer never fires; setResultAndFinish
                // ignores whichever signal comes second.
                waitForLocalEditIndexed()
            } catch (e: Throwable) {
                setResultAndFinish(false)
            }
        } else {
            setResultAndFinish(false)
        }
    }

    private val progressBar: ConstraintLayout get() = binding.progressOverlay

    /**
     * Counts quarter turns made in the preview; isPerpendicular reads its parity to pick the sign
     * of the scale step.
     */
    private var viewRotateIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initViewModel()
        setupView()
    }

    private fun initView() {
        binding = ActivityEditorBinding.inflate(layoutInflater)
        binding.applyWindowInsets(InsetsHelper.Direction.ALL)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        mViewModel =
            ViewModelProvider(this, viewModelFactory).get(EditorViewModel::class)
        intent.extras?.let {
            mViewModel.init(it)
        } ?: finish()
    }

    private fun setupView() {
        setupImage()
        setupButtons()
        setupLiveData()
    }

    /**
     * Prefers the local Uri and falls back to the remote URL, with the signature flag set only
     * when no local Uri exists. Loading errors show the remote URL instead. The loaded bitmap's
     * size is stored for getRotateScale, and rotateView does nothing until that size is known.
     */
    private fun setupImage() {
        val loadingUri = mViewModel.localUri ?: mViewModel.imageUrl ?: return
        val need1x1signature = mViewModel.localUri == null
        Glide
            .with(largePhotoView)
            .asBitmap()
            .loadWithSignature(this, loadingUri, need1x1signature)
            .addOnResourceReadyListener { resource ->
                mImageSize = Size(resource.width, resource.height)
            }
            .error(mViewModel.imageUrl)
            .into(largePhotoView)
    }

    private fun setupButtons() {
        btnRotateClockwise.setOnClickListener { rotateView(true) }
        btnRotateCounterClockwise.setOnClickListener { rotateView(false) }
        btnCancel.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Commits only in READY state, so taps during APPLYING or after DONE are ignored.
        btnDone.setOnClickListener {
            when (mViewModel.pageStateLiveData.value?.state) {
                PageState.READY -> commitRotation()
                else -> Unit
            }
        }
    }

    private fun setupLiveData() {
        mViewModel.isChangedLiveData.observe(this) {
            // 1. Update BackPressed lock
            updateBackPressLock()
            // 2. Update btnDone status
            btnDone.isEnabled = it!!
        }
        mViewModel.pageStateLiveData.observe(this) {
            // 1. Update BackPressed lock
            updateBackPressLock()
            // 2. Update UI
            when (it.state) {
                PageState.APPLYING -> progressBar.visibility = View.VISIBLE
                // Reached after the view model finishes applying the rotation. The progress
                // overlay stays visible while the local file rotation is requested.
                PageState.DONE -> {
                    rotateLocal()
                }
                else -> {
                    progressBar.visibility = View.GONE
                    it.exception?.let { error -> SnackbarHelper.showError(error) }
                }
            }
        }
    }

    /**
     * Called every time [mViewModel]'s liveData changes.
     */
    private fun updateBackPressLock() {
        interceptBackPressed = mViewModel.pageStateLiveData.value?.state == PageState.APPLYING || mViewModel.isChangedLiveData.value == true
    }

    /**
     * Back presses are swallowed while applying; with unsaved changes a leave-confirm dialog is
     * shown, and onDialogResult finishes only on its positive button.
     */
    override fun handleOnBackPressed() {
        // do nothing when APPLYING
        if (mViewModel.pageStateLiveData.value?.state == PageState.APPLYING) return
        if (mViewModel.isChangedLiveData.value == true) {
            SimpleAlertDialog.createPositiveNegativeDialog(
                DIALOG_LEAVE_CONFIRM,
                0,
                getString(R.string.str_edit_page_cancel_alert_title),
                getString(R.string.str_edit_page_cancel_alert_content),
                getString(R.string.str_leave),
                getString(R.string.str_cancel),
                true
            ).showIfNotShowing(supportFragmentManager)
        }
    }

    override fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?) {
        when (dialogID) {
            DIALOG_LEAVE_CONFIRM -> {
                // user press 'leave'
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    finish()
                }
            }
            else -> super.onDialogResult(dialogID, result, extra)
        }
    }

    override fun getSnackbarParent(): View = binding.snackbarParent

    override fun configEdgeToEdge() {
        super.configEdgeToEdge()
        setIsLightStatusBar(false)
        setIsLightNavigationBar(false)
    }

    // rotation calculation

    private fun commitRotation() {
        if (mViewModel.isCurItemType1()) {
            rotateLocal()
        } else {
            mViewModel.applyRotation()
        }
    }

    private fun rotateView(isClockwise: Boolean) {
        // A rotation that is not a multiple of 90 means an animation is still running, so clicks
        // in between are dropped and the view model stays in step with the view.
        if (mImageSize == null) return
        if (largePhotoView.rotation % 90f == 0f) {
            mViewModel.rotate(isClockwise)
            viewRotateIndex = viewRotateIndex.calculateRotateResult(isClockwise)
            val rotateDegrees = if (isClockwise) 90f else -90f
            // The scale step is added on odd turns and removed on even ones, so scale alternates
            // between 1 and 1 plus the step. For example, getRotateScale 0.333 gives 1.333 after
            // one turn and 1.0 after two.
            val rotateScale = if (isPerpendicular(viewRotateIndex)) getRotateScale() else -getRotateScale()
            largePhotoView
                .animate()
                .rotationBy(rotateDegrees)
                .scaleXBy(rotateScale)
                .scaleYBy(rotateScale)
                .start()
        }
    }

    /**
     * Computes the change in scale once, from the view size at the first rotation, and caches it;
     * returns 0 if the image size is unknown. Example: a 4000x3000 image in a 1080x1920 view gives
     * an image ratio of 1.333 above a view ratio of 0.5625, and an inverse of 0.75, also above
     * 0.5625, so the result is 1.333 - 1 = 0.333. A 1000x4000 image (0.25, inverse 4) reaches the
     * else branch, giving 0.5625 - 1 = -0.4375.
     */
    private fun getRotateScale(): Float {
        scaleCache?.let { return it }
        val imageSize = mImageSize ?: return 0f
        val viewSize = Size(largePhotoView.width, largePhotoView.height)
        val dViewRatio = viewSize.width.toFloat() / viewSize.height
        val dImageRatio = imageSize.width.toFloat() / imageSize.height
        val dImageRatioInverse = imageSize.height.toFloat() / imageSize.width
        val ratio = when {
            dImageRatio > dViewRatio -> {
                if (dImageRatioInverse > dViewRatio) {
                    dImageRatio
                } else {
                    1 / dViewRatio
                }
            }
            dImageRatioInverse < dViewRatio -> {
                dImageRatioInverse
            }
            else -> {
                dViewRatio
            }
        }
        return (ratio - 1).also {
            scaleCache = it
        }
    }

    private fun rotateLocal() {
        // Needs a local Uri, SDK support for media Uri operations, and a file format that accepts
        // EXIF writes; otherwise it finishes at once with no local rotation.
        val localUri = mViewModel.localUri?.takeIf { SdkChecker.isSupportMediaUriOp() && mViewModel.isFileSupportExifWrite } ?: run { return setResultAndFinish(false) }
        val rotationIntentSender = listOf(Uri.parse(localUri)).let {
            MediaStore.createWriteRequest(contentResolver, it)
        }
        try {
            // If the sender cannot start, the error is only printed and the activity stays open.
            editPhotoLauncher.launch(IntentSenderRequest.Builder(rotationIntentSender.intentSender).build())
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    /**
     * Reports to the caller at most once. When the page state is done, it keeps or removes the
     * type-2 relation depending on the local result, stores any new orientation, and adds the new
     * key and orientation extras. The result is RESULT_OK if either the view model step finished
     * or the local file was rotated.
     */
    fun setResultAndFinish(isLocalRotationPerformed: Boolean) {
        // only respond to the FIRST set result request
        if (isFinishing) return
        isFinishing = true
        // update block
        val result = mViewModel.pageStateLiveData.value
        if (result?.isDone == true) {
            if (isLocalRotationPerformed) {
                mViewModel.maintainType2Relation()
            } else {
                mViewModel.unlinkType2Relation()
            }
            if (result.newCacheKey != null && result.newOrientation != null) {
                mViewModel.updateOrientation(result.newCacheKey, result.newOrientation)
            }
        }

        // produce result
        val intent = Intent()
        if (result?.isDone == true) {
            intent.putExtra(KEY_NEW_ORIENTATION, result.newOrientation)
            intent.putExtra(KEY_NEW_CACHE_KEY, result.newCacheKey)
        }
        intent.putExtra(KEY_IS_LOCAL_ROTATION_PERFORMED, isLocalRotationPerformed)
        setResult(
            if (result?.isDone == true || isLocalRotationPerformed) {
                Activity.RESULT_OK
            } else Activity.RESULT_CANCELED,
            intent
        )
        finish()
    }

    /**
     * Runs on the IO dispatcher only for the delay, then switches to the main thread because
     * setResultAndFinish touches LiveData and finishes the activity.
     */
    private fun waitForLocalEditIndexed() {
        lifecycleScope.launch(Dispatchers.IO) {
            delay(LOCAL_ROTATION_TIMEOUT)
            withContext(Dispatchers.Main) {
                setResultAndFinish(true)
            }
        }
    }

    private fun isPerpendicular(index: Int): Boolean  = index % 2 == 1

    private fun initOrientationIfNeeded(exifInterface: ExifInterface) {
        val orientation = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        // Replaces an undefined orientation with the normal value "1" before rotate adds to it.
        if (orientation == ExifInterface.ORIENTATION_UNDEFINED) {
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "1")
        }
    }
}
