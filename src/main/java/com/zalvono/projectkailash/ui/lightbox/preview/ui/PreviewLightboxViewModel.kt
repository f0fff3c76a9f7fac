/*
 * Drives a preview lightbox that pages through images from one of four sources, picked from the
 * mode in the launch intent. After initValues, item count, item lookup and selection calls all go
 * through to that PreviewDataSource. The selected count reaches the UI through an Rx subscription
 * that writes into LiveData. initValues must run before any member that reads dataSource, because
 * the lateinit property throws until it is assigned. The companion builds the matching argument
 * bundles, and Mode turns the stored ordinal back into a value.
 */
package com.zalvono.projectkailash.ui.lightbox.preview.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.chromecast.ChromecastHelper
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScopeProvider
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceHandler
import com.zalvono.projectkailash.ui.lightbox.LightboxVideoPlayer
import com.zalvono.projectkailash.ui.lightbox.LivePhotoManager
import com.zalvono.projectkailash.ui.lightbox.VideoPlayManager
import com.zalvono.projectkailash.ui.lightbox.VideoPlayableViewModel
import com.zalvono.projectkailash.ui.lightbox.datasource.LightboxProvider
import com.zalvono.projectkailash.ui.lightbox.datasource.getCurrentItem
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewDataSource
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewImage
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewProvider
import com.zalvono.projectkailash.ui.lightbox.similar.datasource.SimilarGridManager
import com.zalvono.projectkailash.ui.more.outofsyncchanges.datasource.OutOfSyncChangesManager
import com.zalvono.projectkailash.upload.datasource.UploadManager
import com.zalvono.projectkailash.util.SchedulerProvider
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Each manager comes in as a Provider, so only the one that matches the mode is created, by a
 * single get() call in initValues.
 */
