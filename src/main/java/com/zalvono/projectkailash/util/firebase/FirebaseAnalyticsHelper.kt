/*
 * Turns in-app user choices, counts and failures into named Firebase Analytics events, each sent
 * through the injected FirebaseAnalyticsUtil. Most methods map an enum, boolean or count to one of
 * the string constants in the companion object, put it into a Bundle under a fixed key, and pass
 * the event name and bundle to logEvent. A few methods send a bare event with no parameters.
 * Numeric counts and clock times are reported as bucket labels, not raw values. The class holds no
 * state besides the injected util, so the methods are independent of each other and can be called
 * in any order.
 */
package com.zalvono.projectkailash.util.firebase

import android.os.Bundle
import com.zalvono.projectkailash.datasource.AlbumRepository.SmartAlbumType
import com.zalvono.projectkailash.datasource.PreferenceManager.AlbumFilterType
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseFolder.FolderAction
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.freeupspace.FreeUpPreference.FreeUpMode
import com.zalvono.projectkailash.ui.main.HomeFragment.HomeListMode
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.upload.datasource.UploadType
import com.zalvono.projectkailash.util.CrashlyticsUtil
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime
import javax.inject.Inject
import org.apache.commons.lang3.exception.ExceptionUtils

/* This class contains utils to log Firebase analytics with specific event name/params/value */
class FirebaseAnalyticsHelper @Inject constructor(
    private val firebaseAnalyticsUtil: FirebaseAnalyticsUtil
) {
    /**
     * Event names (EVENT_), parameter keys (KEY_) and parameter values. The values are the exact
     * strings stored in analytics, so renaming a constant's value changes the reported data, not
     * just the code.
     */
    companion object {
        // Track user uses timeline or folder view mode in the home page
        const val EVENT_VIEW_TYPE_SETUP = "syno_view_type_setup"
        /**
         * Sent by logViewTypeChange, with KEY_VIEW_TYPE_CHANGE_TO set to one of the two view
         * values below.
         */
        const val EVENT_VIEW_TYPE_CHANGE = "syno_view_type_change"
        private const val KEY_VIEW_TYPE_CHANGE_TO = "view_type_change_to"
        private const val VIEW_TYPE_CHANGE_TO_TIMELINE_VIEW = "timeline_view"
        private const val VIEW_TYPE_CHANGE_TO_FOLDER_VIEW = "folder_view"

        /**
         * logTimeRangeChangeWay fills two parameters for this event: how the range was changed
         * (gesture or more) and which range it changed to.
         */
        const val EVENT_TIME_RANGE_CHANGE_WAY = "syno_time_range_change_way"
        private const val KEY_TIME_RANGE_CHANGE_WAY = "time_range_change_way"
        private const val TIME_RANGE_CHANGE_WAY_GESTURE = "gesture"
        private const val TIME_RANGE_CHANGE_WAY_MORE = "more"
        private const val KEY_TIMERANGE_CHANGE_TO = "timerange_change_to"
        private const val TIMERANGE_CHANGE_TO_YEAR = "year"
        private const val TIMERANGE_CHANGE_TO_MONTH = "month"
        private const val TIMERANGE_CHANGE_TO_DAY = "day"

        // Track user switches between personal and shared space
        const val EVENT_SPACE_CHANGE_TO = "syno_space_change_to"
        private const val KEY_SPACE_TYPE_CHANGE_TO = "space_type_change_to"
        private const val SPACE_TYPE_PERSONAL = "personal"
        private const val SPACE_TYPE_SHARE = "shared"

        /**
         * Bucket labels for logManualUploadItemCount. Each label names an inclusive range that
         * matches one step of the <= chain in that method.
         */
        const val EVENT_MANUAL_UPLOAD_ITEM_COUNT = "syno_manual_upload_item_count"
        private const val KEY_UPLOAD_ITEM_COUNT = "upload_item_count"
        private const val UPLOAD_ITEM_COUNT_0_5 = "0_5"
        private const val UPLOAD_ITEM_COUNT_6_10 = "6_10"
        private const val UPLOAD_ITEM_COUNT_11_20 = "11_20"
        private const val UPLOAD_ITEM_COUNT_21_30 = "21_30"
        private const val UPLOAD_ITEM_COUNT_31_50 = "31_50"
        private const val UPLOAD_ITEM_COUNT_51_100 = "51_100"
        private const val UPLOAD_ITEM_COUNT_101_300 = "101_300"
        private const val UPLOAD_ITEM_COUNT_301_500 = "301_500"
        private const val UPLOAD_ITEM_COUNT_501_1000 = "501_1000"
        private const val UPLOAD_ITEM_COUNT_1001_2000 = "1001_2000"
        private const val UPLOAD_ITEM_COUNT_2001up = "2001up"

        /**
         * The file management event carries KEY_ACTION_TYPE with either copy_to or move_to.
         */
        const val EVENT_MANUAL_UPLOAD_ACTION_COUNT = "syno_manual_upload_action_count"
        const val EVENT_FILE_MANAGEMENT_ACTION = "syno_file_management_action"
        private const val KEY_ACTION_TYPE = "action_type"
        private const val ACTION_TYPE_COPY_TO = "copy_to"
        private const val ACTION_TYPE_MOVE_TO = "move_to"

        // Track the filter user chooses for the album list
        const val EVENT_ALBUM_LIST_FILTER_SETUP = "syno_album_list_filter_setup"
        /**
         * The change event takes its value from AlbumFilterType.udcName in
         * logAlbumListFilterChange, not from the ALBUM_LIST_FILTER_ constants.
         */
        private const val EVENT_ALBUM_LIST_FILTER_CHANGE = "syno_album_list_filter_change"
        const val KEY_FILTER_STATUS = "filter_status"
        const val ALBUM_LIST_FILTER_MY_ALBUM = "my_album"
        const val ALBUM_LIST_FILTER_ALL_ALBUM = "all_album"
        private const val KEY_FILTER_CHANGE_TO = "filter_change_to"

        // Track files with excluded format
        const val EVENT_EXCLUDED_FORMAT = "syno_excluded_format"

        /**
         * The share extension upload event always gets a container value. It gets a folder
         * destination only when the container is a folder.
         */
        const val EVENT_SHARE_EXTENSION_UPLOAD = "syno_share_extension_upload"
        private const val KEY_UPLOAD_TO_CONTAINER = "upload_to_container"
        private const val UPLOAD_TO_CONTAINER_ALBUM = "album"
        private const val UPLOAD_TO_CONTAINER_FOLDER = "folder"

        private const val KEY_FOLDER_DESTINATION = "folder_destination"
        private const val FOLDER_DESTINATION_DEFAULT = "default"
        private const val FOLDER_DESTINATION_DESIGNATED = "designated"

        /**
         * linked_to_album is sent as the string "true" or "false", not as a boolean parameter.
         */
        private const val EVENT_CREATE_PHOTO_REQUEST = "syno_photo_request"
        private const val KEY_LINKED_TO_ALBUM = "linked_to_album"

        private const val EVENT_EDIT_ROTATE_PHOTO = "syno_rotate_photo"

        /**
         * Parameters for logVideoConvertError: the throwable's short message, and whether a backup
         * or an upload was running at the time.
         */
        private const val EVENT_VIDEO_CONVERT_ERROR = "syno_video_convert_error"
        private const val KEY_ANDROID_ERROR = "android_error"
        private const val KEY_SITUATION = "situation"

        private const val EVENT_PLAY_SLIDESHOW = "syno_play_slideshow"

        /**
         * Values for KEY_ALBUM_SELECT in logSmartAlbumVisit. VAL_BACKUP and VAL_UPLOAD are also
         * reused as KEY_SITUATION values for the video convert error event.
         */
        private const val EVENT_SMART_ALBUM_VISIT = "syno_smart_album_visit"
        private const val KEY_ALBUM_SELECT = "album_select"
        private const val VAL_RECENTLY_ADDED = "recently_added"
        private const val VAL_BACKUP = "backup"
        private const val VAL_PEOPLE = "people"
        private const val VAL_PLACE = "place"
        private const val VAL_SUBJECT = "subject"
        private const val VAL_VIDEO = "video"
        private const val VAL_TAG = "tag"
        private const val VAL_SIMILAR = "similar"
        private const val VAL_UPLOAD = "upload"

        const val EVENT_TIME_RANGE_SETUP = "syno_time_range_setup"

        const val EVENT_SPACE_TYPE_SETUP = "syno_space_type_setup"

        /**
         * The temp share buckets start at 1 because logSetupTempShare returns before logging when
         * the count is zero or negative.
         */
        private const val EVENT_TEMP_SHARE_SETUP = "syno_temp_share_setup"
        private const val KEY_SHARED_ITEM_COUNT = "shared_item_count"
        private const val SHARED_ITEM_COUNT_1_5 = "1_5"
        private const val SHARED_ITEM_COUNT_6_10 = "6_10"
        private const val SHARED_ITEM_COUNT_11_20 = "11_20"
        private const val SHARED_ITEM_COUNT_21_50 = "21_50"
        private const val SHARED_ITEM_COUNT_50UP = "50up"

        const val EVENT_SETTINGS = "syno_settings"

        /**
         * The sleep time backup event carries three parameters: an item count bucket, a two-hour
         * start window and a weekday.
         */
        private const val EVENT_SLEEP_TIME_BACKUP_START = "syno_sleep_time_backup_start"
        private const val KEY_PHOTOS_TO_BACKUP = "photos_to_backup"
        private const val BACKUP_ITEM_COUNT_0_20 = "0_20"
        private const val BACKUP_ITEM_COUNT_21_50 = "21_50"
        private const val BACKUP_ITEM_COUNT_51_100 = "51_100"
        private const val BACKUP_ITEM_COUNT_101_300 = "101_300"
        private const val BACKUP_ITEM_COUNT_301_500 = "301_500"
        private const val BACKUP_ITEM_COUNT_501_1000 = "501_1000"
        private const val BACKUP_ITEM_COUNT_1001_2000 = "1001_2000"
        private const val BACKUP_ITEM_COUNT_2001_5000 = "2001_5000"
        private const val BACKUP_ITEM_COUNT_5000up = "5000up"
        private const val KEY_START_TIME = "start_time"
        private const val KEY_START_DAY = "start_day"
        /**
         * Each start time label covers a half-open window from its first hour up to, but not
         * including, its second hour.
         */
        private const val BACKUP_START_TIME_00_02 = "00_02"
        private const val BACKUP_START_TIME_02_04 = "02_04"
        private const val BACKUP_START_TIME_04_06 = "04_06"
        private const val BACKUP_START_TIME_06_08 = "06_08"
        private const val BACKUP_START_TIME_08_10 = "08_10"
        private const val BACKUP_START_TIME_10_12 = "10_12"
        private const val BACKUP_START_TIME_12_14 = "12_14"
        private const val BACKUP_START_TIME_14_16 = "14_16"
        private const val BACKUP_START_TIME_16_18 = "16_18"
        private const val BACKUP_START_TIME_18_20 = "18_20"
        private const val BACKUP_START_TIME_20_22 = "20_22"
        private const val BACKUP_START_TIME_22_24 = "22_24"
        private const val BACKUP_START_DAY_MON = "mon"
        private const val BACKUP_START_DAY_TUE = "tue"
        private const val BACKUP_START_DAY_WED = "wed"
        private const val BACKUP_START_DAY_THU = "thu"
        private const val BACKUP_START_DAY_FRI = "fri"
        private const val BACKUP_START_DAY_SAT = "sat"
        private const val BACKUP_START_DAY_SUN = "sun"

        /**
         * free_up_rule is either all or customized, and free_up_with_preview is sent as a "true"
         * or "false" string.
         */
        private const val EVENT_FREE_UP_SPACE = "syno_free_up_space"
        private const val KEY_FREE_UP_RULE = "free_up_rule"
        private const val FREE_UP_RULE_ALL = "all"
        private const val FREE_UP_RULE_CUSTOMIZED = "customized"
        private const val KEY_FREE_UP_WITH_PREVIEW = "free_up_with_preview"

        const val EVENT_BACKUP_STATUS = "syno_backup_status"

        /**
         * All four stack action events use KEY_TRIGGER_FROM. Its value comes from
         * StackOpTriggerPoint.valStr, which maps onto these three strings.
         */
        private const val EVENT_STACK_REMOVE = "syno_stack_remove"
        private const val KEY_TRIGGER_FROM = "trigger_from"
        private const val TRIGGER_FROM_LIGHTBOX = "lightbox"
        private const val TRIGGER_FROM_GRID = "grid"
        private const val TRIGGER_FROM_LIST = "list"

        private const val EVENT_STACK_UNSTACK = "syno_stack_unstack"
        private const val EVENT_STACK_COVER = "syno_stack_cover"
        private const val EVENT_STACK_KEEP_THIS = "syno_stack_keep_this"
        private const val EVENT_STACK_GRID_VIEW = "syno_stack_grid_view"

        /**
         * Values for logLoginError. Only these two failure kinds produce an event.
         */
        const val EVENT_LOGIN_ERROR = "syno_login_error"
        private const val KEY_ERROR_LOGIN_FAILED = "error_login_failed"
        private const val LOGIN_ERROR_PACKAGE_NOT_INSTALLED = "package_not_installed"
        private const val LOGIN_ERROR_NO_SPACE = "no_space"

        const val EVENT_CONVERTING_RULE = "syno_converting_rule"
    }

    /**
     * Only TIMELINE is reported as timeline_view. Every other HomeListMode value, including any
     * added later, is reported as folder_view.
     */
    fun logViewTypeChange(viewType: HomeListMode) {
        val bundle = Bundle().apply {
            val changeTo = if (viewType == HomeListMode.TIMELINE) {
                VIEW_TYPE_CHANGE_TO_TIMELINE_VIEW
            } else {
                VIEW_TYPE_CHANGE_TO_FOLDER_VIEW
            }
            putString(KEY_VIEW_TYPE_CHANGE_TO, changeTo)
        }
        firebaseAnalyticsUtil.logEvent(EVENT_VIEW_TYPE_CHANGE, bundle)
    }

    fun logTimeRangeChangeWay(
        byGesture: Boolean,
        viewMode: TimelineAdapter.ViewMode
    ) {
        // The bundle gets two independent entries: the change method from byGesture, and the
        // target range from viewMode.
        val bundle = Bundle().apply {
            val way = if (byGesture) {
                TIME_RANGE_CHANGE_WAY_GESTURE
            } else {
                TIME_RANGE_CHANGE_WAY_MORE
            }
            putString(KEY_TIME_RANGE_CHANGE_WAY, way)
            // This when is used as an expression and has no else, so it compiles only while YEAR,
            // MONTH and DAY cover every ViewMode. Adding a mode requires a new branch here.
            val timeRangeTo = when (viewMode) {
                TimelineAdapter.ViewMode.YEAR -> TIMERANGE_CHANGE_TO_YEAR
                TimelineAdapter.ViewMode.MONTH -> TIMERANGE_CHANGE_TO_MONTH
                TimelineAdapter.ViewMode.DAY -> TIMERANGE_CHANGE_TO_DAY
            }
            putString(KEY_TIMERANGE_CHANGE_TO, timeRangeTo)
        }
        firebaseAnalyticsUtil.logEvent(EVENT_TIME_RANGE_CHANGE_WAY, bundle)
    }

    /**
     * A true inTeamLib is reported as shared, and false as personal.
     */
    fun logSpaceChangeTo(inTeamLib: Boolean) {
        val bundle = Bundle().apply {
            putString(
                KEY_SPACE_TYPE_CHANGE_TO,
                if (inTeamLib) SPACE_TYPE_SHARE else SPACE_TYPE_PERSONAL
            )
        }
        firebaseAnalyticsUtil.logEvent(EVENT_SPACE_CHANGE_TO, bundle)
    }

    fun logManualUploadItemCount(count: Int) {
        val bundle = Bundle().apply {
            // Branches are tested top-down and the first match wins. Count 7 fails <= 5 and
            // matches <= 10, giving "6_10". Count 2001 passes every test and falls to "2001up".
            // There is no lower bound, so 0 or a negative count reports "0_5".
            val countVal = when {
                count <= 5 -> UPLOAD_ITEM_COUNT_0_5
                count <= 10 -> UPLOAD_ITEM_COUNT_6_10
                count <= 20 -> UPLOAD_ITEM_COUNT_11_20
                count <= 30 -> UPLOAD_ITEM_COUNT_21_30
                count <= 50 -> UPLOAD_ITEM_COUNT_31_50
                count <= 100 -> UPLOAD_ITEM_COUNT_51_100
                count <= 300 -> UPLOAD_ITEM_COUNT_101_300
                count <= 500 -> UPLOAD_ITEM_COUNT_301_500
                count <= 1000 -> UPLOAD_ITEM_COUNT_501_1000
                count <= 2000 -> UPLOAD_ITEM_COUNT_1001_2000
                else -> UPLOAD_ITEM_COUNT_2001up
            }
            putString(KEY_UPLOAD_ITEM_COUNT, countVal)
        }
        firebaseAnalyticsUtil.logEvent(EVENT_MANUAL_UPLOAD_ITEM_COUNT, bundle)
    }

    fun logCopyMoveActionType(action: FolderAction) {
        val bundle = Bundle().apply {
            // Only FolderAction.COPY maps to copy_to. Any other action is reported as move_to.
            val actionTypeVal =
                if (action == FolderAction.COPY) ACTION_TYPE_COPY_TO else ACTION_TYPE_MOVE_TO
            putString(KEY_ACTION_TYPE, actionTypeVal)
        }
        firebaseAnalyticsUtil.logEvent(EVENT_FILE_MANAGEMENT_ACTION, bundle)
    }

    /**
     * Sent with no parameters at all.
     */
    fun logExcludedFormatEvent() {
        firebaseAnalyticsUtil.logEvent(EVENT_EXCLUDED_FORMAT)
    }

    fun logLoginError(
        apiException: ApiException
    ) {
        // errVal stays null for any ApiException that matches neither check, and in that case
        // nothing is logged. The package check is tested first, so it wins if both are true.
        var errVal: String? = null
        if (apiException.isPackageNotFoundError()) {
            errVal = LOGIN_ERROR_PACKAGE_NOT_INSTALLED
        } else if (apiException.isNoSpaceEnabledError) {
            errVal = LOGIN_ERROR_NO_SPACE
        }
        // Both possible values are non-empty constants, so the emptiness check passes whenever
        // errVal was set.
        errVal?.let {
            if (it.isNotEmpty()) {
                val bundle = Bundle().apply {
                    putString(KEY_ERROR_LOGIN_FAILED, it)
                }
                firebaseAnalyticsUtil.logEvent(EVENT_LOGIN_ERROR, bundle)
            }
        }
    }

    /**
     * Callers that upload to an album can omit isToDefaultFolder, because it is read only on the
     * folder branch.
     */
    fun logShareExtensionUpload(
        isToAlbum: Boolean,
        isToDefaultFolder: Boolean = true // Default value is irrelevant if upload to album
    ) {
        val bundle = Bundle().apply {
            // The container is put for every call. The folder destination is added below only when
            // isToAlbum is false.
            putString(
                KEY_UPLOAD_TO_CONTAINER,
                if (isToAlbum) UPLOAD_TO_CONTAINER_ALBUM else UPLOAD_TO_CONTAINER_FOLDER
            )
            if (!isToAlbum) { // only has valid value if uploading to folder
                putString(
                    KEY_FOLDER_DESTINATION,
                    if (isToDefaultFolder) FOLDER_DESTINATION_DEFAULT
                    else FOLDER_DESTINATION_DESIGNATED
                )
            }
        }
        firebaseAnalyticsUtil.logEvent(EVENT_SHARE_EXTENSION_UPLOAD, bundle)
    }

    fun logCreatePhotoRequest(isLinkedToAlbum: Boolean) {
        val bundle = Bundle().apply {
            // Boolean.toString yields "true" or "false". That string is the value stored under
            // linked_to_album.
            putString(KEY_LINKED_TO_ALBUM, isLinkedToAlbum.toString())
        }
        firebaseAnalyticsUtil.logEvent(EVENT_CREATE_PHOTO_REQUEST, bundle)
    }

    fun logEditPhotoRotation() {
        firebaseAnalyticsUtil.logEvent(EVENT_EDIT_ROTATE_PHOTO)
    }

    /**
     * The reported value is whatever udcName the enum constant carries, so changing udcName
     * changes the analytics value.
     */
    fun logAlbumListFilterChange(albumFilterType: AlbumFilterType) {
        val bundle = Bundle().apply {
            putString(KEY_FILTER_CHANGE_TO, albumFilterType.udcName)
        }
        firebaseAnalyticsUtil.logEvent(EVENT_ALBUM_LIST_FILTER_CHANGE, bundle)
    }

    /**
     * The throwable goes to Crashlytics first, under the tag VideoConverter. The Firebase event is
     * then sent with a summary of the same failure.
     */
    fun logVideoConvertError(uploadType: UploadType, throwable: Throwable) {
        CrashlyticsUtil.logException("VideoConverter", "Failed to convert.", throwable)

        // The situation is backup when uploadType.isBackup() is true, and upload otherwise.
        val situationStr = if (uploadType.isBackup()) VAL_BACKUP else VAL_UPLOAD
        val bundle = Bundle().apply {
            // ExceptionUtils.getMessage produces the simple class name followed by the throwable's
            // message, so the parameter records the exception type even when the message is empty.
            putString(KEY_ANDROID_ERROR, ExceptionUtils.getMessage(throwable))
            putString(KEY_SITUATION, situationStr)
        }
        firebaseAnalyticsUtil.logEvent(EVENT_VIDEO_CONVERT_ERROR, bundle)
    }

    fun logPlaySlideshow() {
        firebaseAnalyticsUtil.logEvent(EVENT_PLAY_SLIDESHOW)
    }

    fun logSmartAlbumVisit(albumType: SmartAlbumType) {
        // Only the seven listed SmartAlbumType values have a label. Any other value maps to null
        // through else, and the let below then skips logging.
        val albumSelectVal = when (albumType) {
            SmartAlbumType.RECENTLY_ADDED -> VAL_RECENTLY_ADDED
            SmartAlbumType.PERSON -> VAL_PEOPLE
            SmartAlbumType.PLACE -> VAL_PLACE
            SmartAlbumType.CONCEPT -> VAL_SUBJECT
            SmartAlbumType.TAG -> VAL_TAG
            SmartAlbumType.VIDEO -> VAL_VIDEO
            SmartAlbumType.SIMILAR -> VAL_SIMILAR
            else -> null
        }

        albumSelectVal?.let {
            val bundle = Bundle().apply {
                putString(KEY_ALBUM_SELECT, it)
            }
            firebaseAnalyticsUtil.logEvent(EVENT_SMART_ALBUM_VISIT, bundle)
        }
    }

    fun logSetupTempShare(itemCount: Int) {
        // A zero or negative count sends no event, so the lowest bucket starts at 1.
        if (itemCount <= 0) return

        val bundle = Bundle().apply {
            // Same first-match chain as the upload buckets. A count of 50 gives "21_50", and 51
            // gives "50up".
            val countVal = when {
                itemCount <= 5 -> SHARED_ITEM_COUNT_1_5
                itemCount <= 10 -> SHARED_ITEM_COUNT_6_10
                itemCount <= 20 -> SHARED_ITEM_COUNT_11_20
                itemCount <= 50 -> SHARED_ITEM_COUNT_21_50
                else -> SHARED_ITEM_COUNT_50UP
            }
            putString(KEY_SHARED_ITEM_COUNT, countVal)
        }
        firebaseAnalyticsUtil.logEvent(EVENT_TEMP_SHARE_SETUP, bundle)
    }

    fun logStartSleepBackup(itemCount: Int) {
        // LocalDateTime.now() reads the system default clock and zone, so the start window and day
        // reflect the device's local time. The time and the day come from the same instant.
        val triggerDateTime = LocalDateTime.now()
        val triggerTime = triggerDateTime.toLocalTime()
        val triggerDayOfWeek = triggerDateTime.dayOfWeek

        val bundle = Bundle().apply {
            val countVal = when {
                // Item 0 to 20 gives "0_20". 5000 gives "2001_5000", and 5001 or more gives
                // "5000up". Negative counts also land in "0_20".
                itemCount <= 20 -> BACKUP_ITEM_COUNT_0_20
                itemCount <= 50 -> BACKUP_ITEM_COUNT_21_50
                itemCount <= 100 -> BACKUP_ITEM_COUNT_51_100
                itemCount <= 300 -> BACKUP_ITEM_COUNT_101_300
                itemCount <= 500 -> BACKUP_ITEM_COUNT_301_500
                itemCount <= 1000 -> BACKUP_ITEM_COUNT_501_1000
                itemCount <= 2000 -> BACKUP_ITEM_COUNT_1001_2000
                itemCount <= 5000 -> BACKUP_ITEM_COUNT_2001_5000
                else -> BACKUP_ITEM_COUNT_5000up
            }
            putString(KEY_PHOTOS_TO_BACKUP, countVal)

            // isBefore is strict, so exactly 02:00 fails the first test and yields "02_04". A time
            // of 23:59 passes no test and falls to the else branch, "22_24".
            val timeVal = when {
                triggerTime.isBefore(LocalTime.of(2, 0)) -> BACKUP_START_TIME_00_02
                triggerTime.isBefore(LocalTime.of(4, 0)) -> BACKUP_START_TIME_02_04
                triggerTime.isBefore(LocalTime.of(6, 0)) -> BACKUP_START_TIME_04_06
                triggerTime.isBefore(LocalTime.of(8, 0)) -> BACKUP_START_TIME_06_08
                triggerTime.isBefore(LocalTime.of(10, 0)) -> BACKUP_START_TIME_08_10
                triggerTime.isBefore(LocalTime.of(12, 0)) -> BACKUP_START_TIME_10_12
                triggerTime.isBefore(LocalTime.of(14, 0)) -> BACKUP_START_TIME_12_14
                triggerTime.isBefore(LocalTime.of(16, 0)) -> BACKUP_START_TIME_14_16
                triggerTime.isBefore(LocalTime.of(18, 0)) -> BACKUP_START_TIME_16_18
                triggerTime.isBefore(LocalTime.of(20, 0)) -> BACKUP_START_TIME_18_20
                triggerTime.isBefore(LocalTime.of(22, 0)) -> BACKUP_START_TIME_20_22
                else -> BACKUP_START_TIME_22_24
            }
            putString(KEY_START_TIME, timeVal)

            // The six other days are listed explicitly, so the else branch is reached only for
            // SUNDAY.
            val dayVal = when (triggerDayOfWeek) {
                DayOfWeek.MONDAY -> BACKUP_START_DAY_MON
                DayOfWeek.TUESDAY -> BACKUP_START_DAY_TUE
                DayOfWeek.WEDNESDAY -> BACKUP_START_DAY_WED
                DayOfWeek.THURSDAY -> BACKUP_START_DAY_THU
                DayOfWeek.FRIDAY -> BACKUP_START_DAY_FRI
                DayOfWeek.SATURDAY -> BACKUP_START_DAY_SAT
                else -> BACKUP_START_DAY_SUN
            }
            putString(KEY_START_DAY, dayVal)
        }
        firebaseAnalyticsUtil.logEvent(EVENT_SLEEP_TIME_BACKUP_START, bundle)
    }

    fun logFreeUpSpace(freeUpMode: FreeUpMode, previewBeforeDelete: Boolean) {
        val bundle = Bundle().apply {
            // Only FreeUpMode.ALL reports all. Every other mode is reported as customized.
            val ruleVal = if (freeUpMode == FreeUpMode.ALL) {
                FREE_UP_RULE_ALL
            } else {
                FREE_UP_RULE_CUSTOMIZED
            }
            putString(KEY_FREE_UP_RULE, ruleVal)
            // The preview flag is stored as the string "true" or "false".
            putString(KEY_FREE_UP_WITH_PREVIEW, previewBeforeDelete.toString())
        }
        firebaseAnalyticsUtil.logEvent(EVENT_FREE_UP_SPACE, bundle)
    }

    /**
     * logRemoveFromStack, logUnstack, logSetStackCover and logKeepThisDelRest build the same
     * single-entry bundle and differ only in the event name.
     */
    fun logRemoveFromStack(triggerPoint: StackOpTriggerPoint) {
        val bundle = Bundle().apply {
            putString(KEY_TRIGGER_FROM, triggerPoint.valStr)
        }
        firebaseAnalyticsUtil.logEvent(EVENT_STACK_REMOVE, bundle)
    }

    fun logUnstack(triggerPoint: StackOpTriggerPoint) {
        val bundle = Bundle().apply {
            putString(KEY_TRIGGER_FROM, triggerPoint.valStr)
        }
        firebaseAnalyticsUtil.logEvent(EVENT_STACK_UNSTACK, bundle)
    }

    fun logSetStackCover(triggerPoint: StackOpTriggerPoint) {
        val bundle = Bundle().apply {
            putString(KEY_TRIGGER_FROM, triggerPoint.valStr)
        }
        firebaseAnalyticsUtil.logEvent(EVENT_STACK_COVER, bundle)
    }

    fun logKeepThisDelRest(triggerPoint: StackOpTriggerPoint) {
        val bundle = Bundle().apply {
            putString(KEY_TRIGGER_FROM, triggerPoint.valStr)
        }
        firebaseAnalyticsUtil.logEvent(EVENT_STACK_KEEP_THIS, bundle)
    }

    /**
     * Passes a null bundle explicitly, where the other parameterless events call the one-argument
     * logEvent.
     */
    fun logEnterStackGrid() {
        firebaseAnalyticsUtil.logEvent(EVENT_STACK_GRID_VIEW, null)
    }

    /**
     * Trigger points for the stack events. valStr is the exact string written under
     * KEY_TRIGGER_FROM.
     */
    enum class StackOpTriggerPoint(val valStr: String) {
        LIGHTBOX(TRIGGER_FROM_LIGHTBOX),
        GRID(TRIGGER_FROM_GRID),
        LIST(TRIGGER_FROM_LIST)
    }
}
