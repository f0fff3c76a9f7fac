/*
 * Types a response whose payload maps string keys to ApiPath values, all nullable.
 */
package com.zalvono.projectkailash.datasource.network.vo

class QueryVo : BaseDataVo<Map<String?, ApiPath?>?>()
