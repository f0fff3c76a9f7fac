/*
 * Stores an ImageTable.NotSyncReason as its stringValue. On read it hands the column text, which
 * may be null, to NotSyncReason.fromString.
 */
package com.zalvono.projectkailash.datasource.database.entity.propertyconverter

import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import io.objectbox.converter.PropertyConverter

class NotSyncReasonConverter : PropertyConverter<ImageTable.NotSyncReason, String?> {
    override fun convertToEntityProperty(databaseValue: String?): ImageTable.NotSyncReason {
        // A null column is passed straight through, so fromString alone decides which reason comes
        // back.
        return ImageTable.NotSyncReason.fromString(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: ImageTable.NotSyncReason): String {
        // Writing always yields a non-null string, even though the column type allows null.
        return entityProperty.stringValue
    }
}
