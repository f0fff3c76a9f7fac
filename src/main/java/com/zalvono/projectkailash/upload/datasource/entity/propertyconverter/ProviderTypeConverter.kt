/*
 * Lets ObjectBox store a ProviderType property as its Int id and rebuild it on load. The stored
 * value may be null and is passed to ProviderType.fromId unchanged.
 */
package com.zalvono.projectkailash.upload.datasource.entity.propertyconverter

import com.zalvono.projectkailash.upload.datasource.ProviderType

import io.objectbox.converter.PropertyConverter

class ProviderTypeConverter : PropertyConverter<ProviderType, Int> {
    override fun convertToEntityProperty(databaseValue: Int?): ProviderType {
        return ProviderType.fromId(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: ProviderType): Int {
        return entityProperty.id
    }
}
