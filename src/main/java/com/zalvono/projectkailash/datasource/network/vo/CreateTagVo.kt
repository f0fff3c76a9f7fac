/*
 * Response model whose payload holds one optional ImageTableTags, read from the JSON key "tag".
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.zalvono.projectkailash.datasource.network.vo.objects.ImageTableTags

class CreateTagVo: BaseDataVo<CreateTagVo.TagData>() {

    class TagData {
        var tag: ImageTableTags? = null
    }

}
