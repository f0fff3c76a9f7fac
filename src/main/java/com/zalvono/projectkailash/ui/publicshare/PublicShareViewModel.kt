/*
 * Backs a sharing screen for one album or folder, mixing a pending edit state held by
 * SharingManager with LiveData the UI observes. The caller sets isAlbum, itemId and, when needed,
 * imageIdsToCreateShare before calling init(). init() may first create a temporary shared album
 * and then subscribes to sharing info. Edits are handed to SharingManager and written by
 * saveChanges or setShared. Background work runs on the IO dispatcher and reports through
 * postValue, with isBusyLiveData raised before each job and cleared when it ends or fails.
 */
package com.zalvono.projectkailash.ui.publicshare

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.database.entity.SharingInfoBaseTable
import com.zalvono.projectkailash.datasource.item.ShareRoleItem
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.ui.publicshare.SharingManager.PrivacyType
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.sharing.NativeShareSheetUtil
import com.zalvono.projectkailash.util.sharing.ShareBottomSheetHelper
import com.zalvono.projectkailash.util.startActivityAndSkipPassCode
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class PublicShareViewModel @Inject constructor(
    private val albumRepository: AlbumRepository,
    private val shareBottomSheetHelper: ShareBottomSheetHelper,
    private val nativeShareSheetUtil: NativeShareSheetUtil,
    private val sharingManager: SharingManager,
    override val selectionModeManager: SelectionModeManager,
    val thumbBindingHelper: ThumbBindingHelper,
    val preferenceManager: PreferenceManager,
    val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
) : ViewModel(), SelectionModeScope {
    /**
     * Chooses the selection mode from isAlbum, so isAlbum must be set before init(), which leaves
     * this mode.
     */
    override fun key(): SelectionModeManager.Mode = if (isAlbum) SelectionModeManager.Mode.ALBUM else SelectionModeManager.Mode.FOLDER

    /**
     * If there is a temporary shared album is going to be created and then share, this is the ids what are going to put into this temporary shared album.
     */
    var imageIdsToCreateShare: LongArray? = null

    var isAlbum: Boolean = true

    /**
     * -1 means no existing item. In album mode with a non-empty imageIdsToCreateShare, init()
     * replaces it with the id of a newly created temporary album.
     */
    var itemId = -1L

    val isBusyLiveData = MutableLiveData<Boolean>()

    var itemName = ""

    val isErrorLiveData = MutableLiveData<Throwable>()

    val isSaveChangeCompleteLiveData = MutableLiveData<Boolean>()

    val isFolder
        get() = !isAlbum

    val sharingInfoLiveData = MutableLiveData<SharingInfoBaseTable>()

    private var sharingInfoDisposable: Disposable? = null

    private var initJob: Job? = null

    val sharingInfo: SharingInfoBaseTable?
        get() = sharingManager.currentSharingItem

    val isShared: Boolean
        get() = sharingManager.isShared()

    val shareRole: List<ShareRoleItem>
        get() = sharingManager.shareRoleHelper.modifiedList

    val shareType: SharingManager.ShareType
        get() = sharingManager.currentShareType

    /**
     * Reads the last posted sharing info, so it is empty until the first emission from init()
     * arrives.
     */
    val sharingLink: String
        get() = sharingInfoLiveData.value?.sharingLink.orEmpty()

    val privacyType: SharingManager.PrivacyType
        get() = sharingManager.newPrivacyType

    val inviteeListCount
        get() = sharingManager.shareRoleHelper.inviteeCount

    val isEnablePassword
        get() = sharingManager.isEnablePassword()

    val expiration: Long
        get() = sharingManager.newExpiration

    val itemCount: Int
        get() = sharingManager.itemCount

    val isSupportApplyPermissionToSubfolders: Boolean
        get() = sharingManager.isUsingFolderPermissionApi()

    fun getApplyPermissionToSubfolders(): Boolean {
        return preferenceManager.applyPermissionToSubfolders
    }

    fun setApplyPermissionToSubfolders(apply: Boolean) {
        preferenceManager.applyPermissionToSubfolders = apply
    }

    /**
     * Compares the saved sharing info with the pending edits. It is true when access that allowed
     * downloading would lose it after saving.
     */
    val isPermissionDowngraded: Boolean
        get() {
            // A null sharingInfo or null privacyType gives null here, which counts as no
            // downgrade. If publicDownloadable was true and the new privacy type has it false, the
            // result is true.
            val isPrivatePermissionsDowngraded: Boolean = sharingInfo?.privacyType?.publicDownloadable.let { preIsPublicDownloadable ->
                if (preIsPublicDownloadable == true) {
                    !sharingManager.newPrivacyType.publicDownloadable
                } else {
                    false
                }
            }

            // When public download is lost, the method returns at once and skips the per-user
            // scan.
            if (isPrivatePermissionsDowngraded) return isPrivatePermissionsDowngraded

            // Only saved roles that could download are checked. A deleted matching user, or a
            // modified entry whose role cannot download, counts as a downgrade. A user missing
            // from modifiedList counts as unchanged.
            sharingInfo?.shareRoles.orEmpty().forEach { share ->
                if (share.role.canDownload) {
                    val isRemoved = sharingManager.shareRoleHelper.deletedRoles.any { it.isTheSameUser(share) }
                    if (isRemoved) return true

                    // share is modified
                    val isDowngraded = sharingManager.shareRoleHelper.modifiedList.find { it.isTheSameUser(share) }?.role?.canDownload?.let { currentRole -> !currentRole } ?: false
                    if (isDowngraded) return true
                }
            }

            // Reached only when nothing was downgraded, so the value is always false here.
            return isPrivatePermissionsDowngraded
        }

    val isTurnOnSharing: Boolean
        get() {
            // A null sharingInfo makes this false. The result is true only for a move from
            // MANAGEMENT_USER_ONLY to any type other than MANAGEMENT_USER_ONLY or UNKNOWN.
            val wasNotShared = sharingInfo?.privacyType == PrivacyType.MANAGEMENT_USER_ONLY
            val isShared = sharingManager.newPrivacyType != PrivacyType.MANAGEMENT_USER_ONLY && sharingManager.newPrivacyType != PrivacyType.UNKNOWN
            return wasNotShared && isShared
        }

    override fun onCleared() {
        sharingInfoDisposable?.dispose()
        super.onCleared()
    }

    fun init() {
        // Runs only when no subscription is live (null or disposed) and no init job is active.
        // Repeated calls therefore do not subscribe twice.
        if (sharingInfoDisposable?.isDisposed != false && initJob?.isActive != true) {
            selectionModeManager.leaveSelectionMode(key())

            isBusyLiveData.postValue(true)
            initJob = viewModelScope.launch(Dispatchers.IO) {
                if (isAlbum) {
                    // The temporary album is created before subscribing, so that
                    // observeSharingInfo uses its new itemId.
                    if (itemId == -1L && imageIdsToCreateShare?.isNotEmpty() == true) {
                        createTemporarySharedAlbum()
                    }
                }

                // The subscription is stored so onCleared can dispose it and the guard in init()
                // can detect it.
                sharingInfoDisposable = sharingManager.observeSharingInfo(isAlbum, itemId)
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe({
                        // The first emission ends the busy state. Later emissions post it false
                        // again and refresh the sharing info.
                        isBusyLiveData.postValue(false)
                        sharingInfoLiveData.postValue(it)
                    }, {
                        isBusyLiveData.postValue(false)
                        isErrorLiveData.postValue(it)
                    })
            }
        }
    }

    /**
     * Enabling also sets PUBLIC_VIEW and saves at once. Disabling only calls setShared. onSuccess
     * runs on the IO dispatcher, and it is skipped when any step throws.
     */
    fun setShared(enable: Boolean, onSuccess: (() -> Unit)? = null) {
        isBusyLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                sharingManager.setShared(enable)

                if (enable) {
                    sharingManager.setPrivacyType(PrivacyType.PUBLIC_VIEW)
                    sharingManager.saveChanges()
                }

                onSuccess?.invoke()
            } catch (e: Throwable) {
                SnackbarHelper.showError(e)
            } finally {
                isBusyLiveData.postValue(false)
            }
        }
    }

    fun updatePrivacy(privacyType: SharingManager.PrivacyType) = sharingManager.setPrivacyType(privacyType)

    /**
     * Deletes the album identified by itemId. onSuccess is invoked on the IO dispatcher and only
     * when the delete did not throw.
     */
    fun removeAlbum(onSuccess: () -> Unit) {
        isBusyLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                albumRepository.deleteAlbum(itemId)
                onSuccess()
            } catch (e: Throwable) {
                SnackbarHelper.showError(e)
            } finally {
                isBusyLiveData.postValue(false)
            }
        }
    }

    /**
     * Uses the system share sheet where the SDK supports it, otherwise the bottom sheet. Both
     * share the current sharingLink, which can be empty.
     */
    fun shareCurrentLink(context: Context, fm: FragmentManager) {
        if (SdkChecker.isSupportSystemShareSheet()) {
            context.startActivityAndSkipPassCode(nativeShareSheetUtil.createLinkTextShareIntent(context, sharingLink))
        } else {
            shareBottomSheetHelper.builder().setShareTextUrl(sharingLink).show(fm)
        }
    }

    fun updatePassword(password: String) = sharingManager.setPassword(password)

    fun updateExpiration(epoch: Long) = sharingManager.setExpiration(epoch)

    fun saveChanges() {
        // Writes even without edits when applying permissions to subfolders is both supported and
        // enabled. Otherwise, with nothing dirty, completion is reported at once without any IO
        // work.
        if (sharingManager.isDirty() || (isSupportApplyPermissionToSubfolders && getApplyPermissionToSubfolders())) {
            isBusyLiveData.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    sharingManager.saveChanges()
                    isSaveChangeCompleteLiveData.postValue(true)
                } catch (e: Throwable) {
                    // On failure the error is shown and isSaveChangeCompleteLiveData is not
                    // posted.
                    SnackbarHelper.showError(e)
                } finally {
                    isBusyLiveData.postValue(false)
                }
            }
        } else {
            isSaveChangeCompleteLiveData.postValue(true)
        }
    }

    /**
     * On failure itemId stays -1 and the busy flag is cleared, and init() then still subscribes.
     * The analytics event logs the requested image count whether or not creation succeeded.
     */
    private suspend fun createTemporarySharedAlbum() {
        this.imageIdsToCreateShare?.toList()?.let {
            try {
                val album = albumRepository.createTemporarySharedAlbum(it)
                itemId = album.id
                itemName = album.name.orEmpty()
            } catch (e: Throwable) {
                SnackbarHelper.showError(e)
                isBusyLiveData.postValue(false)
            }
            firebaseAnalyticsHelper.logSetupTempShare(it.size)
        }
    }
}
