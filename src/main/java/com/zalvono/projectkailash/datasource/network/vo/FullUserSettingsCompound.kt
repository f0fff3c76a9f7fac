/*
 * Mutable holder grouping four nullable responses: user info, admin settings, team space status
 * and user settings.
 */
package com.zalvono.projectkailash.datasource.network.vo

class FullUserSettingsCompound {
    var userInfo: UserInfoMeVo? = null
    var adminSettingGet: SettingAdminGetVo? = null
    var teamSpaceEnableData: TeamSpaceEnabledVo? = null
    var userSetting: SettingUserVo? = null
}
