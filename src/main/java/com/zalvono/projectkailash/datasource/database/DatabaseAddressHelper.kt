/*
 * Links images to shared, deduplicated address rows for one language, and records aggregation rows
 * for each new address. insertAddressFromImageTable clears four pending lists, loads the existing
 * image-address links for the images' item ids and language, and then, for each image, finds or
 * inserts the matching AddressTable row and queues a link. Address rows are written one at a time,
 * because their new ids are needed at once. Aggregation rows and links are written in bulk at the
 * end. The pending lists belong to the instance, so calls on one instance must not overlap.
 */
package com.zalvono.projectkailash.datasource.database

import android.text.TextUtils
import com.zalvono.projectkailash.datasource.database.entity.AddressAggregationCityTable
import com.zalvono.projectkailash.datasource.database.entity.AddressAggregationCountryTable
import com.zalvono.projectkailash.datasource.database.entity.AddressAggregationTable
import com.zalvono.projectkailash.datasource.database.entity.AddressTable
import com.zalvono.projectkailash.datasource.database.entity.AddressTable_
import com.zalvono.projectkailash.datasource.database.entity.ImageAddressTable
import com.zalvono.projectkailash.datasource.database.entity.ImageAddressTable_
import com.zalvono.projectkailash.datasource.item.Address
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import io.objectbox.query.QueryBuilder

class DatabaseAddressHelper(var objectBoxHelper: ObjectBoxHelper) {
    private val imageAddressTableList = arrayListOf<ImageAddressTable>()
    private val obAddressAggregationTableList = arrayListOf<AddressAggregationTable>()
    private val obAddressAggregationCityTableList = arrayListOf<AddressAggregationCityTable>()
    private val obAddressAggregationCountryTableList = arrayListOf<AddressAggregationCountryTable>()

