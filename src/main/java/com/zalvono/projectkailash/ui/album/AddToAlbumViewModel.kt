/*
 * Backs a screen with three uses: adding selected items to an album, picking an album for a
 * caller, and sending files shared from another app to an album, a saved folder shortcut or a
 * space. setIntent must run first, because it reads the launching intent to fix the mode and, for
 * share intents, to capture the stream URIs. listAlbum subscribes to the repository's addable
 * albums, keeps the normal ones, sorts them and posts them to albumLiveData, which the adapter
 * reads through albumList. User actions then run on IO coroutines and report through three result
 * LiveData channels, while a fragment stack drives forward and back navigation in share mode.
 */
package com.zalvono.projectkailash.ui.album

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumContentRepository
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.FolderRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.item.FolderShortcut
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.ui.AddToAlbumContract
import com.zalvono.projectkailash.ui.AddToAlbumOp
import com.zalvono.projectkailash.ui.AddToAlbumResult
import com.zalvono.projectkailash.ui.CopyToLocalResult
import com.zalvono.projectkailash.ui.CreateAlbumResult
import com.zalvono.projectkailash.ui.operation.FlattenUtils
import com.zalvono.projectkailash.ui.shareext.ChooseUploadDestFragment
import com.zalvono.projectkailash.ui.shareext.DestinationShortcutFragment
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.util.LoadingPanelHelper
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.safeSetValueNow
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import io.reactivex.disposables.Disposable
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements both the adapter's album source and the screen contract, so the adapter and the
 * fragments read the same album list, mode and selection state from this object.
 */
