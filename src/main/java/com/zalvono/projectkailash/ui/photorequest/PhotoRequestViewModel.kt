/*
 * Sets up and submits a photo request, either a new one or an edit of an existing one, from the
 * extras of the screen's Intent. initPhotoRequestValues must run first: it picks the mode, fills
 * requestBuilder, and for a folder source loads folder info. The screen then edits requestBuilder,
 * composeDestPath renders its destination labels, and createPhotoRequest or updatePhotoRequest
 * hands the built parameters to PhotoRequestRepository on Dispatchers.IO. Progress and failures
 * from these calls, the folder query and the password retry all go to one RequestStatus LiveData,
 * which the screen watches through observeIsBusyLiveData.
 */
package com.zalvono.projectkailash.ui.photorequest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.FolderRepository
import com.zalvono.projectkailash.datasource.PhotoRequestRepository
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.entity.PhotoRequestTable
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.api.ApiPhotoRequest
import com.zalvono.projectkailash.datasource.network.api.ApiPhotoRequest.AvailableSpace
import com.zalvono.projectkailash.datasource.network.api.ApiPhotoRequest.PhotoRequestParameter.Builder
import com.zalvono.projectkailash.util.event.PhotoRequestCreatedEvent
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper
import com.zalvono.projectkailash.util.startActivityAndSkipPassCode
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class PhotoRequestViewModel @Inject constructor(
    private val connectionManager: ConnectionManager,
    private val folderRepo: FolderRepository,
    private val photoRequestRepo: PhotoRequestRepository,
    private val shareBottomSheetHelper: ShareBottomSheetHelper,
    private val nativeShareSheetUtil: NativeShareSheetUtil,
    private val userSettingsManager: UserSettingsManager,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper
) : ViewModel() {

    /**
     * Shared status for every background step here. It is set with postValue so IO coroutines and
     * repository callbacks can write it; by LiveData rules, values posted in quick succession may
     * reach the observer only as the last one.
     */
    private val isBusyLiveData = MutableLiveData<RequestStatus>()

    /**
     * Set only in EDIT mode; sharingLink reads it, so sharingLink is null while creating.
     */
    private var editPhotoRequest: PhotoRequestTable? = null

    private enum class PhotoRequestMode {
        CREATE,
        EDIT
    }

    /**
     * Made by a separate fromPhotoRequestTable call on the same table as requestBuilder, and only
     * in EDIT mode; it stays null otherwise.
     */
    var editRequestBuilder: ApiPhotoRequest.PhotoRequestParameter.Builder? = null
    private var mode = PhotoRequestMode.CREATE
    /**
     * Replaced with a new instance in EDIT mode, so callers should read this property again after
     * initPhotoRequestValues rather than keep an earlier reference.
     */
    var requestBuilder = Builder()
    var isCreateFromAlbum = false
        private set
    var isCreateFromFolder = false
        private set
    /**
     * Held for tryFolderPassword; a null value is sent there as "".
     */
    private var folderPassphrase: String? = null
    val sharingLink: String?
        get() = editPhotoRequest?.sharingLink

    /**
     * Guards initPhotoRequestValues so a repeat call, for example on the same ViewModel after the
     * screen is recreated, does not overwrite the user's edits or query the folder again.
     */
    private var isInitialized = false

    fun initPhotoRequestValues(intent: Intent) {
        if (isInitialized) {
            return
        }

        isInitialized = true

        // The default space is set before the extras are read: EDIT mode then replaces the whole
        // builder, and a folder source may override it with KEY_IN_TEAM_LIB.
        requestBuilder.inTeamLib(determineDefaultSpace())

        intent.extras?.let {
            // Only one source is taken: a PR table wins over an album id, which wins over a folder
            // id. A bundle holding both KEY_ALBUM_ID and KEY_FOLDER_ID is treated as an album
            // only.
            if (it.containsKey(KEY_PR_TABLE)) {
                mode = PhotoRequestMode.EDIT
            } else if (it.containsKey(KEY_ALBUM_ID)) {
                isCreateFromAlbum = true
            } else if (it.containsKey(KEY_FOLDER_ID)) {
                isCreateFromFolder = true
            }

            if (mode == PhotoRequestMode.EDIT) {
                editPhotoRequest = (it.getSerializable(KEY_PR_TABLE) as? PhotoRequestTable)
                requestBuilder = Builder.fromPhotoRequestTable(editPhotoRequest)
                editRequestBuilder = Builder.fromPhotoRequestTable(editPhotoRequest)
            } else if (isCreateFromAlbum) {
                if (it.containsKey(KEY_ALBUM_ID)) {
                    requestBuilder.albumId(it.getLong(KEY_ALBUM_ID))
                }
                if (it.containsKey(KEY_ALBUM_NAME)) {
                    requestBuilder.albumName(it.getString(KEY_ALBUM_NAME))
                }
                if (it.containsKey(KEY_ALBUM_PASSPHRASE)) {
                    requestBuilder.albumPassphrase(it.getString(KEY_ALBUM_PASSPHRASE))
                }
            } else if (isCreateFromFolder) {
                if (it.containsKey(KEY_FOLDER_ID)) {
                    requestBuilder.folderId(it.getLong(KEY_FOLDER_ID))
                }

                if (it.containsKey(KEY_FOLDER_NAME)) {
                    // getString with a default returns "" when the stored value is null, since the
                    // key is known to be present.
                    requestBuilder.folderHomePath(it.getString(KEY_FOLDER_NAME, ""))
                }
                if (it.containsKey(KEY_FOLDER_PASSPHRASE)) {
                    folderPassphrase = it.getString(KEY_FOLDER_PASSPHRASE, "")
                }
                if (it.containsKey(KEY_IN_TEAM_LIB)) {
                    requestBuilder.inTeamLib(it.getBoolean(KEY_IN_TEAM_LIB))
                }

                // Runs last because it reads the folder id and team flag that were just put into
                // requestBuilder.
                queryFolderInfo()
            }
        }
    }

    fun isSubjectLegal(): Boolean {
        return requestBuilder.getEscapedSubject().isNotEmpty()
    }

    /**
     * Fills two labels: folderPath gets a short folder name, folderDescription gets either a
     * warning or the full destination path.
     */
    fun composeDestPath(folderPath: TextView, folderDescription: TextView) {
        val folder = when (requestBuilder.getSpace()) {
            AvailableSpace.UNKNOWN -> folderPath.context.getString(R.string.str_none)
            else -> {
                if (requestBuilder.getFolderHomePath().isNullOrEmpty()) {
                    requestBuilder.getEscapedSubject()
                } else {
                    // Only the last path segment is shown: "/Photos/Trip" splits into "",
                    // "Photos", "Trip" and shows "Trip"; "/" splits into two empty segments but is
                    // kept as "/"; a path with no slash gives one segment and is shown whole.
                    requestBuilder.getFolderHomePath()?.let { path ->
                        // show only the last path segment
                        path.split("/")
                            .let { segments ->
                                if (segments.size > 1 && path != "/") {
                                    segments.last()
                                } else {
                                    path
                                }
                            }
                    }
                }
            }
        }
        folderPath.text = folder

        // Example: with no folder path and escaped subject "Party", this yields "/<space
        // label>/PhotoRequest/Party" when both spaces are visible and "/PhotoRequest/Party"
        // otherwise; with home path "/Photos" it yields "/<space label>/Photos" or just "/Photos".
        val destPath = when (requestBuilder.getSpace()) {
            AvailableSpace.UNKNOWN -> {
                folderPath.context.getString(R.string.str_none)
            }
            AvailableSpace.TEAM, AvailableSpace.PERSONAL -> {
                if (requestBuilder.getFolderHomePath().isNullOrEmpty()) {
                    val titleInLink = requestBuilder.getEscapedSubject()
                    if (userSettingsManager.isBothSpacesVisible) {
                        String.format(
                            "/%s/PhotoRequest/%s",
                            folderPath.context.getString(requestBuilder.getSpace().strRes),
                            titleInLink
                        )
                    } else {
                        String.format("/PhotoRequest/%s", titleInLink)
                    }
                } else {
                    val homePath = requestBuilder.getFolderHomePath()
                    if (userSettingsManager.isBothSpacesVisible) {
                        String.format(
                            "/%s%s",
                            folderPath.context.getString(requestBuilder.getSpace().strRes),
                            homePath
                        )
                    } else {
                        homePath
                    }
                }
            }
        }

        when {
            // An invalid folder is checked before an unknown space, so its message takes
            // precedence; destPath is shown only in the last branch.
            !requestBuilder.isFolderValid -> {
                folderDescription.setTextColor(
                    ContextCompat.getColor(
                        folderDescription.context,
                        R.color.LC104
                    )
                )
                folderDescription.text =
                    folderDescription.context.getString(R.string.desc_folder_link_invalid)
            }
            requestBuilder.getSpace() == AvailableSpace.UNKNOWN -> {
                folderDescription.setTextColor(
                    ContextCompat.getColor(
                        folderDescription.context,
                        R.color.LC104
                    )
                )
                folderDescription.text =
                    folderDescription.context.getString(R.string.hint_empty_destination_folder)
            }
            else -> {
                folderDescription.setTextColor(
                    ContextCompat.getColor(
                        folderDescription.context,
                        R.color.LC1
                    )
                )
                folderDescription.text =
                    folderDescription.context.getString(
                        R.string.str_destination_folder_desc,
                        destPath
                    )
            }
        }
    }

    fun createPhotoRequest() {
        // Busy is posted before the coroutine starts, so the screen can react before any network
        // work begins.
        isBusyLiveData.postValue(RequestStatus.busy)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val pr = photoRequestRepo.createPhotoRequest(requestBuilder.build())
                // Posted sticky only when a link came back, so a subscriber that registers after
                // this point still receives it; the flag is true when the request started from an
                // album or a folder.
                if (pr.sharingLink.isNotEmpty()) {
                    EventBus.getDefault().postSticky(
                        PhotoRequestCreatedEvent(
                            pr.sharingLink,
                            isCreateFromAlbum || isCreateFromFolder
                        )
                    )
                }

                // Example: albumId -1 with an empty albumPassphrase logs false; any other albumId
                // logs true whatever the passphrase.
                val hasPassword = if (pr.albumId == -1L) {
                    !pr.albumPassphrase.isNullOrEmpty()
                } else {
                    true
                }
                firebaseAnalyticsHelper.logCreatePhotoRequest(hasPassword)

                isBusyLiveData.postValue(RequestStatus.complete())
            } catch (e: Throwable) {
                isBusyLiveData.postValue(RequestStatus.error(e))
            }
        }
    }

    fun updatePhotoRequest() {
        // Returns with no status change when not editing or when the stored table has no
        // passphrase; that passphrase is the first argument to the repository update.
        val photoRequestTable = editPhotoRequest ?: return
        val passphrase = photoRequestTable.passphrase ?: return
        // Built on the calling thread before launching, so edits to requestBuilder after this call
        // do not change this update.
        val parameter = requestBuilder.build()

        isBusyLiveData.postValue(RequestStatus.busy)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                photoRequestRepo.updatePhotoRequest(passphrase, parameter)
                isBusyLiveData.postValue(RequestStatus.complete())
            } catch (e: Throwable) {
                isBusyLiveData.postValue(RequestStatus.error(e))
            }
        }
    }

    fun shareCurrentLink(context: Context, fm: FragmentManager) {
        // Does nothing when there is no link, which is the case in CREATE mode.
        sharingLink?.let { sharingLink ->
            if (SdkChecker.isSupportSystemShareSheet()) {
                val shareIntent =
                    nativeShareSheetUtil.createLinkTextShareIntent(context, sharingLink)
                context.startActivityAndSkipPassCode(shareIntent)
            } else {
                shareBottomSheetHelper.builder()
                    .setShareTextUrl(sharingLink)
                    .show(fm)
            }
        }
    }

    /**
     * Home service gives PERSONAL first; otherwise an admin or a user whose team-space permission
     * is management gets TEAM; anyone else gets UNKNOWN, which composeDestPath shows as none with
     * an empty-destination hint.
     */
    private fun determineDefaultSpace(): AvailableSpace {
        return when {
            userSettingsManager.enableHomeService -> AvailableSpace.PERSONAL
            userSettingsManager.userIsAdmin || userSettingsManager.teamSpacePermission.isManagement -> AvailableSpace.TEAM
            else -> AvailableSpace.UNKNOWN
        }
    }

    private fun queryFolderInfo() {
        isBusyLiveData.postValue(RequestStatus.busy)
        // A missing folder id is sent as 0; the callbacks post idle on success or the error on
        // failure.
        folderRepo.updateFolderInfoDB(
            folderId = requestBuilder.getFolderId() ?: 0,
            inTeamLib = requestBuilder.getSpace() == AvailableSpace.TEAM,
            onSuccess = { isBusyLiveData.postValue(RequestStatus.idle) },
            onError = { isBusyLiveData.postValue(RequestStatus.error(it)) }
        )
    }

    fun tryFolderPassword(password: String) {
        isBusyLiveData.postValue(RequestStatus.busy)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // On success the folder info is queried again, which posts busy and later its own
                // result through the callbacks; the idle posted next is separate from that result.
                connectionManager.tryPassword(folderPassphrase ?: "", password)
                queryFolderInfo()
                isBusyLiveData.postValue(RequestStatus.idle)
            } catch (e: Throwable) {
                isBusyLiveData.postValue(RequestStatus.error(e))
            }
        }
    }

    /**
     * The observer is tied to the owner's lifecycle, so it stops receiving updates once that owner
     * is destroyed.
     */
    fun observeIsBusyLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<RequestStatus>) {
        isBusyLiveData.observe(lifecycleOwner, observer)
    }

    fun getToolbarTitleRes(): Int {
        return when (isCreateMode()) {
            true -> R.string.str_create_photo_request
            false -> R.string.str_edit_photo_request
        }
    }

    fun isCreateMode() = mode == PhotoRequestMode.CREATE

    fun isEditMode() = mode == PhotoRequestMode.EDIT

    /**
     * The bundle builders below write the same keys that initPhotoRequestValues reads, so a caller
     * picks the mode by choosing which builder makes the Intent extras.
     */
    companion object {
        // keys for creating a request from an album or a folder
        private const val KEY_ALBUM_ID = "KEY_ALBUM_ID"
        private const val KEY_ALBUM_NAME = "KEY_ALBUM_NAME"
        private const val KEY_ALBUM_PASSPHRASE = "KEY_ALBUM_PASSPHRASE"
        private const val KEY_IN_TEAM_LIB = "KEY_IN_TEAM_LIB"
        private const val KEY_FOLDER_ID = "KEY_FOLDER_ID"
        private const val KEY_FOLDER_NAME = "KEY_FOLDER_NAME"
        private const val KEY_FOLDER_PASSPHRASE = "KEY_FOLDER_PASSPHRASE"

        // keys for edit photo request
        private const val KEY_PR_TABLE = "KEY_PR_TABLE"

        /**
         * The presence of KEY_ALBUM_ID in this bundle is what selects album mode.
         */
        fun getAlbumValues(albumId: Long, passphrase: String?, albumName: String): Bundle {
            return Bundle().apply {
                putLong(KEY_ALBUM_ID, albumId)
                putString(KEY_ALBUM_PASSPHRASE, passphrase)
                putString(KEY_ALBUM_NAME, albumName)
            }
        }

        /**
         * inTeamLib here overrides the default space chosen by determineDefaultSpace.
         */
        fun getFolderValues(
            folderId: Long,
            folderName: String,
            folderPassphrase: String?,
            inTeamLib: Boolean
        ): Bundle {
            return Bundle().apply {
                putLong(KEY_FOLDER_ID, folderId)
                putString(KEY_FOLDER_NAME, folderName)
                putString(KEY_FOLDER_PASSPHRASE, folderPassphrase)
                putBoolean(KEY_IN_TEAM_LIB, inTeamLib)
            }
        }

        /**
         * Stores the whole table, which must be Serializable for putSerializable; its presence
         * selects EDIT mode.
         */
        fun getEditValues(editPhotoRequest: PhotoRequestTable): Bundle {
            return Bundle().apply {
                putSerializable(KEY_PR_TABLE, editPhotoRequest)
            }
        }
    }
}