    fun insertAddressFromImageTable(images: List<ImageObjectVo>, language: String) {
        imageAddressTableList.clear()
        obAddressAggregationTableList.clear()
        obAddressAggregationCityTableList.clear()
        obAddressAggregationCountryTableList.clear()
        // Fetches the existing link rows for these items, matching language without regard to
        // case, so their ids can be reused and rows are not duplicated.
        val obImageAddressTables =
            objectBoxHelper.imageAddressTableBox.query()
                .`in`(ImageAddressTable_.itemId, images.map { it.itemId }.toLongArray())
                .and()
                .equal(ImageAddressTable_.language, language, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .find()

        for (image in images) {
            // Passes the existing link id, or 0 when there is none; ObjectBox put treats 0 as a
            // new row and a nonzero id as an update of that row.
            addAddressImageRelation(
                image.imageTableAdditional?.address,
                obImageAddressTables.firstOrNull { it.itemId == image.itemId }?.id ?: 0L,
                image,
                language,
            )
        }

        // All four lists are written in bulk here, after the loop; AddressTable rows were already
        // put one by one inside insertAddress.
        objectBoxHelper.addressAggregationTableBox.put(obAddressAggregationTableList)
        objectBoxHelper.addressAggregationCityTableBox.put(obAddressAggregationCityTableList)
        objectBoxHelper.addressAggregationCountryTableBox.put(obAddressAggregationCountryTableList)
        objectBoxHelper.imageAddressTableBox.put(imageAddressTableList)
    }

    private fun addAddressImageRelation(address: Address?, pid: Long, image: ImageObjectVo, language: String) {
        // Stays -1 when the image has no address, so the link is still stored, with address id -1.
        var adrId = -1L
        address?.let {
            adrId = queryAddressId(address)
            if (adrId < 0) {
                adrId = insertAddress(address)
            }
        }
        imageAddressTableList.add(
            ImageAddressTable(pid, image.itemId, image.inTeamLib, image.time, language, adrId),
        )
    }

    private fun queryAddressId(address: Address): Long {
        // Matches all nine fields exactly and case-sensitively, and returns the first matching id
        // or -1 when nothing matches.
        return objectBoxHelper.addressTableBox.query(
            AddressTable_.country.equal(address.country, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .and(AddressTable_.state.equal(address.state, QueryBuilder.StringOrder.CASE_SENSITIVE))
                .and(AddressTable_.county.equal(address.county, QueryBuilder.StringOrder.CASE_SENSITIVE))
                .and(AddressTable_.city.equal(address.city, QueryBuilder.StringOrder.CASE_SENSITIVE))
                .and(AddressTable_.town.equal(address.town, QueryBuilder.StringOrder.CASE_SENSITIVE))
                .and(AddressTable_.district.equal(address.district, QueryBuilder.StringOrder.CASE_SENSITIVE))
                .and(AddressTable_.village.equal(address.village, QueryBuilder.StringOrder.CASE_SENSITIVE))
                .and(AddressTable_.route.equal(address.route, QueryBuilder.StringOrder.CASE_SENSITIVE))
                .and(AddressTable_.landmark.equal(address.landmark, QueryBuilder.StringOrder.CASE_SENSITIVE)),
        ).build().property(AddressTable_.id).findLongs().run {
            return if (this.isEmpty()) -1L else this[0]
        }
    }

    private fun insertAddress(address: Address): Long {
        // put returns the new row's id, which the aggregation rows below refer to. Aggregations
        // are queued only here, so an address that already exists never gets a second set.
        val addressId = objectBoxHelper.addressTableBox.put(AddressTable(address))
        getAddressAggregation(address, addressId)?.let {
            obAddressAggregationTableList.add(it)
        }
        getAddressAggregationCity(address, addressId)?.let {
            obAddressAggregationCityTableList.add(it)
        }
        getAddressAggregationCountry(address, addressId)?.let {
            obAddressAggregationCountryTableList.add(it)
        }
        return addressId
    }

    private fun getAddressAggregation(address: Address, addressId: Long): AddressAggregationTable? {
        // Reads indexes 0 to 5, so this relies on DAY's maxAddressLevel being at least 6; MONTH
        // below needs at least 4 and YEAR at least 1.
        return convertAddressToLevels(address, TimelineAdapter.ViewMode.DAY.maxAddressLevel)?.run {
            AddressAggregationTable(
                addressId,
                this[0],
                this[1],
                this[2],
                this[3],
                this[4],
                this[5],
            )
        }
    }

    private fun getAddressAggregationCity(address: Address, addressId: Long): AddressAggregationCityTable? {
        return convertAddressToLevels(address, TimelineAdapter.ViewMode.MONTH.maxAddressLevel)?.run {
            AddressAggregationCityTable(addressId, this[0], this[1], this[2], this[3])
        }
    }

    private fun getAddressAggregationCountry(address: Address, addressId: Long): AddressAggregationCountryTable? {
        return convertAddressToLevels(address, TimelineAdapter.ViewMode.YEAR.maxAddressLevel)?.run {
            AddressAggregationCountryTable(addressId, this[0])
        }
    }

    private fun convertAddressToLevels(address: Address, levelNum: Int): Array<String>? {
        // Packs non-empty fields in the order country, state, county, city, town, district,
        // skipping empty ones; unused slots stay "". Example with levelNum 4 and country "JP",
        // state empty, county "X", city "Y", town "Z": the result is ["JP","X","Y","Z"] and
        // district is ignored. Village, route and landmark are never used.
        val levels = Array<String>(levelNum) { "" }
        var index = 0
        if (isIndexAvailable(index, levelNum, address.country)) {
            levels[index++] = address.country
        }
        if (isIndexAvailable(index, levelNum, address.state)) {
            levels[index++] = address.state
        }
        if (isIndexAvailable(index, levelNum, address.county)) {
            levels[index++] = address.county
        }
        if (isIndexAvailable(index, levelNum, address.city)) {
            levels[index++] = address.city
        }
        if (isIndexAvailable(index, levelNum, address.town)) {
            levels[index++] = address.town
        }
        if (isIndexAvailable(index, levelNum, address.district)) {
            levels[index++] = address.district
        }
        // Returns null when all six fields are empty, so no aggregation row is made for that
        // depth.
        return if (index == 0) null else levels
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, and the index check stops filling once
     * the array is full.
     */
    private fun isIndexAvailable(index: Int, levelNum: Int, addressContent: String?) =
        index < levelNum && !TextUtils.isEmpty(addressContent)
}
