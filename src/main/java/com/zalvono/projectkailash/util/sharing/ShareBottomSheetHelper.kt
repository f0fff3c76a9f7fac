/*
 * Builds and shows a share bottom sheet for either a list of timeline images or a plain text link.
 * Callers get a builder from the outer helper, set the image list or the text, and then call show,
 * which builds the sheet on the main thread and hooks up the dismiss listener. Image sharing sends
 * one intent carrying a stream URI for every item, and can add a target that creates a temporary
 * shared album in the background. Text sharing sends a plain-text send intent. The builder keeps
 * the visible sheet in one field, which dismissShareBottomSheet clears, and the callback passed to
 * show receives the start and dismiss events.
 */
package com.zalvono.projectkailash.util.sharing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.ui.album.AddToAlbumActivity
import com.zalvono.projectkailash.ui.publicshare.PublicShareActivity
import com.zalvono.projectkailash.util.startActivityAndSkipPassCode
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.projectkailash.widget.sharing.ShareBottomSheet
import com.zalvono.projectkailash.widget.sharing.ShareTarget
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each builder() call asks the provider for a builder, and all share state lives in that builder
 * rather than here.
 */
class ShareBottomSheetHelper @Inject constructor(private val shareBottomSheetProvider: Provider<ShareBottomSheetBuilder>) {