class PreviewLightboxViewModel @Inject constructor(
    override val livePhotoManager: LivePhotoManager,
    override val chromecastHelper: ChromecastHelper,
    override val lightboxVideoPlayer: LightboxVideoPlayer,
    override val preferenceManager: PreferenceManager,
    override val userSettingsManager: UserSettingsManager,
    override val videoPlayManager: VideoPlayManager,
    private val outOfSyncChangesManagerProvider: Provider<OutOfSyncChangesManager>,
    private val uploadManagerProvider: Provider<UploadManager>,
    private val freeUpSpaceHandlerProvider: Provider<FreeUpSpaceHandler>,
    private val similarGridManagerProvider: Provider<SimilarGridManager>
) : VideoPlayableViewModel(), PreviewProvider, LightboxProvider {

    /**
     * Assigned once in initValues. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var dataSource: PreviewDataSource

    override var isFullScreen: Boolean = false

    /**
     * Makes initValues run only once, so later calls keep the first mode, data source and
     * subscription.
     */
    private var isInitialized = false

    /**
     * Held so that onCleared can end the selected-count subscription.
     */
    private var itemCountDisposable: Disposable? = null

    var leaveAfterSuccess = false

    private val selectedCountMutableLiveData = MutableLiveData<Int>()

    /**
     * Stays UPLOAD_PICKER until initValues decodes the intent.
     */
    private var uiMode: Mode = Mode.UPLOAD_PICKER

    var originalList = listOf<PreviewImage>()
    /**
     * -1 means no position yet. initValues copies the intent's position only while the value is
     * still -1, so a value already posted through postCurrentPosition wins.
     */
    var position: Int = -1
        private set

    fun isCurrentItemSpaceAvailable(): Boolean {
        // A null current item counts as not in the team library, so the space check falls back to
        // isSpaceAvailable(false).
        return userSettingsManager.isSpaceAvailable(getCurrentItem()?.inTeamLib ?: false)
    }

    val selectedCountLiveData: LiveData<Int> by lazy {
        selectedCountMutableLiveData
    }

    fun postCurrentPosition(newPosition: Int) {
        this.position = newPosition
        // Pushes the new page index to the data source's subject as well as storing it here.
        dataSource.largePhotoViewPositionSubject.onNext(this.position)
    }

    fun initValues(intent: Intent) {
        if (!isInitialized) {
            isInitialized = true
            // A missing extra reads as 0, the UPLOAD_PICKER ordinal. An unknown number also falls
            // back to UPLOAD_PICKER through fromValue.
            uiMode = Mode.fromValue(intent.getIntExtra(KEY_MODE, 0))
            if (position == -1) {
                position = intent.getIntExtra(KEY_POSITION, 0)
            }
            // The when covers every Mode entry, so it needs no else branch. Adding an entry forces
            // a new branch here.
            dataSource = when (uiMode) {
                Mode.OUT_OF_SYNC_PAGE -> outOfSyncChangesManagerProvider.get()
                Mode.UPLOAD_PICKER -> uploadManagerProvider.get()
                Mode.FREE_UP_SPACE -> freeUpSpaceHandlerProvider.get()
                Mode.SIMILAR -> similarGridManagerProvider.get()
            }
            // Must run after dataSource is assigned, because the subscription reads its subject
            // and its count.
            observeSelectedItemCount()
        }
    }

    override val itemCount: Int get() {
        return dataSource.itemCount
    }

    override val currentPosition: Int get() {
        return position
    }

    override fun getItem(position: Int): PreviewImage {
        return dataSource.getItem(position)
    }

    override val selectedItemCount: Int get() {
        return dataSource.selectedItemCount
    }

    private fun observeSelectedItemCount() {
        // startWith emits the current count first, so the LiveData has a value before the subject
        // fires. observeOn the UI scheduler keeps the setValue call on the main thread.
        itemCountDisposable = dataSource.selectedItemCountSubject
            .startWith(selectedItemCount)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe { count: Int ->
                selectedCountMutableLiveData.value = count
            }
    }

    override fun isItemSelected(position: Int): Boolean {
        return dataSource.isItemSelected(position)
    }

    override fun toggleSelectedItem(position: Int) {
        dataSource.toggleSelectedItem(position)
    }

    override val isSelecting: Boolean get() {
        return dataSource.isSelecting
    }

    fun uiMode(): Mode {
        return uiMode
    }

    /**
     * This preview gives no browse parameters, no contribution permission, no cast session and no
     * similar stacks, so these overrides return fixed values or do nothing.
     */
    override val paramBuilder: ApiBrowseItem.GetParamBuilder? get() {
        return null
    }

    override fun hasContributionPermission(): Boolean {
        return false
    }

    override fun contributeThumbIfNeeded(image: TimelineImage) {
        /* no use here */
    }

    override val isCastSessionConnected: Boolean
        get() = false

    override fun displaySimilar(): Boolean {
        return false
    }

    override fun setSimilarStackPosition(groupId: Long, position: Int) {
        /* no use here */
    }

    override fun getSimilarStackPosition(groupId: Long, fileIndex: Int): Int {
        return 0
    }

    fun getCombinedLiveData(): LiveData<List<PreviewImage>> {
        val combinedLiveData = MediatorLiveData<List<PreviewImage>>()

        // Copying dataSource into a local val lets each branch smart-cast it, which the mutable
        // property does not allow. For example, an UploadManager source yields its
        // mediaStoreItemLiveData.
        val liveDataSource = when (val dataSource = dataSource) {
            is UploadManager -> {
                dataSource.mediaStoreItemLiveData
            }
            is OutOfSyncChangesManager -> {
                dataSource.outOfSyncChangesItemLiveData
            }
            is FreeUpSpaceHandler -> {
                dataSource.displayListLiveData
            }
            is SimilarGridManager -> {
                dataSource.similarGridLiveData
            }
            else -> throw IllegalArgumentException("Unknown data source")
        }

        // Passes each list on unchanged. Every call builds a new MediatorLiveData, and it pulls
        // from its source only while it has an active observer.
        combinedLiveData.addSource(liveDataSource) { imageList ->
            combinedLiveData.value = imageList
        }

        return combinedLiveData
    }

    fun key(): SelectionModeManager.Mode {
        // Sources that do not implement SelectionModeScopeProvider report
        // SelectionModeManager.Mode.NONE.
        return (dataSource as? SelectionModeScopeProvider)?.key() ?: SelectionModeManager.Mode.NONE
    }

    fun setupVideoController() {
        // Sets up the controller only when the current item can play in the lightbox. Since
        // isCastSessionConnected is always false here, the last argument is false.
        if (LightboxVideoPlayer.canPlayInLightbox(getCurrentItem())) {
            lightboxVideoPlayer.setupVideoController(!isFullScreen, false, isCastSessionConnected)
        }
    }

    override fun onCleared() {
        // Disposes the count subscription before the base cleanup, so no later emission writes
        // into the LiveData.
        itemCountDisposable?.dispose()
        itemCountDisposable = null
        super.onCleared()
    }

    companion object {
        /**
         * These keys are shared by the bundle builders, initValues and Mode.fromValue(bundle), so
         * a new key must match in all of them.
         */
        private const val KEY_MODE = "mode"
        private const val KEY_POSITION = "position"

        /**
         * Every builder stores the mode as its ordinal together with the starting position. For
         * example, getSimilarArguments(5) stores mode 3 and position 5.
         */
        fun getPickerArguments(
            position: Int
        ): Bundle {
            return Bundle().apply {
                putInt(
                    KEY_MODE,
                    Mode.UPLOAD_PICKER.ordinal
                )
                putInt(
                    KEY_POSITION,
                    position
                )
            }
        }

        fun getOutOfSyncArguments(
            position: Int
        ): Bundle {
            return Bundle().apply {
                putInt(
                    KEY_MODE,
                    Mode.OUT_OF_SYNC_PAGE.ordinal
                )
                putInt(
                    KEY_POSITION,
                    position
                )
            }
        }

        fun getFreeUpSpaceArguments(
            position: Int
        ): Bundle {
            return Bundle().apply {
                putInt(
                    KEY_MODE,
                    Mode.FREE_UP_SPACE.ordinal
                )
                putInt(
                    KEY_POSITION,
                    position
                )
            }
        }

        fun getSimilarArguments(
            position: Int
        ): Bundle {
            return Bundle().apply {
                putInt(
                    KEY_MODE,
                    Mode.SIMILAR.ordinal
                )
                putInt(
                    KEY_POSITION,
                    position
                )
            }
        }
    }

    enum class Mode {
        /**
         * Modes travel as ordinals, so the order of these entries is part of the encoding. Moving
         * an entry changes how existing bundles decode.
         */
        UPLOAD_PICKER, OUT_OF_SYNC_PAGE, FREE_UP_SPACE, SIMILAR;

        fun isUploadPicker(): Boolean {
            return this == UPLOAD_PICKER
        }

        fun isOutOfSyncPage(): Boolean {
            return this == OUT_OF_SYNC_PAGE
        }

        fun isSimilar(): Boolean {
            return this == SIMILAR
        }

        companion object {
            fun fromValue(value: Int): Mode {
                // Any value with no matching ordinal, such as 7 or -1, gives UPLOAD_PICKER.
                return entries.find { value == it.ordinal } ?: UPLOAD_PICKER
            }

            fun fromValue(bundle: Bundle?): Mode {
                // A null bundle or a missing key reads as 0, which is UPLOAD_PICKER.
                return fromValue(bundle?.getInt(KEY_MODE) ?: 0)
            }
        }
    }
}
