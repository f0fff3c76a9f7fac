/*
 * Models a response whose payload is a nullable list of photo request objects, read under the
 * property name list.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.zalvono.projectkailash.datasource.network.vo.objects.PhotoRequestObjectVo

class PhotoRequestListVo : BaseDataVo<PhotoRequestListVo.ListVo>() {
    data class ListVo(
        val list: List<PhotoRequestObjectVo>?,
    )
}
