/*
 * Types a response whose payload is a single photo request object.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.zalvono.projectkailash.datasource.network.vo.objects.PhotoRequestObjectVo

class PhotoRequestVo : BaseDataVo<PhotoRequestObjectVo>()
