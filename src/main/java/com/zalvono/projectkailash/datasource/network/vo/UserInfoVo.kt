/*
 * Response whose payload wraps a list of UserInfoObjectVo under the list key as a read-only data
 * class property.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.network.vo.objects.UserInfoObjectVo

class UserInfoVo : BaseDataVo<UserInfoVo.UserInfoList>() {
    data class UserInfoList(@SerializedName("list") val list: List<UserInfoObjectVo>)
}
