/*
 * Holds the state for editing one photo's date and time. init reads the item id, the team-library
 * flag, the optional album item and an epoch-second timestamp from a bundle built by
 * getStartBundle, then splits the timestamp into a UTC day start and a time of day. setDate and
 * setTime replace those parts, and dateStr and timeStr format them. applyEdit sends the combined
 * value to the repository on the IO dispatcher and reports progress through reqStatLiveData.
 */
package com.zalvono.projectkailash.ui.dateeditor

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.ui.lightbox.datasource.PhotoInfoModifyHelper
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.util.DateUtil
import com.zalvono.projectkailash.util.is24HourFormat
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditDateViewModel @Inject constructor(
        private val imageRepository: ImageRepository,
        private val photoInfoModifyHelper: PhotoInfoModifyHelper
) :
        ViewModel() {
    private var itemId: Long = 0
    private var inTeamLib: Boolean = false
    private var lightboxAlbumItem: LightboxAlbumItem? = null

    // original date and time
    private var origDate: Long = 0
    private var origTime: Long = 0

    // modified date and time
    private var modifiedDate: Long = 0
    var modifiedHour: Long = 0
        private set
    var modifiedMinute: Long = 0
        private set

    /**
     * Seconds since midnight; for example, 14:05 gives 14*3600 + 5*60 = 50700.
     */
    private val modifiedTime: Long
        get() = modifiedHour * 3600 + modifiedMinute * 60

    /**
     * UTC day start in epoch seconds plus the chosen time of day; applyEdit sends this value.
     */
    private val editedTime: Long
        get() = modifiedDate + modifiedTime

    val reqStatLiveData = MutableLiveData<RequestStatus>()

    fun init(bundle: Bundle) {
        itemId = bundle.getLong(KEY_ITEM_ID, 0)
        inTeamLib = bundle.getBoolean(KEY_IN_TEAM_LIB, false)
        // Uses the typed getParcelable on SDK 33 and later, and the untyped overload below that.
        lightboxAlbumItem = if (SdkChecker.isSdk33()) {
            bundle.getParcelable(ALBUM_ITEM, LightboxAlbumItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(ALBUM_ITEM)
        }
        val originalTimeFromBundle = bundle.getLong(KEY_TIME, 0)
        initTimeFields(originalTimeFromBundle)
    }

    /**
     * Splits the timestamp at UTC midnight: 90061 gives time 3661 (hour 1, minute 1) and origDate
     * 86400. The modified fields are filled only while they are still zero, so values set earlier
     * are kept, but a chosen zero counts as unset and is replaced.
     */
    private fun initTimeFields(originalTimeFromBundle: Long) {
        val time = originalTimeFromBundle % (24 * 60 * 60)

        origTime = time
        if (modifiedHour == 0L) {
            modifiedHour = time / 3600
        }
        if (modifiedMinute == 0L) {
            modifiedMinute = time % 3600 / 60
        }

        origDate = originalTimeFromBundle - time
        if (modifiedDate == 0L) {
            modifiedDate = origDate
        }
    }

    fun setDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear is zero-based, hence the +1. LocalDate.of throws on an invalid day.
        modifiedDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth).atStartOfDay(ZoneOffset.UTC)
                .toEpochSecond()
    }

    fun setTime(hour: Int, minute: Int) {
        modifiedHour = hour.toLong()
        modifiedMinute = minute.toLong()
    }

    val localDate: LocalDate
        get() = Instant.ofEpochSecond(modifiedDate).atZone(ZoneOffset.UTC).toLocalDate()

    /**
     * Reads the time of day as an epoch-second offset, so timeStr uses only its LocalTime part.
     */
    private val localDateTime: LocalDateTime
        get() = Instant.ofEpochSecond(modifiedTime).atZone(ZoneOffset.UTC).toLocalDateTime()

    val dateStr: String
        get() = DateUtil.getDateString(localDate, true)

    val timeStr: String
        get() {
            val localTime = localDateTime.toLocalTime()
            return DateUtil.getTimeString(localTime, imageRepository.context.is24HourFormat())
        }

    /**
     * Drops seconds from the original time before comparing, because the editor holds only hours
     * and minutes; an untouched 3661 becomes 3660, which equals 1h 1m, so it is not dirty.
     */
    private val isDirty: Boolean
        get() = origDate != modifiedDate || origTime - origTime % 60 != modifiedTime

    /**
     * When nothing changed, it posts complete without a busy state. Any Throwable from the
     * repository or the helper is posted as an error rather than thrown.
     */
    fun applyEdit() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (isDirty) {
                    reqStatLiveData.postValue(RequestStatus.busy)
                    val paramBuilder = if (lightboxAlbumItem != null)
                        ApiBrowseItem.GetParamBuilder.fromLightboxAlbumItem(lightboxAlbumItem!!)
                    else
                        null

                    //kailash will edit time first, then update meta
                    imageRepository.editPhotoTime(itemId, editedTime, inTeamLib)
                    val imageTable =
                            imageRepository.updateImageFullInfo(itemId, inTeamLib, paramBuilder)
                    photoInfoModifyHelper.putModifiedRecord(imageTable)
                }
                reqStatLiveData.postValue(RequestStatus.complete())
            } catch (t: Throwable) {
                reqStatLiveData.postValue(RequestStatus.error(t))
            }
        }
    }

    companion object {
        private const val KEY_ITEM_ID = "item_id"
        private const val KEY_IN_TEAM_LIB = "in_team_lib"
        private const val KEY_TIME = "time"
        private const val ALBUM_ITEM = "album_item"

        fun getStartBundle(image: TimelineImage, lightboxAlbumItem: LightboxAlbumItem?): Bundle {
            return Bundle().apply {
                // Items for which isType1 is true are stored with id 0.
                putLong(KEY_ITEM_ID, if (image.isType1()) 0 else image.itemId)
                putBoolean(KEY_IN_TEAM_LIB, image.inTeamLib)
                putLong(KEY_TIME, image.time)
                if (lightboxAlbumItem != null) {
                    putParcelable(ALBUM_ITEM, lightboxAlbumItem)
                }
            }
        }
    }
}
