/*
 * Maps a payload whose data is a map from string keys to ApiPath entries.
 */
package com.zalvono.projectkailash.datasource.vo

import com.zalvono.projectkailash.datasource.network.vo.BaseDataVo

class QueryVo : BaseDataVo<Map<String, ApiPath>>()
