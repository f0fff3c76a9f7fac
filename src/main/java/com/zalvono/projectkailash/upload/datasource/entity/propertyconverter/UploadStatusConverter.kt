/*
 * Lets ObjectBox store an UploadStatus property as its Long id and restore it on load through
 * UploadStatus.fromId, with no null handling in either direction.
 */
package com.zalvono.projectkailash.upload.datasource.entity.propertyconverter

import com.zalvono.projectkailash.upload.datasource.UploadStatus

import io.objectbox.converter.PropertyConverter

class UploadStatusConverter : PropertyConverter<UploadStatus, Long> {
    override fun convertToEntityProperty(databaseValue: Long): UploadStatus {
        return UploadStatus.fromId(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: UploadStatus): Long {
        return entityProperty.id
    }
}
