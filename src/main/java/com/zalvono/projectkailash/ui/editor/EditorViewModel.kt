/*
 * Drives a photo rotation editor screen. The screen calls init with a Bundle built by
 * getStartBundle. rotate then accumulates quarter turns and reports whether the net rotation
 * differs from the start. applyRotation sends that rotation to ImageRepository on the IO
 * dispatcher and reports progress and outcome through pageStateLiveData. Every other method reads
 * the item id, unit id, team-library flag and local URI stored by init, so init must run first;
 * otherwise those fields keep their defaults of 0, false, empty or null.
 */
package com.zalvono.projectkailash.ui.editor

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.device.EditRecordHelper
import com.zalvono.projectkailash.datasource.device.LocalMappingManager
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.ui.GlideSignatureTools
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.toUriOrNull
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditorViewModel @Inject constructor(
    private val connectionManager: ConnectionManager,
    private val imageRepository: ImageRepository,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
    private val localMappingManager: LocalMappingManager,
    private val editRecordHelper: EditRecordHelper
) : ViewModel() {
    enum class PageState {
        READY,
        APPLYING,
        DONE
    }

    /**
     * Built only through the companion factories. fail uses the READY state with an exception
     * attached, so a failed apply returns the page to its ready state rather than DONE, and isDone
     * is true only for results from done.
     */
    class EditResult private constructor(
        val state: PageState,
        val newCacheKey: String? = null,
        val newOrientation: Int? = null,
        val exception: Throwable? = null
    ) {
        val isDone: Boolean
            get() = state == PageState.DONE

        companion object {
            fun done(newCacheKey: String?, newOrientation: Int?): EditResult {
                return EditResult(PageState.DONE, newCacheKey, newOrientation)
            }

             /**
              * Each read of ready or applying builds a new instance.
              */
             val ready: EditResult
                get() = EditResult(PageState.READY)

             val applying: EditResult
                get() = EditResult(PageState.APPLYING)

            fun fail(exception: Throwable?): EditResult {
                return EditResult(PageState.READY, exception = exception)
            }
        }
    }

    /**
     * Net quarter turns relative to the loaded image, always in 0..3. A value of 0 means no
     * rotation is pending.
     */
    private var imageRotateIndex = 0


    var localUri: String? = null

    private var itemId: Long = 0
    private var unitId: Long = 0
    var isFileSupportExifWrite: Boolean = false

    private var inTeamLib: Boolean = false
    private var cacheKey: String = ""
    private var isAmeDefect: Boolean = false
    private var albumItem: LightboxAlbumItem? = null

    val isChangedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val pageStateLiveData: MutableLiveData<EditResult> = MutableLiveData(EditResult.ready)

    private fun getParamBuilder(): ApiBrowseItem.GetParamBuilder? {
        return albumItem?.let { ApiBrowseItem.GetParamBuilder.fromLightboxAlbumItem(it) }
    }

    /**
     * getStartBundle writes 0 as the unit id for type-1 images. A bundle without the key also
     * yields 0 here.
     */
    fun isCurItemType1(): Boolean {
        return unitId == 0L
    }

    /**
     * Returns null for type-1 items. For any other item it returns the server thumbnail URL for
     * the stored cache key, using ORIGINAL size when isAmeDefect is set and XL otherwise.
     */
    val imageUrl: String?
        get() =
            if (isCurItemType1()) null
            else {
                connectionManager.composeUnitThumbUrl(
                    unitId,
                    cacheKey,
                    if (isAmeDefect) ThumbSize.ORIGINAL else ThumbSize.XL,
                    false,
                    inTeamLib,
                    getParamBuilder()
                )
            }

    fun init(bundle: Bundle) {
        itemId = bundle.getLong(KEY_ITEM_ID, 0)
        unitId = bundle.getLong(KEY_UNIT_ID, 0)
        localUri = bundle.getString(KEY_LOCAL_URI, null)
        inTeamLib = bundle.getBoolean(KEY_IN_TEAM_LIB, false)
        cacheKey = bundle.getString(KEY_CACHE_KEY, "")
        isAmeDefect = bundle.getBoolean(KEY_IS_AME_DEFECT, false)
        // On API 33 and later this uses the typed getParcelable overload; older versions use the
        // untyped one. Either way the result is null when getStartBundle left the key out.
        albumItem =
            if (SdkChecker.isSdk33()) bundle.getParcelable(
                KEY_ALBUM_ITEM,
                LightboxAlbumItem::class.java
            )
            else bundle.getParcelable(KEY_ALBUM_ITEM)
        isFileSupportExifWrite = bundle.getBoolean(KEY_IS_SUPPORT_EXIF_WRITE, false)
    }

    fun rotate(isClockwise: Boolean) {
        imageRotateIndex = imageRotateIndex.calculateRotateResult(isClockwise)
        // postValue lets this run off the main thread. After four clockwise turns the index
        // returns to 0, so the flag goes back to false.
        isChangedLiveData.postValue(imageRotateIndex != 0)
    }

    fun applyRotation() {
        pageStateLiveData.postValue(EditResult.applying)

        // The rotation is written first, then getRotationResult reads back the new state.
        // Analytics are logged only when both calls succeed, and any throw from either call posts
        // a fail result instead.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                imageRepository.rotatePhoto(itemId, imageRotateIndex, inTeamLib)

                val result: EditResult = imageRepository.getRotationResult(itemId, inTeamLib, getParamBuilder())
                firebaseAnalyticsHelper.logEditPhotoRotation()
                pageStateLiveData.postValue(result)
            } catch (e: Throwable) {
                pageStateLiveData.postValue(EditResult.fail(e))
            }
        }
    }

    fun maintainType2Relation() {
        // The version is null when localUri is null, cannot be parsed as a URI, or the resolver
        // query throws. It is still passed on to accumulateThumbVersion.
        val version = localUri?.toUriOrNull()?.let {
            try {
                with(GlideSignatureTools) { imageRepository.context.contentResolver.queryLocalVersionKey(it) }
            } catch (e: Exception) {
                null
            }
        }
        localMappingManager.accumulateThumbVersion(itemId, inTeamLib, version)
    }

    fun unlinkType2Relation() {
        localMappingManager.setToServerRotatedNotSync(itemId, inTeamLib)
    }

    fun updateOrientation(newCacheKey: String, newOrientation: Int) {
        localMappingManager.updateOrientation(itemId, inTeamLib, newCacheKey, newOrientation)
    }

    /**
     * Converts the index to degrees; for example, index 3 gives 270.
     */
    val rotationDegree: Int
        get() = imageRotateIndex * 90

    fun insertEditRecord() {
        // Nothing is recorded when there is no local URI.
        localUri?.let { editRecordHelper.insertEditRecord(it) }
    }

    companion object {
        const val RIGHT_ANGLE: Float = 90.0f

        private const val KEY_ITEM_ID = "item_id"
        private const val KEY_UNIT_ID = "unit_id"
        private const val KEY_LOCAL_URI = "local_uri"
        private const val KEY_IN_TEAM_LIB = "in_team_lib"
        private const val KEY_IS_AME_DEFECT = "is_ame_defect"
        private const val KEY_CACHE_KEY = "cache_key"
        private const val KEY_ALBUM_ITEM = "album_item"
        private const val KEY_IS_SUPPORT_EXIF_WRITE = "is_support_exif_write"

        /**
         * For type-1 images both ids are written as 0, which is how isCurItemType1 recognises them
         * later. The album item key is omitted when albumItem is null.
         */
        fun getStartBundle(image: TimelineImage, albumItem: LightboxAlbumItem?): Bundle {
            val bundle = Bundle()
            bundle.putLong(KEY_ITEM_ID, if (image.isType1()) 0 else image.itemId)
            bundle.putLong(KEY_UNIT_ID, if (image.isType1()) 0 else image.unitId)
            bundle.putString(KEY_LOCAL_URI, image.localUri)
            bundle.putBoolean(KEY_IN_TEAM_LIB, image.inTeamLib)
            bundle.putString(KEY_CACHE_KEY, image.cacheKey)
            bundle.putBoolean(KEY_IS_AME_DEFECT, image.isAmeDefect())
            bundle.putBoolean(KEY_IS_SUPPORT_EXIF_WRITE, image.isSupportExifWrite())
            if (albumItem != null) {
                bundle.putParcelable(KEY_ALBUM_ITEM, albumItem)
            }
            return bundle
        }
    }
}

// Steps a quarter-turn index one turn either way, kept in 0..3.
fun Int.calculateRotateResult(isClockwise: Boolean): Int {
    // Adding 4 keeps the sum non-negative before the remainder, because Kotlin's % keeps the sign
    // of the dividend. For example, 0 turned counterclockwise gives (0 - 1 + 4) % 4 = 3, and 3
    // turned clockwise gives (3 + 1 + 4) % 4 = 0.
    return (this + (if (isClockwise) 1 else -1) + 4) % 4
}