    class ShareBottomSheetBuilder @Inject constructor(
        val context: Context,
        private val imageRepo: Provider<ImageRepository>,
        private val albumRepo: Provider<AlbumRepository>,
        private val firebaseAnalyticsHelper: Provider<FirebaseAnalyticsHelper>
    ) {
        /**
         * Holds the sheet that is currently shown, or null after dismissal;
         * getCurrentFragmentManager reads it to find where to show the progress dialog.
         */
        private var mShareBottomSheet: ShareBottomSheet? = null

        private var shareItemList: List<TimelineImage> = ArrayList()
        /**
         * When false, the temporary-share target is left out, so only the system share targets
         * appear.
         */
        private var isTemporarySharePermitted: Boolean = true
        private var mCallback: Callback? = null
        private var getParamBuilder: ApiBrowseItem.GetParamBuilder? = null

        /**
         * Only read when the image list is empty, because initShareBottomSheet checks the image
         * list first.
         */
        var shareText: String = ""

        /**
         * Replaces the list and resets both options to the passed or default values, so earlier
         * settings do not carry over.
         */
        fun setShareList(shareList: List<TimelineImage>, isTemporarySharePermitted: Boolean = true, getParamBuilder: ApiBrowseItem.GetParamBuilder? = null): ShareBottomSheetBuilder {
            this.shareItemList = shareList
            this.isTemporarySharePermitted = isTemporarySharePermitted
            this.getParamBuilder = getParamBuilder
            return this
        }

        fun setShareTextUrl(urlString: String): ShareBottomSheetBuilder {
            this.shareText = urlString
            return this
        }

        /**
         * The callback is stored before the coroutine starts so the listeners built in
         * initShareBottomSheet see it. When there is nothing to share, initShareBottomSheet
         * returns null, the thrown exception is caught, and no sheet appears.
         */
        fun show(fm: FragmentManager, callback: Callback? = null) {
            mCallback = callback
            AppScope.launch(Dispatchers.Main) {
                try {
                    initShareBottomSheet()?.let { shareBottomSheet ->
                        shareBottomSheet.setOnDismissBottomSheetListener(object : ShareBottomSheet.OnDismissBottomSheetListener {
                            override fun onDismiss() {
                            mCallback?.onDismiss()
                            }
                        })
                        shareBottomSheet.show(fm, null)
                    } ?: throw Exception()

                } catch (e: Throwable) {

                }
            }
        }

        /**
         * Image sharing wins when the list is non-empty, and text sharing is used otherwise. When
         * both are empty, the method returns whatever mShareBottomSheet already holds, which is
         * null on a new builder.
         */
        private fun initShareBottomSheet(): ShareBottomSheet? {
            if (shareItemList.isNotEmpty()) {
                val targetList = mutableListOf<ShareTarget>().apply {
                    if (isTemporarySharePermitted)
                        add(ShareTarget(ContextCompat.getDrawable(context, R.drawable.bt_share_link)!!, context.getString(R.string.str_share)) {
                            // A selection of, say, 5001 items only shows the limit message and
                            // creates no album; the sheet is dismissed in either case.
                            if (shareItemList.size > 5000) {
                                val errMsg = String.format(context.getString(R.string.str_select_no_more_than_num_items), 5000)
                                SnackbarHelper.show(errMsg)
                            } else createTemporarySharedAlbum(shareItemList, mCallback)
                            // Dismissal must come after createTemporarySharedAlbum, which takes
                            // its fragment manager from the sheet while the sheet is still added.
                            dismissShareBottomSheet()
                        })
                }

                // getShareIntent returns null only for an empty list, which this branch has
                // already ruled out.
                getShareIntent()?.let { intent: Intent ->
                    mShareBottomSheet = ShareBottomSheet(intent, object : ShareBottomSheet.OnTargetChosenListener {
                        override fun onTargetChosen(componentName: ComponentName) {
                            try {
                                // The sheet is dismissed and onShareStart fires before the launch,
                                // so a failed launch still closes the sheet and is reported
                                // through a snackbar.
                                dismissShareBottomSheet()
                                mCallback?.onShareStart()
                                // Setting the component sends the intent straight to the app
                                // picked in the sheet.
                                intent.component = componentName
                                context.startActivityAndSkipPassCode(intent)
                            } catch (e: Throwable) {
                                SnackbarHelper.showError(e)
                            }
                        }

                        override fun onTerminated() {
                            dismissShareBottomSheet()
                        }
                    }, targetList)
                }
            } else if (shareText.isNotEmpty()) {
                val intent = getShareTextIntent()
                intent?.let {
                    mShareBottomSheet = ShareBottomSheet(it, object : ShareBottomSheet.OnTargetChosenListener {
                        override fun onTargetChosen(componentName: ComponentName) {
                            intent.component = componentName
                            // Subject and text are attached only when a target is picked, because
                            // getShareTextIntent builds a bare send intent.
                            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.str_share_link))
                            intent.putExtra(Intent.EXTRA_TEXT, shareText)
                            context.startActivityAndSkipPassCode(intent)
                            dismissShareBottomSheet()
                        }
                    })
                }
            }
            return mShareBottomSheet
        }

        /**
         * dismissAllowingStateLoss keeps dismissal from failing after state is saved, and clearing
         * the field makes repeated calls do nothing.
         */
        internal fun dismissShareBottomSheet() {
            mShareBottomSheet?.dismissAllowingStateLoss()
            mShareBottomSheet = null
        }

        private fun getShareIntent(): Intent? {
            if (shareItemList.isEmpty()) return null

            // Produces one URI per item, in list order, each built with the stored
            // getParamBuilder.
            val uriList = mutableListOf<Uri>().apply {
                shareItemList.forEach { item ->
                    add(imageRepo.get().getSharePhotoUri(item, false, getParamBuilder))
                }
            }

            // A single MIME type is chosen for the whole list, so mixed items share one type.
            val shareMimeType = with(SharingExtensions) { shareItemList.toBestShareIntentMimeType() }
            val builder = ShareCompat.IntentBuilder(context).setType(shareMimeType)
            uriList.forEach {
                builder.addStream(it)
            }

            // NEW_TASK lets the intent start from a non-activity context, and the read grant lets
            // the receiving app open the content URIs.
            return builder.intent.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Keep the app's own add-to-album target out of the chooser
                putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, arrayOf(ComponentName(context, AddToAlbumActivity::class.java)))
            }
        }

        /**
         * Returns null for empty text; otherwise it returns a text/plain send intent with no
         * content yet.
         */
        private fun getShareTextIntent(): Intent? {
            val intent = Intent()
            return when {
                shareText.isEmpty() -> null
                else -> {
                    intent.action = Intent.ACTION_SEND
                    intent.type = "text/plain"
                    // Assigning flags replaces any existing flags instead of adding to them.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent
                }
            }

        }

        /**
         * Shows a progress dialog when a fragment manager is available, then creates the album on
         * the IO dispatcher. On success it opens the public share screen on the main thread and
         * calls onShareStart; on failure it shows the error. The dialog is dismissed in both
         * cases.
         */
        private fun createTemporarySharedAlbum(itemList: List<TimelineImage>, callback: Callback? = null) {
            val loadingProgress = context.getString(R.string.str_loading)
            val progressHUD = SimpleAlertDialog.createProgressDialog(0, loadingProgress)
            val fm = getCurrentFragmentManager()
            fm?.let { progressHUD.showIfNotShowing(it) }

            val itemIdList = itemList.map { it.itemId }
            AppScope.launch(Dispatchers.IO) {
                try {
                    val vo = albumRepo.get().createTemporarySharedAlbum(itemIdList)
                    withContext(Dispatchers.Main) {
                        // A missing album name is passed as an empty string.
                        context.startActivityAndSkipPassCode(PublicShareActivity.getAlbumShareIntent(context, vo.id, vo.name ?: "", true)
                            .apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            })
                        callback?.onShareStart()
                        fm?.let { progressHUD.dismissIfShowing(it) }
                    }
                } catch (e: Throwable) {
                    SnackbarHelper.showError(e)
                    fm?.let { progressHUD.dismissIfShowing(it) }
                }
            }
            // The analytics event is logged right away with the item count, before the album
            // request finishes.
            firebaseAnalyticsHelper.get().logSetupTempShare(itemList.size)
        }

        private fun getCurrentFragmentManager(): FragmentManager? {
            // Returns null once the sheet has been dismissed or is no longer added; the progress
            // dialog is then neither shown nor dismissed.
            return mShareBottomSheet?.let { if (it.isAdded) it.parentFragmentManager else null }
        }
    }

    /**
     * onShareStart fires when a target is picked from the image sheet or the temporary album
     * screen opens; onDismiss fires when the sheet's dismiss listener runs.
     */
    interface Callback {
        fun onShareStart()
        fun onDismiss()
    }

    fun builder() = shareBottomSheetProvider.get()
}
