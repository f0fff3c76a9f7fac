/*
 * Maps a list of ThumbnailStatus values to a JSON string for an ObjectBox property and back, using
 * Gson.
 */
package com.zalvono.projectkailash.datasource.database.entity.propertyconverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvono.projectkailash.datasource.item.ThumbnailStatus
import io.objectbox.converter.PropertyConverter

class ThumbnailListConverter : PropertyConverter<List<ThumbnailStatus>, String> {
    override fun convertToDatabaseValue(entityProperty: List<ThumbnailStatus>): String {
        return Gson().toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String): List<ThumbnailStatus> {
        // The anonymous TypeToken carries the list's element type, which erasure would otherwise
        // drop.
        return Gson().fromJson(databaseValue, object : TypeToken<List<ThumbnailStatus>>() {}.type)
    }
}
