/*
 * Caches the signed-in user's server settings in a SharedPreferences file and exposes them as
 * typed getters. parseCompound is the only write path for most keys. It hands each non-null
 * section of a combined response to a private parser, and all of those parsers write through one
 * editor that is applied once. Several getters combine stored flags with each other or with
 * connectionManager's live API capabilities, so their result depends on more than one source.
 * Changes are announced through two PublishSubjects, which reach only observers subscribed at the
 * moment of emission, and logoutClean wipes the whole file.
 */
package com.zalvono.projectkailash.datasource

import android.content.SharedPreferences
import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.FullUserSettingsCompound
import com.zalvono.projectkailash.datasource.network.vo.SettingAdminGetVo
import com.zalvono.projectkailash.datasource.network.vo.SettingUserVo
import com.zalvono.projectkailash.datasource.network.vo.TeamSpaceEnabledVo
import com.zalvono.projectkailash.datasource.network.vo.objects.UserInfoObjectVo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class UserSettingsManager @Inject constructor(
    @Named(PREF_NAME) private val prefs: SharedPreferences,
    private val connectionManager: ConnectionManager,
    private val preferenceManager: PreferenceManager,
) {
    /**
     * Maps the server's team space permission string to a typed value, with every unrecognized or
     * missing value collapsing to NONE.
     */
    enum class TeamSpacePermission(val serverValue: String) {
        MANAGEMENT("management"),
        ENTRY("entry"),
        NONE("none");

        companion object {
            /**
             * Matching is exact and case-sensitive: "entry" gives ENTRY, while "Entry", null or
             * any other text gives NONE.
             */
            fun fromValue(serverValue: String?) = when (serverValue) {
                MANAGEMENT.serverValue -> MANAGEMENT
                ENTRY.serverValue -> ENTRY
                else -> NONE
            }
        }

        /**
         * True for MANAGEMENT and ENTRY, so NONE is the one value for which the team space is not
         * displayed.
         */
        val isDisplayed get() = (this == MANAGEMENT || this == ENTRY)

        val isManagement get() = (this == MANAGEMENT)

        val noTeamSpacePermission get() = (this == NONE)
    }

    companion object {
        const val PREF_NAME = "setting_pref"

        private const val KEY_USER_INFO_UID = "user_info_uid"
        private const val KEY_USER_INFO_IS_ADMIN = "user_info_is_admin"
        private const val KEY_USER_INFO_NAME = "user_info_name"
        private const val KEY_USER_INFO_IS_MIGRATION_FINISHED = "user_info_is_migration_finished"
        private const val KEY_TIMELINE_GROUP_UNIT = "timeline_group_unit"
        private const val KEY_TIME_FORMAT = "time_format"
        private const val KEY_DATE_FORMAT = "date_format"
        private const val KEY_DISPLAY_ITEM_INFO_IN_SLIDESHOW = "display_item_info_in_slideshow"
        private const val KEY_FOLDER_VIEW_SORT_BY = "folder_view_sort_by"
        private const val KEY_EXCLUDE_FORMAT = "exclude_format"
        private const val KEY_TEAM_SPACE_PERMISSION = "team_space_permission"
        private const val KEY_TEAM_SPACE_AUTO_BACKUP = "team_space_auto_backup"
        private const val KEY_ENABLE_HOME_SERVICE = "enable_home_service"
        private const val KEY_ENABLE_TEAM_SPACE = "enable_team_space"
        private const val KEY_ENABLE_USER_SHARING = "enable_user_sharing"
        private const val KEY_IS_GE_DSM71 = "is_ge_dsm71"
        private const val KEY_IS_GE_DSM72 = "is_ge_dsm72"
        private const val KEY_IS_AME_INSTALLED = "is_ame_install"
        private const val KEY_IS_AME_V2 = "is_ame_v2"
        private const val KEY_IS_AME_V4 = "is_ame_v4"
        private const val KEY_HAS_AME_LICENSE = "has_license"
        private const val KEY_HAS_HEVC_CODEC = "has_hevc"
        private const val KEY_HAS_H264_CODEC = "has_h264"
        private const val KEY_HAS_VC1_CODEC = "has_vc1"
        private const val KEY_ENABLE_PERSON = "enable_person"
        private const val KEY_ALLOW_USER_TURN_ON_PERSON = "allow_user_turn_on_person"
        private const val KEY_SUPPORT_HOME_SERVICE = "support_home_service"
        private const val KEY_SUPPORT_CONCEPT = "support_concept"
        private const val KEY_ENABLE_CONCEPT = "enable_concept"
        private const val KEY_ALLOW_USER_TURN_ON_CONCEPT = "allow_user_turn_on_concept"
        private const val KEY_ENABLE_TEAM_SPACE_PERSON = "enable_team_space_person"
        private const val KEY_ENABLE_TEAM_SPACE_CONCEPT = "enable_team_space_concept"
        private const val KEY_ENABLE_SIMILAR = "enable_similar"
        private const val KEY_ENABLE_TEAM_SPACE_SIMILAR = "enable_team_space_similar"
        private const val KEY_ALLOW_USER_TURN_ON_SIMILAR = "allow_user_turn_on_similar"
    }

    /**
     * Carries the combined flag from notifySpacePermissionChange. A PublishSubject does not
     * replay, so a late subscriber misses earlier values.
     */
    val permissionChangeSubject = PublishSubject.create<Boolean>()
    /**
     * Carries exactly the isChanged value passed to notifySimilarEnablingChange, with the same
     * no-replay behaviour.
     */
    val similarEnablingChangeSubject = PublishSubject.create<Boolean>()

    /**
     * A removed or never-written key reads as null and therefore as NONE, which is also the state
     * after logoutClean.
     */
    val teamSpacePermission: TeamSpacePermission
        get() = TeamSpacePermission.fromValue(prefs.getString(KEY_TEAM_SPACE_PERMISSION, null))

    val teamSpaceAutoBackup: Boolean
        get() = prefs.getBoolean(KEY_TEAM_SPACE_AUTO_BACKUP, false)

    /**
     * Requires MANAGEMENT permission as well as the stored flag, so with ENTRY permission this is
     * false even when the team space person flag is true.
     */
    val teamSpaceEnablePerson: Boolean
        get() = teamSpacePermission.isManagement && prefs.getBoolean(KEY_ENABLE_TEAM_SPACE_PERSON, false)

    /**
     * Gated on enableHomeService: enable_person true with the home service off still yields false.
     */
    val personalSpaceEnablePerson: Boolean
        get() = enableHomeService && prefs.getBoolean(KEY_ENABLE_PERSON, false)

    val allowUserTurnOnPerson: Boolean
        get() = prefs.getBoolean(KEY_ALLOW_USER_TURN_ON_PERSON, false)

    /**
     * Unlike most flags this defaults to true, so the home service counts as supported until
     * something writes false. It is written only through this setter, never by parseCompound.
     */
    var supportHomeService: Boolean
        get() = prefs.getBoolean(KEY_SUPPORT_HOME_SERVICE, true)
        set(value) {
            prefs.edit().putBoolean(KEY_SUPPORT_HOME_SERVICE, value).apply()
        }

    val enableHomeService: Boolean
        get() = prefs.getBoolean(KEY_ENABLE_HOME_SERVICE, false)

    val enableTeamSpace: Boolean
        get() = prefs.getBoolean(KEY_ENABLE_TEAM_SPACE, false)

    /**
     * For example, permission ENTRY with the home service on gives true, while permission NONE
     * gives false whatever the home service flag says.
     */
    val isBothSpacesVisible: Boolean
        get() = teamSpacePermission.isDisplayed && enableHomeService

    /**
     * True only when both the home service and team space auto backup are off.
     */
    val noBackupSpacePermission get() = !enableHomeService && !teamSpaceAutoBackup

    /**
     * Reads -1 when no user info has been stored yet, for example after logoutClean.
     */
    val userUid: Long
        get() = prefs.getLong(KEY_USER_INFO_UID, -1)

    val userIsAdmin: Boolean get() {
        return prefs.getBoolean(KEY_USER_INFO_IS_ADMIN, false)
    }

    fun getUserName(): String {
        // Falls back to the connection's login account when no name has been stored, and to an
        // empty string if that is also null.
        return prefs.getString(KEY_USER_INFO_NAME, connectionManager.loginAccount) ?: ""
    }

    fun getUserIsMigrationFinished(): Boolean {
        return prefs.getBoolean(KEY_USER_INFO_IS_MIGRATION_FINISHED, false)
    }

    /**
     * Admins always get true. For other users a missing key also reads as true, so sharing stays
     * on until admin data stores false.
     */
    val enableSharing: Boolean
        get() = userIsAdmin || prefs.getBoolean(KEY_ENABLE_USER_SHARING, true)

    fun isGeDsm71(): Boolean {
        return prefs.getBoolean(KEY_IS_GE_DSM71, false)
    }

    fun isGeDsm72(): Boolean {
        return prefs.getBoolean(KEY_IS_GE_DSM72, false)
    }

    fun isAmeInstalled(): Boolean {
        return prefs.getBoolean(KEY_IS_AME_INSTALLED, false)
    }

    fun isAmeV2(): Boolean {
        return prefs.getBoolean(KEY_IS_AME_V2, false)
    }

    fun isAmeV4(): Boolean {
        return prefs.getBoolean(KEY_IS_AME_V4, false)
    }

    fun getHasAmeLicense(): Boolean {
        return prefs.getBoolean(KEY_HAS_AME_LICENSE, false)
    }

    fun getHasHevcCodec(): Boolean {
        return prefs.getBoolean(KEY_HAS_HEVC_CODEC, false)
    }

    fun getHasH264Codec(): Boolean {
        return prefs.getBoolean(KEY_HAS_H264_CODEC, false)
    }

    fun getHasVc1Codec(): Boolean {
        return prefs.getBoolean(KEY_HAS_VC1_CODEC, false)
    }

    /**
     * Read from connectionManager's current API capabilities rather than from prefs, so
     * logoutClean does not reset it.
     */
    val isSupportPhotoRequest: Boolean
        get() = connectionManager.apiCapabilities.isSupportPhotoRequest

    /**
     * Set from admin settings to whether the server sent any concept value at all; see
     * parseAdminSettingData.
     */
    fun isSupportConcept() = prefs.getBoolean(KEY_SUPPORT_CONCEPT, false)

    /**
     * Both concept getters return false while concept support is off, whatever the space-level
     * flag holds.
     */
    fun getPersonalSpaceEnableConcept() = isSupportConcept() && prefs.getBoolean(KEY_ENABLE_CONCEPT, false)

    fun getTeamSpaceEnableConcept() = isSupportConcept() && prefs.getBoolean(KEY_ENABLE_TEAM_SPACE_CONCEPT, false)

    fun getAllowUserTurnOnConcept() = prefs.getBoolean(KEY_ALLOW_USER_TURN_ON_CONCEPT, false)

    fun isSupportThumbVersion() = connectionManager.apiCapabilities.isSupportThumbVersion

    /**
     * Similar support comes from live API capabilities, so the two similar getters below can
     * change without any write to prefs.
     */
    fun isSupportSimilar() = connectionManager.apiCapabilities.isSupportSimilarStacking

    fun getPersonalSpaceEnableSimilar() = isSupportSimilar() && prefs.getBoolean(KEY_ENABLE_SIMILAR, false)

    fun getTeamSpaceEnableSimilar() = isSupportSimilar() && prefs.getBoolean(KEY_ENABLE_TEAM_SPACE_SIMILAR, false)

    fun getAllowUserTurnOnSimilar() = prefs.getBoolean(KEY_ALLOW_USER_TURN_ON_SIMILAR, false)

    /**
     * A null compound is ignored and every stored value is kept. A null section likewise keeps
     * that section's earlier values instead of resetting them.
     */
    fun parseCompound(data: FullUserSettingsCompound?) {
        if (data == null) return

        // The first apply is Kotlin's scope function, which passes the editor to each parser. The
        // trailing apply() is the Editor call that writes all queued keys together. Writes made
        // through preferenceManager are not part of this batch.
        prefs.edit().apply {
            data.userSetting?.data?.let { settingUserData ->
                parseUserSettingsData(this, settingUserData)
            }
            data.teamSpaceEnableData?.data?.let { enabledData ->
                parseTeamSpaceEnabledData(this, enabledData)
            }
            data.userInfo?.data?.let { userInfoData ->
                parseUserInfoData(this, userInfoData)
            }
            data.adminSettingGet?.data?.let { adminData ->
                parseAdminSettingData(this, adminData)
            }
        }.apply()
    }

    /**
     * Boolean fields are written on every call, but nullable string fields only when present, so a
     * missing format keeps the one stored earlier.
     */
    private fun parseUserSettingsData(editor: SharedPreferences.Editor, data: SettingUserVo.SettingUserData) {
        editor.putBoolean(KEY_ENABLE_PERSON, data.enablePerson)
        editor.putBoolean(KEY_DISPLAY_ITEM_INFO_IN_SLIDESHOW, data.displayItemInfoInSlideshow)
        data.timeFormat?.let { editor.putString(KEY_TIME_FORMAT, it) }
        data.dateFormat?.let { editor.putString(KEY_DATE_FORMAT, it) }
        data.folderViewSortBy?.let { editor.putString(KEY_FOLDER_VIEW_SORT_BY, it) }
        data.timelineGroupUnit?.let { editor.putString(KEY_TIMELINE_GROUP_UNIT, it) }
        // The exclude format value is stored as its Gson JSON serialization rather than as a plain
        // string.
        data.excludeFormat?.let { editor.putString(KEY_EXCLUDE_FORMAT, Gson().toJson(it)) }
        // These two defaults go to preferenceManager, not to this editor, so they take effect
        // apart from the batched write.
        data.uploadDefaultAction?.let { preferenceManager.uploadDefaultAction = PreferenceManager.DuplicateAction.fromValue(it) }
        data.copyMoveDefaultAction?.let { preferenceManager.copyMoveDefaultAction = PreferenceManager.CopyMoveAction.fromValue(it) }
        // Unlike the other nullable fields, a null permission removes the key. teamSpacePermission
        // then reads NONE instead of keeping an older grant.
        if (data.teamSpacePermission != null) {
            editor.putString(KEY_TEAM_SPACE_PERMISSION, data.teamSpacePermission)
        } else {
            editor.remove(KEY_TEAM_SPACE_PERMISSION)
        }
        editor.putBoolean(KEY_TEAM_SPACE_AUTO_BACKUP, data.teamSpaceAutoBackup)
        editor.putBoolean(KEY_ENABLE_HOME_SERVICE, data.enableHomeService)
        editor.putBoolean(KEY_IS_GE_DSM71, data.isGeDsm71)
        editor.putBoolean(KEY_IS_GE_DSM72, data.isGeDsm72)
        // Without ameStatus, the seven related flags keep their earlier values.
        data.ameStatus?.let { ameData ->
            editor.putBoolean(KEY_IS_AME_INSTALLED, ameData.isAmeInstalled)
            editor.putBoolean(KEY_IS_AME_V2, ameData.isAmeV2)
            editor.putBoolean(KEY_IS_AME_V4, ameData.isAmeV4)
            editor.putBoolean(KEY_HAS_AME_LICENSE, ameData.hasAmeLicense)
            editor.putBoolean(KEY_HAS_HEVC_CODEC, ameData.hasHevcCodec)
            editor.putBoolean(KEY_HAS_H264_CODEC, ameData.hasH264Codec)
            editor.putBoolean(KEY_HAS_VC1_CODEC, ameData.hasVc1Codec)
        }
        editor.putBoolean(KEY_ENABLE_CONCEPT, data.enableConcept)
        editor.putBoolean(KEY_ENABLE_SIMILAR, data.enableSimilar)
    }

    private fun parseTeamSpaceEnabledData(editor: SharedPreferences.Editor, data: TeamSpaceEnabledVo.EnabledData) {
        editor.putBoolean(KEY_ENABLE_TEAM_SPACE, data.enabled)
        editor.putBoolean(KEY_ENABLE_TEAM_SPACE_PERSON, data.enablePerson)
        editor.putBoolean(KEY_ENABLE_TEAM_SPACE_CONCEPT, data.enableConcept)
        editor.putBoolean(KEY_ENABLE_TEAM_SPACE_SIMILAR, data.enableSimilar)
    }

    /**
     * Hands the same user info to preferenceManager before queuing the local keys on the editor.
     */
    private fun parseUserInfoData(editor: SharedPreferences.Editor, data: UserInfoObjectVo) {
        preferenceManager.parseUserInfoData(data)
        editor.putLong(KEY_USER_INFO_UID, data.uid)
            .putBoolean(KEY_USER_INFO_IS_ADMIN, data.isAdmin)
            .putString(KEY_USER_INFO_NAME, data.name)
            .putBoolean(KEY_USER_INFO_IS_MIGRATION_FINISHED, data.isMigrationFinished)
    }

    /**
     * The support flag records whether any concept value arrived. enableConcept false gives
     * support true and allow false, while null gives false for both. Missing person or similar
     * values count as not allowed.
     */
    private fun parseAdminSettingData(editor: SharedPreferences.Editor, data: SettingAdminGetVo.AdminData) {
        editor.putBoolean(KEY_ENABLE_USER_SHARING, data.enableUserSharing)
            .putBoolean(KEY_SUPPORT_CONCEPT, data.enableConcept != null)
            .putBoolean(KEY_ALLOW_USER_TURN_ON_PERSON, data.enablePerson ?: false)
            .putBoolean(KEY_ALLOW_USER_TURN_ON_CONCEPT, data.enableConcept ?: false)
            .putBoolean(KEY_ALLOW_USER_TURN_ON_SIMILAR, data.enableSimilar ?: false)
    }

    /**
     * Emits true if the caller forces a change or one was detected. For example, (false, true)
     * emits true and (false, false) emits false.
     */
    fun notifySpacePermissionChange(forceDetermineChange: Boolean, isPermissionChanged: Boolean) {
        permissionChangeSubject.onNext(forceDetermineChange || isPermissionChanged)
    }

    fun notifySimilarEnablingChange(isChanged: Boolean) {
        similarEnablingChangeSubject.onNext(isChanged)
    }

    /**
     * Checks the flag for the requested space: a team library checks enableTeamSpace, and a
     * personal one checks enableHomeService.
     */
    fun isSpaceAvailable(inTeamLib: Boolean): Boolean =
        (inTeamLib && enableTeamSpace) || (!inTeamLib && enableHomeService)

    /**
     * Team libraries use the team space flag and personal ones the personal flag, and both also
     * require live similar support.
     */
    fun isEnableSimilar(inTeamLib: Boolean) =
        if (inTeamLib) getTeamSpaceEnableSimilar() else getPersonalSpaceEnableSimilar()

    /**
     * Clears every key in this preferences file, so the getters return their defaults afterwards.
     * Values held by preferenceManager are not touched by this call.
     */
    fun logoutClean() {
        prefs.edit().clear().apply()
    }
}
