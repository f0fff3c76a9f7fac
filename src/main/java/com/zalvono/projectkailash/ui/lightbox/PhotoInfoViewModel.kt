/*
 * Backs the lightbox photo info panel by turning one item's database row, address, people and tags
 * into display strings and visibility flags. init must run first because it reads the item id,
 * type, library and permission flags from a Bundle that later calls depend on. getImageFullInfo
 * then subscribes to the repository's stream for that id and also launches a server refresh; each
 * emission stores the data and posts to updateImageInfoLiveData so the UI re-reads the getters. It
 * also watches the description field as a TextWatcher and supplies PeopleAdapter, holding edits in
 * newDescription and newRating until saveChanges writes them.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.entity.AddressTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.database.entity.TagTable
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageTableGps
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentActivity
import com.zalvono.projectkailash.util.DateUtil
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.addIfNotEmpty
import com.zalvono.projectkailash.util.is24HourFormat
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.projectkailash.util.map.MapManager
import com.zalvono.projectkailash.util.toHumanReadableMagnitude
import com.zalvono.projectkailash.widget.tagview.MyTag
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import com.zalvono.symediawatcher.common.MediaPath
import io.reactivex.disposables.Disposable
import java.time.Instant
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PhotoInfoViewModel @Inject constructor(
    private val imageRepo: ImageRepository,
    private val preferenceManager: PreferenceManager,
    private val userSettingsManager: UserSettingsManager,
    private val connectionManager: ConnectionManager,
    val mapManager: MapManager
) : ViewModel(), TextWatcher, PeopleAdapter.PeopleProvider {
    /**
     * Only ever posted true, so it works as a "re-read everything" signal; postValue is used
     * because emissions arrive on an IO thread.
     */
    val updateImageInfoLiveData = MutableLiveData<Boolean>()
    /**
     * Stays null until the first emission; several getters show the loading string or return empty
     * values until then.
     */
    var currentImageInfo: ImageTable? = null
    private var mImageAddress: AddressTable? = null
    private var mImagePeople: List<PersonTable>? = null
    private var mImageTags: List<TagTable>? = null

    private val context: Context
        get() = imageRepo.context

    /**
     * Stays -1 until init; itemHasRemote treats only ids above zero as server items, so -1 or 0
     * turns off rating, tags and date editing.
     */
    var itemId: Long = -1L
    private var itemType = ImageTable.ImageType.PHOTO
    var inTeamLib = false
    var managePermission = true
    val itemHasRemote: Boolean
        get() = itemId > 0L
    /**
     * Empty means no edit has been typed, and descriptionStr then shows the stored description
     * instead.
     */
    private var newDescription = ""
    val descriptionStr: String
        get() {
            if (currentImageInfo == null) return context.getString(R.string.loading)
            return newDescription.ifEmpty { currentImageInfo?.description ?: "" }
        }
    val isSupportRating: Boolean
        get() = connectionManager.apiCapabilities.isSupportRating && itemHasRemote
    val isCanEdit: Boolean
        get() = currentImageInfo?.let { TimelineImage.fromImageTable(it).canEdit(managePermission) }
            ?: false
    val isCanSetDate: Boolean
        get() = isCanSetTag
    val isCanSetTag: Boolean
        get() = managePermission && itemHasRemote
    /**
     * -1 means untouched; the rating getter then returns the stored rating, or 0 when there is
     * none.
     */
    var newRating = -1
    val rating: Int
        get() = if (newRating == -1) currentImageInfo?.rating ?: 0 else newRating
    val fileNameStr: String
        get() = currentImageInfo?.fileName ?: context.getString(R.string.loading)
    var albumItem: LightboxAlbumItem? = null
        private set
    private val isFromAlbum: Boolean
        get() = albumItem != null
    private var isProvidedByMe = true
    val localPath: String?
        get() {
            // Built only when the row has a local path and hasLocal is true, giving "/<volume
            // name>/<relative path>".
            var localPath: String? = null
            currentImageInfo?.let {
                it.localPath?.let { localPathStr ->
                    if (it.hasLocal.isTrue()) {
                        val mediaPath = MediaPath.fromSyPath(localPathStr)
                        val userFriendlyName = mediaPath?.getUserFriendlyVolumeName(context)
                        val relativePath = mediaPath?.relativePath
                        localPath = "/$userFriendlyName/$relativePath"
                    }
                }
            }
            return localPath
        }
    val remotePath: String?
        get() {
            val ownerUserId = currentImageInfo?.ownerUserId
            // An item with no recorded owner counts as the user's own.
            val isMine =
                ownerUserId == null || (currentImageInfo?.ownerUserId == preferenceManager.userInfoId)
            val hasManagePermission =
                // inTeamLib: if this photo managed in team library
                inTeamLib && (isProvidedByMe || userSettingsManager.teamSpacePermission.isManagement)

            // Remote items outside an album always show their folder; inside an album only the
            // owner or a team manager sees it.
            return if (currentImageInfo?.hasRemote == true &&
                (!isFromAlbum || isMine || hasManagePermission)
            ) {
                formatFolderPath()
            } else null
        }
    val fileMetaStr: String
        get() {
            val list = mutableListOf<String>()
            currentImageInfo?.let {
                val strings = listOf(
                    if (itemType.isVideo()) {
                        // Videos show their duration; photos show a pixel count with a "P" suffix
                        // only when getPixel() is at least 104857, otherwise nothing.
                        Utils.getStringFromDuration(it.duration)
                    } else if (it.getPixel() >= 104857L) {
                        "${it.getPixel().toHumanReadableMagnitude(true, 2)}P"
                    } else {
                        ""
                    },
                    if (it.width > 0 && it.height > 0) "${it.width} x ${it.height}" else "",
                    "${it.getDisplayFileSize().toHumanReadableMagnitude(false)}B"
                )
                // Empty parts are dropped so the two-space separator never doubles up.
                strings.forEach { s -> list.addIfNotEmpty(s) }
            }
            return TextUtils.join("  ", list)
        }
    val dateStr: String
        get() {
            if (currentImageInfo == null)
                return context.getString(R.string.loading)
            // The epoch seconds are read at ZoneOffset.UTC, not the device zone, so the date
            // matches the UTC fields of the stored time.
            val instant = Instant.ofEpochSecond(currentImageInfo!!.time)
            val date = instant.atZone(ZoneOffset.UTC).toLocalDate()
            return DateUtil.getDateString(date, true)
        }
    val timeStr: String
        get() {
            if (currentImageInfo == null) return ""
            val instant = Instant.ofEpochSecond(currentImageInfo!!.time)
            val date = instant.atZone(ZoneOffset.UTC).toLocalDateTime()
            val dayName = DateUtil.getWeekName(date.toLocalDate())
            val time = DateUtil.getTimeString(date.toLocalTime(), context.is24HourFormat())
            // Produces "<weekday>, <time>", with the 12- or 24-hour clock following the device
            // setting.
            return String.format("%s, %s", dayName, time)
        }

    val isShowGeoInfo: Boolean
        get() = isShowAddress || isShowGpsInfo

    val isShowAddress: Boolean
        get() {
            // True when any of the nine address components is non-empty; the same order is joined
            // in addressStr.
            return listOf(
                mImageAddress?.country, mImageAddress?.state, mImageAddress?.county,
                mImageAddress?.city, mImageAddress?.town, mImageAddress?.district,
                mImageAddress?.village, mImageAddress?.route, mImageAddress?.landmark
            ).any { !it.isNullOrEmpty() }
        }

    val isShowGpsInfo: Boolean
        get() = currentImageInfo?.let {
            // Coordinates of exactly (0, 0) count as having no location; one non-zero coordinate
            // is enough to show GPS.
            it.latitude != 0.0 || it.longitude != 0.0
        } ?: false

    val addressStr: String
        get() {
            val list = mutableListOf<String>()
            listOf(
                mImageAddress?.country, mImageAddress?.state, mImageAddress?.county,
                mImageAddress?.city, mImageAddress?.town, mImageAddress?.district,
                mImageAddress?.village, mImageAddress?.route, mImageAddress?.landmark
            ).forEach { list.addIfNotEmpty(it) }
            // Joined from largest to smallest area, e.g. country "Japan" and city "Kyoto" with
            // nothing else give "Japan, Kyoto".
            return TextUtils.join(", ", list)
        }
    val gps: ImageTableGps?
        get() = currentImageInfo?.let {
            // Uses the same zero rule as isShowGpsInfo, so gps is null exactly when GPS info is
            // hidden.
            if (it.latitude == 0.0 && it.longitude == 0.0) {
                null
            } else ImageTableGps(it.latitude, it.longitude)
        }

    /**
     * Rounds to three decimals, e.g. 35.01163, 135.7681 becomes "35.012, 135.768"; empty when gps
     * is null.
     */
    val gpsStr: String
        get() = gps?.run {
            "%.3f, %.3f".format(latitude, longitude)
        }.orEmpty()

    val isShowExif: Boolean
        get() = isShowExifCamera || isShowExifExposure

    private val isShowExifCamera: Boolean
        get() = !TextUtils.isEmpty(currentImageInfo?.camera)

    val isShowExifExposure: Boolean
        get() = !(TextUtils.isEmpty(currentImageInfo?.focalLength)
            && TextUtils.isEmpty(currentImageInfo?.aperture)
            && TextUtils.isEmpty(currentImageInfo?.exposureTime)
            && TextUtils.isEmpty(currentImageInfo?.iso)
            )

    val exifCamera: String
        get() = currentImageInfo?.camera.let {
            // Falls back to the generic camera label, so the camera row never shows blank text.
            if (it.isNullOrEmpty()) context.getString(R.string.str_camera) else it
        }

    val exifExposure: String
        get() {
            val list = mutableListOf<String>()
            // Order is aperture, exposure time, focal length, ISO; null or empty formatter results
            // are skipped.
            listOf(
                formatAperture(currentImageInfo?.aperture),
                formatExposureTime(currentImageInfo?.exposureTime),
                formatFocalLength(currentImageInfo?.focalLength),
                formatISO(currentImageInfo?.iso)
            ).forEach { list.addIfNotEmpty(it) }
            return TextUtils.join("  ", list)
        }

    val isShowPeopleList: Boolean
        get() = peopleList.isNotEmpty() && managePermission && enablePeopleAlbum

    private val enablePeopleAlbum: Boolean
        get() = if (inTeamLib) {
            userSettingsManager.teamSpaceEnablePerson
        } else {
            userSettingsManager.personalSpaceEnablePerson
        }

    val isPhotoInfoChanged: Boolean
        get() = when {
            // The trimmed edit is compared with the stored description, so whitespace-only edits
            // of unchanged text don't count.
            newDescription.trim() != currentImageInfo?.description.orEmpty() -> true
            newRating == -1 -> false
            // Rating counts only once the user set one that differs from the stored value (null
            // stored is 0), e.g. stored 3 and new 3 means no change.
            newRating != (currentImageInfo?.rating ?: 0) -> true
            else -> false
        }
    override val peopleList: List<PersonTable>
        get() = mImagePeople ?: listOf()

    override fun onPeopleClicked(person: PersonTable) {
        val intent = SmartAlbumContentActivity.getIntent(
            context, AlbumRepository.SmartAlbumType.PERSON, person.id, inTeamLib
        )
        // The flag lets startActivity work when this context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Starts collapsed; PeopleAdapter reads it through isShrunk and changes it through setShrink.
     */
    private var mIsPeopleListShrunk = true
    override val isShrunk: Boolean
        get() = mIsPeopleListShrunk

    override fun setShrink(shrink: Boolean) {
        mIsPeopleListShrunk = shrink
    }

    val isShowTagList: Boolean
        get() = tagList.isNotEmpty()
    val tagList: List<MyTag>
        get() = mImageTags?.let {
            // Tags with empty names are dropped before being wrapped as MyTag with their id.
            it.filter { tag -> tag.name.isNotEmpty() }
                .map { tag -> MyTag(tag.name, tag.id) }
        } ?: listOf()
    val canEnterTag: Boolean
        get() = if (isFromAlbum) managePermission else
            !inTeamLib || userSettingsManager.teamSpacePermission.isManagement

    private fun formatFolderPath(): String {
        val imageInfo = currentImageInfo ?: return ""
        val currentFolder = imageInfo.folder ?: return ""
        val currentInTeamLib = imageInfo.inTeamLib
        // The "/<space>" prefix is added only when home service and team space are enabled and the
        // user has team space permission.
        val hasTeamLib = userSettingsManager.enableHomeService
                && userSettingsManager.enableTeamSpace
                && !userSettingsManager.teamSpacePermission.noTeamSpacePermission
        val path = StringBuffer()
        if (hasTeamLib) {
            if (currentInTeamLib) { // team library
                path.append("/").append(context.getString(R.string.team_space))
            } else if (!currentInTeamLib) { // personal library
                path.append("/").append(context.getString(R.string.personal_space))
            }
        }
        // Without team libraries the root "/" shows as the localized root label; with them it
        // shows as "/<space>/".
        if (!hasTeamLib && currentFolder == "/") {
            return context.getString(R.string.str_root_folder)
        }
        path.append(currentFolder)
        return path.toString()
    }

    private fun formatAperture(aperture: String?): String? {
        return aperture?.trim { it <= ' ' }?.let {
            // The optional F, slash and spaces are replaced by "f/" before the captured number,
            // e.g. "F2.8" and "f / 1.8" become "f/2.8" and "f/1.8"; only the first match is
            // rewritten.
            Regex("[Ff]?\\s*/?\\s*(\\d+(.\\d+)?)").replaceFirst(it, "f/\$1")
        }
    }

    private fun formatExposureTime(exposureTime: String?): String? {
        return exposureTime?.trim { it <= ' ' }?.let {
            // Removes the whitespace between the first two non-space runs, e.g. "1/125 s" becomes
            // "1/125s".
            Regex("(\\S*)\\s*(\\S*)").replaceFirst(it, "\$1\$2")
        }
    }

    private fun formatFocalLength(focalLength: String?): String? {
        return focalLength?.trim { it <= ' ' }?.let {
            // Same rewrite as exposure time, e.g. "35 mm" becomes "35mm".
            Regex("(\\S*)\\s*(\\S*)").replaceFirst(it, "\$1\$2")
        }
    }

    private fun formatISO(iso: String?): String? {
        return iso?.trim { it <= ' ' }?.let {
            // Both "ISO 200" and "200" become "ISO200"; a value without digits is left as is.
            Regex("(ISO)?\\s*(\\d+)").replaceFirst(it, "ISO\$2")
        }
    }

    /**
     * Kept so repeated getImageFullInfo calls reuse a live subscription or refresh job instead of
     * starting duplicates.
     */
    private var imageInfoDisposable: Disposable?= null
    private var updateImageInfoJob: Job?= null

    /**
     * Only the Rx subscription needs explicit disposal; the refresh job runs in viewModelScope,
     * which is cancelled when the ViewModel is cleared.
     */
    override fun onCleared() {
        disposeImageInfoObservable()
        super.onCleared()
    }

    private fun disposeImageInfoObservable() {
        imageInfoDisposable?.dispose()
        imageInfoDisposable = null
    }

    fun init(bundle: Bundle) {
        itemId = bundle.getLong("id")
        itemType = bundle.getString("type")?.let { ImageTable.ImageType.fromString(it) } ?: ImageTable.ImageType.PHOTO
        inTeamLib = bundle.getBoolean("in_team_lib")
        // manage_permission and provided_by_me default to true when the caller leaves them out.
        managePermission = bundle.getBoolean("manage_permission", true)
        // API 33 and above use the typed getParcelable overload; older versions use the untyped
        // one.
        albumItem = if (SdkChecker.isSdk33()) {
            bundle.getParcelable("album_item", LightboxAlbumItem::class.java)
        } else {
            bundle.getParcelable("album_item")
        }
        isProvidedByMe = bundle.getBoolean("provided_by_me", true)
    }

    /**
     * Set up images' info observer
     * Load images info from db, and send API to update
     */
    fun getImageFullInfo() {
        // A new subscription is made only when none exists or the previous one was disposed.
        if (imageInfoDisposable == null || imageInfoDisposable!!.isDisposed) {
            imageInfoDisposable = imageRepo.observeImageFullInfo(itemId)
                .subscribeOn(SchedulerProvider.io())
                .subscribe { info ->
                    currentImageInfo = info
                    // The address is queried synchronously on the IO thread for every emission,
                    // not taken from the emitted info.
                    mImageAddress = imageRepo.queryAddressByItemId(itemId)
                    mImagePeople = info.people
                    mImageTags = info.tags
                    updateImageInfoLiveData.postValue(true)
                }
        }

        // A server refresh starts only when no earlier one is still running; its results reach the
        // UI through the subscription above.
        if (updateImageInfoJob == null || !updateImageInfoJob!!.isActive) {
            updateImageInfoJob = viewModelScope.launch(Dispatchers.IO) {
                runCatching {
                    // When opened from an album, the album item is passed as request parameters;
                    // otherwise null is passed.
                    val getParamBuilder = albumItem?.let {
                        ApiBrowseItem.GetParamBuilder.fromLightboxAlbumItem(it)
                    }
                    imageRepo.updateImageFullInfo(itemId, inTeamLib, getParamBuilder)
                }.onFailure {
                    SnackbarHelper.showError(it)
                }
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Every keystroke replaces the pending description with the whole field text; null becomes
        // empty.
        newDescription = sequence?.toString() ?: ""
    }

    /**
     * Suspends so the caller picks the scope; it writes the trimmed description and the rating
     * getter's value, which keeps the stored rating when untouched.
     */
    suspend fun saveChanges() {
        if (isPhotoInfoChanged) {
            imageRepo.editPhotoInfo(itemId, newDescription.trim(), rating, inTeamLib)
        }
    }

    /**
     * Empty because only onTextChanged is needed, but TextWatcher requires all three callbacks.
     */
    override fun afterTextChanged(sequence: Editable?) {}
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
}
