/*
 * Groups the admin, user, team space and user info responses in one mutable holder, and each
 * starts as null.
 */
package com.zalvono.projectkailash.datasource.vo

class FullUserSettingsCompound {
    var adminSettingGet: SettingAdminGetVo? = null
    var userSetting: SettingUserVo? = null
    var teamSpaceEnableData: TeamSpaceEnabledVo? = null
    var userInfo: UserInfoMeVo? = null
}
