/*
 * Lets ObjectBox store an UploadFailReason property as its Long id. A null column value or a null
 * property both fall back to the id of UploadFailReason.UNKNOWN, so reads never yield null.
 */
package com.zalvono.projectkailash.upload.datasource.entity.propertyconverter

import com.zalvono.sylibx.symediauploader.core.UploadFailReason

import io.objectbox.converter.PropertyConverter

class UploadFailReasonConverter : PropertyConverter<UploadFailReason, Long> {
    override fun convertToEntityProperty(databaseValue: Long?): UploadFailReason {
        return UploadFailReason.get(databaseValue ?: UploadFailReason.UNKNOWN.id)
    }

    override fun convertToDatabaseValue(entityProperty: UploadFailReason?): Long {
        return entityProperty?.id ?: UploadFailReason.UNKNOWN.id
    }
}
