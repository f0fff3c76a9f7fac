/*
 * Stores an AlbumCondition in an ObjectBox string column as Gson JSON and rebuilds it on read. A
 * null value stays null in both directions, so an empty column never reaches Gson.
 */
package com.zalvono.projectkailash.datasource.database.entity.propertyconverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvono.projectkailash.datasource.item.AlbumCondition
import io.objectbox.converter.PropertyConverter

class AlbumConditionConverter : PropertyConverter<AlbumCondition?, String?> {
    private val gson: Gson = Gson()

    override fun convertToEntityProperty(databaseValue: String?): AlbumCondition? {
        return databaseValue?.let {
            // The anonymous TypeToken passes the full AlbumCondition type, so Gson builds that
            // class from the stored JSON text.
            gson.fromJson(it, object : TypeToken<AlbumCondition>() {}.type)
        }
    }

    override fun convertToDatabaseValue(entityProperty: AlbumCondition?): String? {
        return entityProperty?.let {
            gson.toJson(it)
        }
    }
}
