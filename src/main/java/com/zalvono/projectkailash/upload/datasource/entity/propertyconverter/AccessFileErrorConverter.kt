/*
 * Lets ObjectBox store an AccessFileError property as its Int displayId and rebuild it through
 * fromDisplayId, so reading a row back depends on fromDisplayId recognising every stored id.
 */
package com.zalvono.projectkailash.upload.datasource.entity.propertyconverter

import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import io.objectbox.converter.PropertyConverter

class AccessFileErrorConverter : PropertyConverter<UploadQueueTable.AccessFileError, Int> {
    override fun convertToDatabaseValue(entityProperty: UploadQueueTable.AccessFileError): Int = entityProperty.displayId

    override fun convertToEntityProperty(databaseValue: Int): UploadQueueTable.AccessFileError {
        return UploadQueueTable.AccessFileError.fromDisplayId(databaseValue)
    }
}