class AddToAlbumViewModel @Inject constructor(
    private val albumRepo: AlbumRepository,
    val folderRepo: FolderRepository,
    private val selectionModeManager: SelectionModeManager,
    private val albumContentRepo: AlbumContentRepository,
    val preferenceManager: PreferenceManager,
    val userSettingsQueryHelper: UserSettingsQueryHelper,
    val userSettingsManager: UserSettingsManager,
    private val uploadTaskManager: UploadTaskManager,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
    val loadingPanelHelper: LoadingPanelHelper
) :
    ViewModel(), AddToAlbumAdapter.AlbumProvider, AddToAlbumContract {
    /**
     * Starts idle and receives the success counts (already-remote items, queued items) from the
     * add path and from every share-extension upload path, including album creation in share mode.
     */
    private val addToAlbumCallback = MutableLiveData(AddToAlbumResult.idle)

    private val createAlbumCallback = MutableLiveData(CreateAlbumResult.idle)

    /**
     * Set to progress 0 before a folder upload is queued and back to idle afterwards, and passed
     * to the upload manager as its count LiveData in every queueing call.
     */
    private val copyToLocalCallback = MutableLiveData(CopyToLocalResult.idle)

    override fun getAddToAlbumLiveState(): LiveData<AddToAlbumResult> = addToAlbumCallback

    override fun getCreateAlbumLiveState(): LiveData<CreateAlbumResult> = createAlbumCallback

    override fun getCopyToLocalLiveState(): LiveData<CopyToLocalResult> = copyToLocalCallback

    /**
     * Assigned at the top of setIntent, before getUploadingUriList reads it; reading it earlier
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var intent: Intent
    /**
     * Tells getUploadingUriList whether EXTRA_STREAM holds one Uri (single send) or a list
     * (multiple send).
     */
    private var intentAction = INTENT_ACTION_ADD
    private var mMode: Action = Action.ADD

    val uiMode: Action
        get() = mMode

    val albumLiveData = MutableLiveData<List<AlbumTable>>()
    /**
     * Chooses which selection data source the item lists are read from and which selection is
     * cleared or left after a successful add.
     */
    var key: SelectionModeManager.Mode = SelectionModeManager.Mode.NONE
    private var albumChooserCallback: AlbumChooserCallback? = null
    /**
     * -1 means the screen was not opened from the lightbox; any other value makes the
     * selected-item getters return just this one item.
     */
    var itemId: Long = -1
    /**
     * Set only in chooser mode from the intent extras; isItemSelected uses it and the passphrase
     * below to mark the album the chooser was opened with.
     */
    private var selectorCurrentItemId: Long? = null
    private var selectorCurrentPassphrase: String? = null

    private var uploadUriList: List<Uri>? = null
    val isFromLightbox: Boolean
        get() = itemId != -1L
    val refreshLoadingPanelLiveData: MutableLiveData<Boolean> =
        loadingPanelHelper.refreshLoadingPanelLiveData

    val uploadUriCount: Int
        get() = uploadUriList?.size ?: 0

    /**
     * Passed to FlattenUtils.flattenIfRequire when the remote selection is collected.
     */
    var isFlatten: Boolean = false

    /**
     * Decides which of the two id lists the single lightbox item goes into.
     */
    var itemIsType1: Boolean = false

    /**
     * Kept so listAlbum subscribes only once and later calls just refresh; disposed in onCleared.
     */
    private var normalAlbumDisposable: Disposable? = null

    /**
     * Set to true after a push and false after a pop, so observers can tell forward from back
     * navigation.
     */
    val setupFragmentLiveData = MutableLiveData<Boolean>()
    var addToAlbumOp = AddToAlbumOp.noOp()
        private set

    fun isHomeInTeamLib(): Boolean {
        return preferenceManager.isHomeInTeamLib
    }

    fun setHomeInTeamLib(isHomeInTeamLib: Boolean) {
        preferenceManager.isHomeInTeamLib = isHomeInTeamLib
    }

    fun isLinked(): Boolean {
        return albumRepo.connectionManager.isLinked
    }

    val teamSpacePermission: UserSettingsManager.TeamSpacePermission
        get() = userSettingsManager.teamSpacePermission

    val enableHomeService: Boolean
        get() = userSettingsManager.enableHomeService

    private val fragmentStack = Stack<Fragment>()

    /**
     * Add and chooser modes build a new AddToAlbumFragment on every read; share mode returns the
     * top of the stack, or a new ChooseUploadDestFragment when the stack is empty, so that root
     * page is never on the stack itself.
     */
    val currentFragment: Fragment get() {
        return if (uiMode.isAdd || uiMode.isAlbumChooser) {
            AddToAlbumFragment()
        } else if (canGoBack) {
            fragmentStack.peek()
        } else {
            ChooseUploadDestFragment()
        }

    }

    val canGoBack: Boolean
        get() = !fragmentStack.isEmpty()

    /**
     * Starts an asynchronous user-settings fetch, then asks the folder repository to refresh
     * stored info for each saved share shortcut, ignoring the callbacks; the loop walks a copied
     * list rather than the preference's own list.
     */
    fun checkShareExtensionShortcutExist() {
        userSettingsQueryHelper.getUserSettingAsync()
        val shortcutList = ArrayList(preferenceManager.shareExtUploadShortcut)
        for (shortcut in shortcutList) {
            folderRepo.updateFolderInfoDB(
                shortcut.folderId,
                shortcut.inTeamLib
            ) { }
        }
    }

    fun onDestinationSelected(isAlbum: Boolean) {
        fragmentStack.push(if (isAlbum) AddToAlbumFragment() else DestinationShortcutFragment())
        setupFragmentLiveData.value = true
    }

    /**
     * Does nothing when the stack is empty, so the root destination page can't be popped here.
     */
    fun onBackPressed() {
        if (canGoBack) {
            fragmentStack.pop()
            setupFragmentLiveData.value = false
        }
    }

    override fun onCleared() {
        normalAlbumDisposable?.dispose()
        super.onCleared()
    }


    /**
     * Share actions set the mode and return early, so chooser extras are never read for them.
     * Otherwise the mode comes from the KEY_ACTION int, e.g. 2 gives ALBUM_CHOOSER and a missing
     * key gives ADD.
     */
    fun setIntent(context: Context, intent: Intent) {
        this.intent = intent
        when (intent.action) {
            Intent.ACTION_SEND -> {
                intentAction = INTENT_ACTION_SEND
                mMode = Action.UPLOAD_VIA_SHARE_EXT
                getUploadingUriList(context)
                return
            }
            Intent.ACTION_SEND_MULTIPLE -> {
                intentAction = INTENT_ACTION_SEND_MULTIPLE
                mMode = Action.UPLOAD_VIA_SHARE_EXT
                getUploadingUriList(context)
                return
            }
        }
        val mode = Action.fromValue(intent.extras)
        if (mode.isAlbumChooser) {
            // Left null when the host context does not implement the callback, in which case
            // choosing an album in chooser mode does nothing.
            albumChooserCallback = if (context is AlbumChooserCallback) context else null
            // Bundle.getLong returns 0 for a missing key, so with extras present but no item id
            // this holds 0, not null.
            selectorCurrentItemId = intent.extras?.getLong(KEY_ITEM_ID)
            selectorCurrentPassphrase = intent.extras?.getString(KEY_PASSPHRASE)
        }
        this.mMode = mode

    }

    /**
     * Does nothing when the intent has no extras, which leaves uploadUriList null, so uploads
     * later report 0. A single send wraps its Uri with listOfNotNull, giving an empty list when
     * the stream is missing; on API 33 and above the typed getParcelable overloads are used.
     */
    private fun getUploadingUriList(context: Context) {
        val appContext: Context = context.applicationContext
        if (intent.extras != null) {
            val result : List<Uri>? = when (intentAction) {
                INTENT_ACTION_SEND -> listOfNotNull(
                    if (SdkChecker.isSdk33())
                        intent.extras?.getParcelable(Intent.EXTRA_STREAM, Uri::class.java)
                    else
                        @Suppress("DEPRECATION")
                        intent.extras?.getParcelable(Intent.EXTRA_STREAM)
                )
                else ->
                    if (SdkChecker.isSdk33())
                        intent.extras?.getParcelableArrayList(Intent.EXTRA_STREAM, Uri::class.java)
                    else
                        @Suppress("DEPRECATION")
                        intent.extras?.getParcelableArrayList(Intent.EXTRA_STREAM)
            }
            uploadUriList = result
            // Grants read permission on each shared URI to this app's own package, through the
            // application context.
            result?.forEach { uri ->
                appContext.grantUriPermission(
                    appContext.packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        }
    }

    /**
     * Does nothing unless the connection manager reports a link. The first call subscribes; later
     * calls, while that subscription is alive, only ask the repository to update its list. An
     * error reaches the empty error handler and ends the subscription, which then counts as
     * disposed, so the next call subscribes again.
     */
    fun listAlbum() {
        if (albumRepo.connectionManager.isLinked) {
            if (normalAlbumDisposable != null && !normalAlbumDisposable!!.isDisposed) {
                albumRepo.updateAddableAlbumList(loadingPanelHelper)
            } else {
                normalAlbumDisposable = albumRepo.observeAddableAlbums(true, loadingPanelHelper)
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(
                        dispatcher@{ albumList: List<AlbumTable> ->
                            val sortedList = ArrayList<AlbumTable>()
                            for (a in albumList) {
                                // Only albums whose real type is normal are listed; all other
                                // types are dropped before sorting.
                                if (a.realType.isNormal) {
                                    sortedList.add(a)
                                }
                            }
                            // By name, then shared first, not-shared-with-me first, newest end time, newest creation
                            sortedList.sortWith { a1: AlbumTable, a2: AlbumTable ->
                                if (a1.name != a2.name)
                                    // Names compare with String.compareTo, which is
                                    // case-sensitive, so "Zoo" sorts before "apple".
                                    a1.name.compareTo(a2.name)
                                else if (a1.isShared != a2.isShared)
                                    -a1.isShared.compareTo(a2.isShared)
                                else if (a1.isSharedWithMe != a2.isSharedWithMe)
                                    // Boolean compareTo puts false before true, so an album not
                                    // shared with me comes first; the negated comparisons flip
                                    // this. For example, two albums both named "Trip" with
                                    // isShared true and false give -(true.compareTo(false)) = -1,
                                    // so the shared one comes first, and larger end or create
                                    // times come before smaller ones.
                                    a1.isSharedWithMe.compareTo(a2.isSharedWithMe)
                                else if (a1.endTime != a2.endTime)
                                    -a1.endTime.compareTo(a2.endTime)
                                else
                                    -a1.createTime.compareTo(a2.createTime)
                            }
                            // postValue is used because the subscriber runs on the io scheduler.
                            albumLiveData.postValue(sortedList)
                        }, { })
            }
        }
    }

    override val albumList: List<AlbumTable> get() {
        // Gives an empty list until the first sorted list has been posted.
        return albumLiveData.value ?: ArrayList()
    }

    private suspend fun <T> safeSetValueNow(liveData: MutableLiveData<T>, value: T) =
        liveData.safeSetValueNow(value)

    /**
     * Stores the pending create operation; isCreatingAlbum reads it back.
     */
    override fun saveCreateAlbumInfo(albumName: String) {
        addToAlbumOp = AddToAlbumOp.createAlbum(albumName)
    }

    /**
     * The reset to idle uses setValue, so this must be called on the main thread. The finally
     * block posts onAllFinished on every path, including the early return and any error.
     */
    override fun createAlbum(albumName: String, doUpload: Boolean) {

        createAlbumCallback.value = CreateAlbumResult.idle

        viewModelScope.launch(Dispatchers.IO) {
            try {
                when (uiMode) {
                    Action.ALBUM_CHOOSER -> {
                        val albumId = albumRepo.createAlbum(albumName)
                        safeSetValueNow(
                            createAlbumCallback,
                            CreateAlbumResult.onSuccess(albumId, albumName)
                        )
                    }
                    Action.ADD -> {
                        val hasRemoteItemIdList = getSelectedHasRemoteItemIdList()
                        val type1ItemIdList = getSelectedType1ItemIdList()

                        // With nothing selected no album is created; observers then see
                        // onAllFinished without an onStarted before it.
                        if (hasRemoteItemIdList.isEmpty() && type1ItemIdList.isEmpty()) {
                            return@launch
                        }

                        safeSetValueNow(createAlbumCallback, CreateAlbumResult.onStarted())

                        // Remote items go into the album in the same call that creates it; type-1
                        // items are only queued for backup into it when doUpload is true.
                        val albumId = albumRepo.createAlbum(albumName, hasRemoteItemIdList)

                        if (doUpload) {
                            uploadTaskManager.backupToAlbumForItemId(
                                type1ItemIdList, albumName, albumId, null
                            )
                        }

                        // On success the selection is either left entirely or only cleared,
                        // depending on the key.
                        if (key.leaveAfterFinished) {
                            selectionModeManager.leaveSelectionMode(key)
                        } else {
                            selectionModeManager.deselectAll(key)
                        }
                        safeSetValueNow(
                            createAlbumCallback,
                            CreateAlbumResult.onSuccess(albumId, albumName)
                        )
                    }
                    Action.UPLOAD_VIA_SHARE_EXT -> {
                        val albumId = albumRepo.createAlbum(albumName)
                        // Share mode reports through addToAlbumCallback, not createAlbumCallback,
                        // with 0 remote items and the shared URI count as the queued count.
                        val uriSize = addToUploadQueue(albumName = albumName, albumId = albumId)
                        addToAlbumCallback.postValue(
                            AddToAlbumResult.onSuccess(0, uriSize)
                        )
                        firebaseAnalyticsHelper.logShareExtensionUpload(isToAlbum = true)
                    }
                }
            } catch (e: Throwable) {
                safeSetValueNow(createAlbumCallback, CreateAlbumResult.onError(e))
            } finally {
                safeSetValueNow(createAlbumCallback, CreateAlbumResult.onAllFinished())
            }
        }
    }

    /**
     * Always false outside chooser mode. When the chooser was opened with a non-empty passphrase,
     * only an album with that same passphrase matches; otherwise album ids are compared, and a
     * null stored id matches nothing.
     */
    override fun isItemSelected(albumId: Long, passphrase: String?) =
        when {
            !uiMode.isAlbumChooser -> false
            !selectorCurrentPassphrase.isNullOrEmpty() -> passphrase == selectorCurrentPassphrase
            else -> selectorCurrentItemId?.let { albumId == it } == true
        }

    override fun saveAddToAlbumInfo(albumName: String, albumId: Long, passphrase: String?) {
        addToAlbumOp = AddToAlbumOp.addToAlbum(albumName, albumId, passphrase)
    }

    /**
     * Runs only in ADD mode and returns with no callback when both lists are empty. Remote ids are
     * added by the content repository and type-1 ids are queued for backup; e.g. 3 remote and 2
     * type-1 ids post onSuccess(3, 2). On failure no result is posted and the selection is kept.
     */
    override fun addToAlbum(
        albumName: String?,
        albumId: Long,
        passphrase: String?,
        remoteIds: List<Long>,
        type1Ids: List<Long>
    ) {
        if (uiMode.isAdd) {
            if (remoteIds.isEmpty() && type1Ids.isEmpty()) {
                return
            }
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val hasRemoteItemSize = remoteIds.size
                    albumContentRepo.addToAlbum(remoteIds, albumId, passphrase)
                    var type1ItemSize = 0
                    if (type1Ids.isNotEmpty()) {
                        uploadTaskManager.backupToAlbumForItemId(
                            type1Ids, albumName, albumId, passphrase
                        )
                        type1ItemSize = type1Ids.size
                    }
                    if (key.leaveAfterFinished) {
                        selectionModeManager.leaveSelectionMode(key)
                    } else {
                        selectionModeManager.deselectAll(key)
                    }
                    addToAlbumCallback.postValue(
                        AddToAlbumResult.onSuccess(hasRemoteItemSize, type1ItemSize)
                    )
                } catch (e: Throwable) {
                    // When the album no longer exists, the normal album table is refreshed before
                    // the message is shown.
                    if (ApiException.determineAlbumNotExistsError(e)) {
                        albumRepo.updateNormalAlbumDb(true)
                        SnackbarHelper.show(
                            albumContentRepo.context.getString(R.string.error_album_not_exist)
                        )
                    } else {
                        SnackbarHelper.showError(e)
                    }
                }
            }
        }
    }

    /**
     * In ADD mode the current selection is collected here and passed to addToAlbum; in share mode
     * the shared URIs are queued into the album; in chooser mode the choice is handed back to the
     * host.
     */
    fun onAlbumClicked(albumId: Long, albumName: String, passphrase: String?, isShared: Boolean) {
        when (uiMode) {
            Action.ADD -> {
                val hasRemoteItemIdList = getSelectedHasRemoteItemIdList()
                val type1ItemIdList = getSelectedType1ItemIdList()
                addToAlbum(
                    albumName = albumName,
                    albumId = albumId,
                    passphrase = passphrase,
                    remoteIds = hasRemoteItemIdList,
                    type1Ids = type1ItemIdList
                )
            }
            Action.UPLOAD_VIA_SHARE_EXT -> {
                viewModelScope.launch(Dispatchers.IO) {
                    val uriSize = addToUploadQueue(albumId = albumId, passphrase = passphrase)
                    addToAlbumCallback.postValue(
                        AddToAlbumResult.onSuccess(0, uriSize)
                    )
                    firebaseAnalyticsHelper.logShareExtensionUpload(isToAlbum = true)
                }
            }
            Action.ALBUM_CHOOSER -> {
                albumChooserCallback?.onAlbumSelectedAndReturn(
                    albumId, albumName, passphrase, isShared
                )
            }
        }
    }

    /**
     * Runs in AppScope rather than viewModelScope, so clearing the view model does not cancel the
     * queueing.
     */
    override fun onSpaceClicked(isTeamSpace: Boolean) {
        AppScope.launch(Dispatchers.IO) {
            val uriSize = addToUploadQueue(toTeamLib = isTeamSpace)
            addToAlbumCallback.postValue(
                AddToAlbumResult.onSuccess(0, uriSize)
            )
            firebaseAnalyticsHelper.logShareExtensionUpload(
                isToAlbum = false,
                isToDefaultFolder = true
            )
        }
    }

    /**
     * Acts only in share mode. The folder is saved as a share shortcut only after its upload has
     * been queued and reported.
     */
    fun onFolderClicked(folder: FolderShortcut) {
        when (uiMode) {
            Action.UPLOAD_VIA_SHARE_EXT -> {
                AppScope.launch(Dispatchers.IO) {
                    copyToLocalCallback.postValue(CopyToLocalResult.newProgress(0))
                    val uriSize = addToUploadQueue(
                        folderId = folder.folderId, toTeamLib = folder.inTeamLib
                    )
                    copyToLocalCallback.postValue(CopyToLocalResult.idle)
                    addToAlbumCallback.postValue(
                        AddToAlbumResult.onSuccess(0, uriSize)
                    )
                    preferenceManager.insertShareExtensionDestShortcut(folder)
                    firebaseAnalyticsHelper.logShareExtensionUpload(
                        isToAlbum = false,
                        isToDefaultFolder = false
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Returns 0 without queueing when no URIs were captured. The -1 defaults mean no album and no
     * folder, and the returned count is the size of the URI list.
     */
    private suspend fun addToUploadQueue(
        albumName: String? = null,
        albumId: Long = -1,
        passphrase: String? = null,
        folderId: Long = -1,
        toTeamLib: Boolean = false
    ): Int {
        val uriList = uploadUriList ?: return 0
        uploadTaskManager.addToUploadQueue(
            uriList = uriList,
            toTeamLib = toTeamLib,
            uploadToFolderId = folderId,
            addToAlbumName = albumName,
            addToAlbumId = albumId,
            passphrase = passphrase,
            countLiveData = copyToLocalCallback
        )
        return uriList.size
    }

    /**
     * From the lightbox with a remote item this is just [itemId]; otherwise it is the data
     * source's remote images, flattened if required, mapped to ids.
     */
    private fun getSelectedHasRemoteItemIdList(): List<Long> {
        val dataSource = selectionModeManager.provideDataSource(key)
        return if (!itemIsType1 && isFromLightbox) {
            listOf(itemId)
        } else {
            FlattenUtils.flattenIfRequire(dataSource.hasRemoteImageList, isFlatten)
                .map { it.itemId }
        }
    }

    /**
     * Mirrors the remote getter: a type-1 lightbox item gives [itemId], otherwise the ids of the
     * data source's addable type-1 images.
     */
    private fun getSelectedType1ItemIdList(): List<Long> {
        val dataSource = selectionModeManager.provideDataSource(key)
        return if (itemIsType1 && isFromLightbox) {
            listOf(itemId)
        } else {
            dataSource.canAddToAlbumType1ImageList.map { it.itemId }
        }
    }

    /**
     * The ordinal is the int carried in the KEY_ACTION extra, so reordering the entries changes
     * what callers' values mean.
     */
    enum class Action {
        ADD,
        UPLOAD_VIA_SHARE_EXT,
        ALBUM_CHOOSER;

        val isAdd: Boolean
            get() = this == ADD

        val isAlbumChooser: Boolean
            get() = this == ALBUM_CHOOSER

        val isShareExtension: Boolean
            get() = this == UPLOAD_VIA_SHARE_EXT

        companion object {
            /**
             * Any value that matches no ordinal, such as 7 or -1, falls back to ADD.
             */
            fun fromValue(value: Int): Action {
                for (mode in entries) {
                    if (value == mode.ordinal) {
                        return mode
                    }
                }
                return ADD
            }

            fun fromValue(bundle: Bundle?): Action {
                // A null bundle or a missing key yields 0, which is ADD.
                return fromValue(bundle?.getInt(KEY_ACTION, 0) ?: 0)
            }
        }
    }

    /**
     * Implemented by the host context and called only in chooser mode, when an album is picked.
     */
    interface AlbumChooserCallback {
        fun onAlbumSelectedAndReturn(
            albumId: Long, albumName: String?, passphrase: String?, albumShared: Boolean
        )
    }

    override fun isCreatingAlbum(): Boolean {
        return addToAlbumOp.isCreatingAlbum()
    }

    override fun needAskUserForUpload(): Boolean {
        // True only in ADD mode when at least one selected item is type-1, which is when creating
        // an album could also queue uploads.
        return uiMode.isAdd && getSelectedType1ItemIdList().isNotEmpty()
    }

    companion object {

        /**
         * Used only within this class to remember which share intent arrived; they are not intent
         * action strings.
         */
        private const val INTENT_ACTION_ADD = 0
        private const val INTENT_ACTION_SEND = 1
        private const val INTENT_ACTION_SEND_MULTIPLE = 2

        /**
         * Extra keys read by setIntent: the ordinal of the mode, plus the item id and passphrase
         * used in chooser mode.
         */
        const val KEY_ACTION = "key_action"
        const val KEY_ITEM_ID = "key_item_id"
        const val KEY_PASSPHRASE = "key_passphrase"
    }
}
