/*
 * Maps the payload of a user-settings response onto Kotlin fields through Gson, with
 * SettingUserData as the payload type given to BaseDataVo and AmeStatus nested inside it under the
 * ame_status key. Each field is bound to its JSON key by @SerializedName, so a Kotlin property can
 * be renamed freely, but changing a key string stops that field from being filled.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class SettingUserVo : BaseDataVo<SettingUserVo.SettingUserData>() {
    class SettingUserData {
        @SerializedName("date_format")
        var dateFormat: String? = null

        @SerializedName("time_format")
        var timeFormat: String? = null

        @SerializedName("timeline_group_unit")
        var timelineGroupUnit: String? = null

        @SerializedName("folder_view_sort_by")
        var folderViewSortBy: String? = null

        /**
         * Boolean fields start at false, so a key missing from the response reads as false rather
         * than failing, while String fields stay null.
         */
        @SerializedName("team_space_auto_backup")
        var teamSpaceAutoBackup: Boolean = false

        @SerializedName("team_space_permission")
        var teamSpacePermission: String? = null

        @SerializedName("display_item_info_in_slideshow")
        var displayItemInfoInSlideshow: Boolean = false

        @SerializedName("upload_default_action")
        var uploadDefaultAction: String? = null

        @SerializedName("copy_move_default_action")
        var copyMoveDefaultAction: String? = null

        /**
         * Stays null when the key is absent, which a caller can tell apart from an empty list sent
         * by the server.
         */
        @SerializedName("exclude_format")
        var excludeFormat: List<String>? = null

        @SerializedName("ame_status")
        var ameStatus: AmeStatus? = null

        @SerializedName("is_ge_dsm71")
        var isGeDsm71: Boolean = false

        @SerializedName("is_ge_dsm72")
        var isGeDsm72: Boolean = false

        @SerializedName("enable_home_service")
        var enableHomeService: Boolean = false

        @SerializedName("enable_person")
        var enablePerson: Boolean = false

        @SerializedName("enable_concept")
        var enableConcept: Boolean = false

        @SerializedName("enable_similar")
        var enableSimilar: Boolean = false
    }

    /**
     * Every flag here defaults to false, so a key missing from the ame_status object reads as not
     * installed, not licensed or codec not present.
     */
    class AmeStatus {
        @SerializedName("is_ame_install")
        var isAmeInstalled: Boolean = false

        @SerializedName("has_h264")
        var hasH264Codec: Boolean = false

        @SerializedName("has_hevc")
        var hasHevcCodec: Boolean = false

        @SerializedName("has_vc1")
        var hasVc1Codec: Boolean = false

        @SerializedName("has_license")
        var hasAmeLicense: Boolean = false

        @SerializedName("is_ame_v2")
        var isAmeV2: Boolean = false

        @SerializedName("is_ame_v4")
        var isAmeV4: Boolean = false
    }
}
