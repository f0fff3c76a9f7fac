/*
 * Response whose payload is a single UserInfoObjectVo rather than a list, unlike UserInfoVo.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.zalvono.projectkailash.datasource.network.vo.objects.UserInfoObjectVo

class UserInfoMeVo : BaseDataVo<UserInfoObjectVo>()
