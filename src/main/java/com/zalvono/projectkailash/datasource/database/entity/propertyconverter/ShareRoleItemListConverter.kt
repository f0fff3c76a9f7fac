/*
 * Saves a list of ShareRoleItem as a Gson JSON array of ShareRole objects and rebuilds the items
 * on read. Each element is converted one by one, and list order is kept in both directions.
 */
package com.zalvono.projectkailash.datasource.database.entity.propertyconverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvono.projectkailash.datasource.item.ShareRole
import com.zalvono.projectkailash.datasource.item.ShareRoleItem
import io.objectbox.converter.PropertyConverter

class ShareRoleItemListConverter : PropertyConverter<List<ShareRoleItem>, String> {
    private val gson: Gson = Gson()

    override fun convertToEntityProperty(databaseValue: String): List<ShareRoleItem> {
        // The TypeToken keeps the List<ShareRole> element type that erasure would otherwise drop,
        // so Gson builds ShareRole objects and not generic maps.
        val shareRoleList: List<ShareRole> = gson.fromJson(
            databaseValue,
            object : TypeToken<List<ShareRole>>() {}.type
        )
        // Each decoded ShareRole is wrapped by the ShareRoleItem constructor. An empty JSON array
        // gives an empty list.
        return shareRoleList.map { ShareRoleItem(it) }
    }

    override fun convertToDatabaseValue(entityProperty: List<ShareRoleItem>): String {
        return gson.toJson(entityProperty.map {
            // Only name, id, and the value strings of type and role are written. A ShareRole must
            // therefore carry enough for ShareRoleItem to rebuild the item.
            ShareRole(
                name = it.name,
                typeStr = it.type.value,
                id = it.id,
                roleStr = it.role.value
            )
        })
    }
}
