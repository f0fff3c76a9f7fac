/*
 * Lets ObjectBox store an UploadType property as its Int id; on load fromId maps any id other than
 * PHOTO_BACKUP's to NORMAL.
 */
package com.zalvono.projectkailash.upload.datasource.entity.propertyconverter

import com.zalvono.projectkailash.upload.datasource.UploadType

import io.objectbox.converter.PropertyConverter

class UploadTypeConverter : PropertyConverter<UploadType, Int> {
    override fun convertToEntityProperty(databaseValue: Int): UploadType {
        return UploadType.fromId(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: UploadType): Int {
        return entityProperty.id
    }
}
