/*
 * Maps the user settings payload. It covers date, time and sort preferences, feature flags,
 * default copy and upload actions, team space options and the media codec status nested under
 * ame_status. Any key the payload lacks keeps its field's default.
 */
package com.zalvono.projectkailash.datasource.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo

class SettingUserVo : BaseDataVo<SettingUserVo.SettingUserData>() {
    class SettingUserData {
        /**
         * Null when the payload has no ame_status object, so callers must check it before reading
         * the codec flags.
         */
        @SerializedName("ame_status")
        var ameStatus: AmeStatus? = null

        /**
         * String settings like this one stay null when absent, so callers must supply their own
         * fallback.
         */
        @SerializedName("copy_move_default_action")
        var copyMoveDefaultAction: String? = null

        @SerializedName("date_format")
        var dateFormat: String? = null

        /**
         * Boolean flags such as this default to false when their keys are missing.
         */
        @SerializedName("display_item_info_in_slideshow")
        var displayItemInfoInSlideshow = false

        @SerializedName("enable_home_service")
        var enableHomeService = false

        @SerializedName("enable_person")
        var enablePerson = false

        /**
         * Null rather than an empty list when no excluded formats are sent.
         */
        @SerializedName("exclude_format")
        var excludeFormat: List<String>? = null

        @SerializedName("folder_view_sort_by")
        var folderViewSortBy: String? = null

        @SerializedName("is_ge_dsm71")
        var isGeDsm71 = false

        @SerializedName("team_space_permission")
        var teamSpacePermission: String? = null

        @SerializedName("team_space_auto_backup")
        var teamSpaceAutoBackup = false

        @SerializedName("time_format")
        var timeFormat: String? = null

        @SerializedName("timeline_group_unit")
        var timelineGroupUnit: String? = null

        @SerializedName("upload_default_action")
        var uploadDefaultAction: String? = null
    }

    /**
     * Each flag is false unless the payload sets it, and the property names differ from their JSON
     * keys.
     */
    class AmeStatus {
        @SerializedName("has_hevc")
        var hasHevcCodec = false

        @SerializedName("has_license")
        var hasAmeLicense = false

        @SerializedName("is_ame_install")
        var isAmeInstalled = false

        @SerializedName("is_ame_v2")
        var isAmeV2 = false
    }
}
