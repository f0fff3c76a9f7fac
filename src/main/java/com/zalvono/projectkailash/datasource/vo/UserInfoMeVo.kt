/*
 * Maps a response payload whose data is a single user info object.
 */
package com.zalvono.projectkailash.datasource.vo

import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo
import com.zalvono.projectkailash.datasource.network.vo.objects.UserInfoObjectVo

class UserInfoMeVo : BaseDataVo<UserInfoObjectVo>()
