/*
 * Pairs an address id with one level string, empty by default.
 */
package com.zalvono.projectkailash.datasource.database.entity

data class AddressAggregationCountryTable(
    var addressId: Long = 0,
    var level1: String = ""
)
