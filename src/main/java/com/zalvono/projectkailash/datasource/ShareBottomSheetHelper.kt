/*
 * Builds and shows a share sheet for either a list of timeline items or a text URL, then acts on
 * the target the user picks. Callers set state with setShareList or setShareTextUrl, then call
 * show, which displays a progress dialog until the sheet appears or building fails. For items,
 * picking an app fetches share URIs through imageRepo as an Rx stream and starts a send intent
 * aimed at that app, while the optional link action creates a temporary shared album through
 * albumRepo and opens PublicShareActivity. The current sheet is shared state, since its fragment
 * manager hosts every later progress dialog and dismissing it clears the field.
 */
package com.zalvono.projectkailash.datasource

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.ui.publicshare.PublicShareActivity
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.projectkailash.widget.sharing.ShareBottomSheet
import com.zalvono.projectkailash.widget.sharing.ShareTarget
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State from the setters persists across show calls until overwritten, and a non-empty item list
 * takes priority over shareText when the sheet is built.
 */
class ShareBottomSheetHelper @Inject constructor(
    private val context: Context,
    private val imageRepo: ImageRepository,
    private val albumRepo: AlbumRepository
) {

    /**
     * Null before a sheet is built and after dismissShareBottomSheet, and while null
     * getCurrentFragmentManager returns null, so progress dialogs are neither shown nor dismissed.
     */
    private var mShareBottomSheet: ShareBottomSheet? = null
    private var mCallback: Callback? = null

    private var shareItemList: List<TimelineImage> = ArrayList<TimelineImage>()
    /**
     * When false, the sheet lists only the system share targets and omits the link action.
     */
    private var isTemporarySharePermitted = true
    /**
     * Passed unchanged to imageRepo.getSharePhotoUris when URIs are fetched.
     */
    private var getParamBuilder: ApiBrowseItem.GetParamBuilder? = null

    private var shareText = ""

    /**
     * Leaves shareText untouched, so it is used only when this list is empty.
     */
    fun setShareList(
        shareList: List<TimelineImage>,
        isTemporarySharePermitted: Boolean = true,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ) {
        shareItemList = shareList
        this.isTemporarySharePermitted = isTemporarySharePermitted
        this.getParamBuilder = getParamBuilder
    }

    fun setShareTextUrl(urlString: String) {
        shareText = urlString
    }

    fun show(fm: FragmentManager, callback: Callback? = null) {
        // Kept for onShareStart, which both the album path and the URI path call on success.
        mCallback = callback

        val progressDialog = SimpleAlertDialog.createProgressDialog(
            0,
            context.getString(R.string.str_loading),
            false
        )
        progressDialog.showIfNotShowing(fm)

        AppScope.launch(Dispatchers.Main) {
            try {
                // A null sheet, as with no items and no text, becomes an exception so the catch
                // still dismisses the progress dialog.
                val shareBottomSheet = initShareBottomSheet() ?: throw Exception()
                // The loading dialog stays up until the sheet reports it is shown, covering the
                // time the sheet takes to appear.
                shareBottomSheet.setOnShowBottomSheetListener {
                    progressDialog.dismissIfShowing(fm)
                }
                shareBottomSheet.show(fm, null)
            } catch (e: Throwable) {
                progressDialog.dismissIfShowing(fm)
            }
        }
    }

    private fun initShareBottomSheet(): ShareBottomSheet? {
        if (shareItemList.isNotEmpty()) {
            val defaultActions = ArrayList<ShareTarget>()
            if (isTemporarySharePermitted) {
                val temporarySharedTarget = ShareTarget(
                    ContextCompat.getDrawable(context, R.drawable.bt_share_link)!!,
                    context.getString(R.string.str_share),
                    Runnable {
                        dismissShareBottomSheet()
                        // For example, 501 selected items show the message with 500 formatted in,
                        // and no album is created.
                        if (shareItemList.size > 500) { // limit it to 500 items
                            val msg = context.getString(R.string.str_select_no_more_than_num_items)
                            SnackbarHelper.show(String.format(msg, 500))
                        } else {
                            createTemporarySharedAlbum(shareItemList, mCallback)
                        }
                    }
                )
                defaultActions.add(temporarySharedTarget)
            }
            val shareIntent = getShareIntent()
            if (shareIntent != null) {
                mShareBottomSheet = ShareBottomSheet(
                    shareIntent,
                    object : ShareBottomSheet.OnTargetChosenListener {
                        override fun onTargetChosen(componentName: ComponentName) {
                            // URIs are fetched only after a target is chosen, so nothing is
                            // downloaded if the user cancels.
                            getUrisAsync(componentName)
                        }
                    },
                    defaultActions
                )
            }
        } else {
            if (shareText.isNotEmpty()) {
                val shareTextIntent = getShareTextIntent()
                if (shareTextIntent != null) {
                    mShareBottomSheet = ShareBottomSheet(
                        shareTextIntent,
                        object : ShareBottomSheet.OnTargetChosenListener {
                            override fun onTargetChosen(componentName: ComponentName) {
                                // The chosen component, subject and URL are attached just before
                                // launch, so the text goes straight to that app.
                                shareTextIntent.component = componentName
                                shareTextIntent.putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    context.getString(R.string.str_share_link)
                                )
                                shareTextIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                                context.startActivity(shareTextIntent)
                                dismissShareBottomSheet()
                            }
                        }
                    )
                }
            }
        }
        return mShareBottomSheet
    }

    private fun dismissShareBottomSheet() {
        mShareBottomSheet?.dismissAllowingStateLoss()
        mShareBottomSheet = null
    }

    private fun getShareIntent(): Intent? {
        val intent = Intent()
        if (shareItemList.isEmpty()) {
            return null
        }
        // One item gives ACTION_SEND and, for example, three give ACTION_SEND_MULTIPLE, matching
        // the single or list EXTRA_STREAM that onGotUri attaches.
        intent.action = if (shareItemList.size == 1) {
            Intent.ACTION_SEND
        } else {
            Intent.ACTION_SEND_MULTIPLE
        }
        intent.type = if (areAllVideo(shareItemList)) {
            "video/*"
        } else {
            "image/*" // image or mixed item
        }
        // Needed because startActivity is called on the injected Context, which need not be an
        // Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    /**
     * Returns true for an empty list, but it is only reached after getShareIntent has rejected an
     * empty list.
     */
    private fun areAllVideo(itemList: List<TimelineImage>): Boolean {
        for (i in itemList) {
            if (!i.isVideo) {
                return false
            }
        }
        return true
    }

    private fun getShareTextIntent(): Intent? {
        val intent = Intent()
        if (shareText.isEmpty()) {
            return null
        }
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    /**
     * Creates the album on the IO dispatcher and switches to Main to start the activity;
     * onShareStart fires only after that activity is started.
     */
    private fun createTemporarySharedAlbum(itemList: List<TimelineImage>, callback: Callback? = null) {
        val progressDialog = SimpleAlertDialog.createProgressDialog(
            message = context.getString(R.string.str_loading)
        )
        getCurrentFragmentManager()?.let {
            progressDialog.showIfNotShowing(it)
        }
        // Ids are taken before the coroutine starts, so later changes to shareItemList do not
        // affect this request.
        val itemIdList = itemList.map { it.itemId }
        AppScope.launch(Dispatchers.IO) {
            try {
                val album = albumRepo.createTemporarySharedAlbum(itemIdList)
                withContext(Dispatchers.Main) {
                    val intent = PublicShareActivity.getAlbumShareIntent(
                        context = context,
                        albumId = album.id,
                        albumTitle = album.name ?: ""
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                    callback?.onShareStart()
                    getCurrentFragmentManager()?.let {
                        progressDialog.dismissIfShowing(it)
                    }
                }
            } catch (throwable: Throwable) {
                SnackbarHelper.showError(throwable)
                getCurrentFragmentManager()?.let {
                    progressDialog.dismissIfShowing(it)
                }
            }
        }
    }

    /**
     * Each emitted Uri is collected into one list, so onGotUri runs once with every URI. Success
     * and failure both close the progress dialog and the sheet.
     */
    private fun getUrisAsync(componentName: ComponentName): Disposable {
        val progressDialog = SimpleAlertDialog.createProgressDialog(
            message = context.getString(R.string.str_start_downloading)
        )
        getCurrentFragmentManager()?.let {
            progressDialog.showIfNotShowing(it)
        }
        return imageRepo.getSharePhotoUris(shareItemList, getParamBuilder)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .collectInto(ArrayList<Uri>()) { list, item -> list.add(item) }
            .subscribe(
                { uriList ->
                    getCurrentFragmentManager()?.let {
                        progressDialog.dismissIfShowing(it)
                    }
                    // Must come after the progress dialog is dismissed, because it nulls the field
                    // getCurrentFragmentManager reads.
                    dismissShareBottomSheet()
                    // Called before the send intent is started in onGotUri.
                    mCallback?.onShareStart()
                    onGotUri(uriList, componentName)
                },
                { error ->
                    getCurrentFragmentManager()?.let {
                        progressDialog.dismissIfShowing(it)
                    }
                    dismissShareBottomSheet()
                    SnackbarHelper.showError(error)
                }
            )
    }

    /**
     * Rebuilds the intent from the current shareItemList. A single URI goes in as one EXTRA_STREAM
     * value and any other count as a parcelable list.
     */
    private fun onGotUri(uris: ArrayList<Uri>, component: ComponentName) {
        val shareIntent = getShareIntent()
        if (shareIntent != null) {
            shareIntent.component = component
            if (uris.size == 1) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, uris[0])
            } else {
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            }
            context.startActivity(shareIntent)
        }
    }

    /**
     * Null whenever no sheet is held, which makes every progress-dialog call that depends on it a
     * no-op.
     */
    private fun getCurrentFragmentManager() =
        mShareBottomSheet?.fragmentManager

    /**
     * Told once the shared content is handed off, after the album page is opened or after URIs are
     * fetched.
     */
    interface Callback {
        fun onShareStart()
    }
}
