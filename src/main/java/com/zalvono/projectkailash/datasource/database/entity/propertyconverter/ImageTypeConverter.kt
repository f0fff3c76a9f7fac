/*
 * Saves an ImageTable.ImageType in an ObjectBox column as its stringValue and turns it back into
 * the type through ImageType.fromString when the row is read.
 */
package com.zalvono.projectkailash.datasource.database.entity.propertyconverter

import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import io.objectbox.converter.PropertyConverter

class ImageTypeConverter : PropertyConverter<ImageTable.ImageType, String> {
    override fun convertToEntityProperty(databaseValue: String): ImageTable.ImageType {
        // Saved rows read back only if fromString maps each stored stringValue to the same
        // constant.
        return ImageTable.ImageType.fromString(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: ImageTable.ImageType): String {
        return entityProperty.stringValue
    }
}
