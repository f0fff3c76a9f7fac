/*
 * Pairs an address id with six level strings; all defaults make a no-argument constructor
 * available.
 */
package com.zalvono.projectkailash.datasource.database.entity

data class AddressAggregationTable(
    var addressId: Long = 0,
    var level1: String = "",
    var level2: String = "",
    var level3: String = "",
    var level4: String = "",
    var level5: String = "",
    var level6: String = ""
)
