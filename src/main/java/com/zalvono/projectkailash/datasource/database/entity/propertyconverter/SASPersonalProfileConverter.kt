/*
 * Keeps a SASPersonalProfile in an ObjectBox string column as Gson JSON and rebuilds the object on
 * read. A null profile is stored as a null column, and a null column reads back as null without
 * calling Gson.
 */
package com.zalvono.projectkailash.datasource.database.entity.propertyconverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvono.projectkailash.datasource.network.vo.objects.SASPersonalProfile
import io.objectbox.converter.PropertyConverter

class SASPersonalProfileConverter : PropertyConverter<SASPersonalProfile?, String?> {
    private val gson: Gson = Gson()

    override fun convertToEntityProperty(databaseValue: String?): SASPersonalProfile? {
        // The anonymous TypeToken gives Gson the exact SASPersonalProfile type to build from the
        // stored text.
        return databaseValue?.let {
            gson.fromJson(it, object : TypeToken<SASPersonalProfile>() {}.type)
        }
    }

    override fun convertToDatabaseValue(entityProperty: SASPersonalProfile?): String? {
        return entityProperty?.let {
            gson.toJson(it)
        }
    }
}
