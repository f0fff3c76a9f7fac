/*
 * Saves an ImageTable.LiveType in an ObjectBox column as its stringValue and turns it back into
 * the type through LiveType.fromString when the row is read.
 */
package com.zalvono.projectkailash.datasource.database.entity.propertyconverter

import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import io.objectbox.converter.PropertyConverter

class LiveTypeConverter : PropertyConverter<ImageTable.LiveType, String> {
    override fun convertToEntityProperty(databaseValue: String): ImageTable.LiveType {
        // Saved rows read back only if fromString maps each stored stringValue to the same
        // constant.
        return ImageTable.LiveType.fromString(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: ImageTable.LiveType): String {
        return entityProperty.stringValue
    }
}
