/*
 * Pairs an address id with four level strings, each empty by default.
 */
package com.zalvono.projectkailash.datasource.database.entity

data class AddressAggregationCityTable(
    var addressId: Long = 0,
    var level1: String = "",
    var level2: String = "",
    var level3: String = "",
    var level4: String = ""
)
